/*
 * Gives typed access to the views of the dialog_start_call layout. A caller can inflate the layout
 * through an inflate overload, which passes the new tree to bind, or hand an existing tree to bind
 * directly. bind looks up seven child ids in a fixed order and builds the instance only when every
 * one is found; otherwise it throws, naming the first missing id. The fields are set once and
 * never reassigned.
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

public final class DialogStartCallBinding implements ViewBinding {
    /**
     * Must be a ConstraintLayout, since bind casts the given view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView area;

    @NonNull
    public final ConstraintLayout clCall;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final TextView personalInformation;

    @NonNull
    public final TextView tvCallNow;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCoinSpend;

    private DialogStartCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
            @NonNull ConstraintLayout clCall, @NonNull ImageView ivPicture,
            @NonNull TextView personalInformation, @NonNull TextView tvCallNow,
            @NonNull TextView tvCancel, @NonNull TextView tvCoinSpend) {
        this.rootView = rootView;
        this.area = area;
        this.clCall = clCall;
        this.ivPicture = ivPicture;
        this.personalInformation = personalInformation;
        this.tvCallNow = tvCallNow;
        this.tvCancel = tvCancel;
        this.tvCoinSpend = tvCoinSpend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, and attaching is
        // done below, so bind receives the inflated root rather than the parent. Passing true for
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_start_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartCallBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this block past the return, and id still holds that
        // lookup's id. For example, if tv_cancel is absent, the first five lookups succeed, id
        // becomes R.id.tv_cancel, and the break skips the tv_coin_spend lookup and the
        // constructor.
        missingId: {
            id = R.id.area;
            TextView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.cl_call;
            ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
            if (clCall == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.personal_information;
            TextView personalInformation = ViewBindings.findChildViewById(rootView, id);
            if (personalInformation == null) {
                break missingId;
            }

            id = R.id.tv_call_now;
            TextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
            if (tvCallNow == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_coin_spend;
            TextView tvCoinSpend = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSpend == null) {
                break missingId;
            }

            // Reached only after all seven views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogStartCallBinding((ConstraintLayout) rootView, area, clCall, ivPicture,
                    personalInformation, tvCallNow, tvCancel, tvCoinSpend);
        }
        // Turns the numeric id into its qualified name of the form package:id/entry, so the
        // message names the view, such as tv_cancel, instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
