/*
 * Maps the nine required child views of the dialog_task_accomplished layout onto public final
 * fields: three images, two linear containers and four text views. Callers get an instance from
 * bind, either directly on an inflated tree or through an inflate overload, and then read the
 * fields; nothing is looked up again after construction. A missing view stops binding with a
 * NullPointerException naming it. A root of any type other than ConstraintLayout stops it with a
 * ClassCastException.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogTaskAccomplishedBinding implements ViewBinding {
    /**
     * The same view passed to bind, returned by getRoot for callers that need the whole tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final TextView tvClaim;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private DialogTaskAccomplishedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
            @NonNull LinearLayout llDialog, @NonNull LinearLayout llRecharge,
            @NonNull TextView tvClaim, @NonNull TextView tvCoin, @NonNull TextView tvMore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivCoin = ivCoin;
        this.llDialog = llDialog;
        this.llRecharge = llRecharge;
        this.tvClaim = tvClaim;
        this.tvCoin = tvCoin;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskAccomplishedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root's own layout
        // attributes then have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskAccomplishedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand when asked, so the return value is
        // always the layout's root and bind sees its children.
        View root = inflater.inflate(R.layout.dialog_task_accomplished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskAccomplishedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Nine lookups run in order; whichever first returns null leaves its id in id and jumps to
        // the throw below. If only iv_coin is missing, iv_avatar and iv_close are found, id
        // becomes R.id.iv_coin, and the six later lookups never run.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.ll_recharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.tv_claim;
            TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
            if (tvClaim == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several parameters
            // share a type, so a swap would compile but bind views to the wrong fields.
            return new DialogTaskAccomplishedBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
                    ivCoin, llDialog, llRecharge, tvClaim, tvCoin, tvMore, tvTitle);
        }
        // getResourceName maps the id to a name such as package:id/iv_coin for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
