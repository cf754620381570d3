/*
 * Exposes the six required views of the dialog_unmute layout as non-null final fields: two
 * ImageViews, two LinearLayouts and two TextViews. bind resolves them under a given root and
 * throws on the first absent one, and both inflate overloads build the layout before handing it to
 * bind. Once built, the instance only holds the references it was given.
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

public final class DialogUnmuteBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final TextView tvRechargeNow;

    @NonNull
    public final TextView tvTitle;

    private DialogUnmuteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivClose, @NonNull LinearLayout llDialog,
            @NonNull LinearLayout llRecharge, @NonNull TextView tvRechargeNow,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.llDialog = llDialog;
        this.llRecharge = llRecharge;
        this.tvRechargeNow = tvRechargeNow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnmuteBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached; the caller must add getRoot() to a parent or window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnmuteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unmute, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnmuteBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each id is assigned before its lookup, so when a lookup returns null and breaks out, id
        // names exactly that view. For example, a missing ll_recharge leaves id equal to
        // R.id.ll_recharge after iv_avatar, iv_close and ll_dialog were found.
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

            id = R.id.tv_recharge_now;
            TextView tvRechargeNow = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeNow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order follows the constructor. ll_dialog and ll_recharge share a type, so
            // swapping them would still compile.
            return new DialogUnmuteBinding((ConstraintLayout) rootView, ivAvatar, ivClose, llDialog,
                    llRecharge, tvRechargeNow, tvTitle);
        }
        // Resolves id to its package:id/entry name, which becomes the NullPointerException's
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
