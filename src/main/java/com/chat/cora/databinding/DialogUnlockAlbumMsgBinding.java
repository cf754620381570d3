/*
 * Binds six required child views of the dialog_unlock_album_msg layout to final fields: three
 * TextViews, two ImageViews and a nested ConstraintLayout, besides the root. bind is the single
 * path that creates instances; the inflate overloads inflate the layout and pass it on. Lookup
 * order is fixed, and the first missing view ends binding with an exception that names it.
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

public final class DialogUnlockAlbumMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btPay;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    private DialogUnlockAlbumMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btPay,
            @NonNull ConstraintLayout clContent, @NonNull ImageView close,
            @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btPay = btPay;
        this.clContent = clContent;
        this.close = close;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockAlbumMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is built detached, with no parent
        // to size its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockAlbumMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to create layout params for the root. The attaching step is separate
        // so the inflater returns the root rather than parent.
        View root = inflater.inflate(R.layout.dialog_unlock_album_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockAlbumMsgBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // On a null lookup the break lands after this block with id naming that view. For example,
        // with cl_content absent, bt_pay is found, id becomes R.id.cl_content, and close,
        // iv_avatar, tv_name and tv_title are never searched.
        missingId: {
            id = R.id.bt_pay;
            TextView btPay = ViewBindings.findChildViewById(rootView, id);
            if (btPay == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all six views non-null; the root cast fails with
            // ClassCastException for any other root type.
            return new DialogUnlockAlbumMsgBinding((ConstraintLayout) rootView, btPay, clContent,
                    close, ivAvatar, tvName, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
