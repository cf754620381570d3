/*
 * Gives typed access to the eight views inside the dialog_free_call_exit layout, including the
 * nested ConstraintLayout clKeepConnect and the image and text views around it. inflate creates
 * the tree and passes the root to bind. bind finds each ID under that root in declaration order
 * and throws NullPointerException naming the first one it cannot find; otherwise it wraps the
 * root, cast to ConstraintLayout, together with the found views.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogFreeCallExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by ID; it is a separate view from rootView even though both
     * have the same type.
     */
    @NonNull
    public final ConstraintLayout clKeepConnect;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivClose;

    /**
     * Its type is TextView, and bind assigns it the view with ID iv_hang_up, so only TextView
     * methods apply. A view of another class under that ID fails with ClassCastException.
     */
    @NonNull
    public final TextView ivHangUp;

    @NonNull
    public final ImageView ivKeepConnect;

    @NonNull
    public final TextView tvFreeCallTitle;

    @NonNull
    public final TextView tvKeepConnect;

    /**
     * Called only from bind with non-null arguments, so each field is set once and is never null.
     */
    private DialogFreeCallExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clKeepConnect, @NonNull ImageView ivBg, @NonNull ImageView ivCall,
            @NonNull ImageView ivClose, @NonNull TextView ivHangUp, @NonNull ImageView ivKeepConnect,
            @NonNull TextView tvFreeCallTitle, @NonNull TextView tvKeepConnect) {
        this.rootView = rootView;
        this.clKeepConnect = clKeepConnect;
        this.ivBg = ivBg;
        this.ivCall = ivCall;
        this.ivClose = ivClose;
        this.ivHangUp = ivHangUp;
        this.ivKeepConnect = ivKeepConnect;
        this.tvFreeCallTitle = tvFreeCallTitle;
        this.tvKeepConnect = tvKeepConnect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static DialogFreeCallExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false for the inflater. The root is added to parent by addView only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static DialogFreeCallExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_free_call_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if cl_keep_connect, iv_bg and iv_call are found but iv_close is not, the break
     * happens with id equal to R.id.iv_close, and the lookups from iv_hang_up onward never run.
     */
    @NonNull
    public static DialogFreeCallExitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cl_keep_connect;
            // The generic lookup result is cast to the declared type on assignment, so a view of
            // another class under this ID throws ClassCastException instead of breaking out of the
            // block.
            ConstraintLayout clKeepConnect = ViewBindings.findChildViewById(rootView, id);
            if (clKeepConnect == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            TextView ivHangUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHangUp == null) {
                break missingId;
            }

            id = R.id.iv_keep_connect;
            ImageView ivKeepConnect = ViewBindings.findChildViewById(rootView, id);
            if (ivKeepConnect == null) {
                break missingId;
            }

            id = R.id.tv_free_call_title;
            TextView tvFreeCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCallTitle == null) {
                break missingId;
            }

            id = R.id.tv_keep_connect;
            TextView tvKeepConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepConnect == null) {
                break missingId;
            }

            return new DialogFreeCallExitBinding((ConstraintLayout) rootView, clKeepConnect, ivBg,
                    ivCall, ivClose, ivHangUp, ivKeepConnect, tvFreeCallTitle, tvKeepConnect);
        }
        // If the ID has no resource name, getResourceName throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
