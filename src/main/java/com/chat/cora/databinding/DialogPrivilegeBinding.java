/*
 * Gives typed access to the views of the dialog_privilege layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID in a fixed order. It either
 * returns an instance whose public fields hold those views, or throws naming the first ID it could
 * not find. getRoot returns the top of the tree for use as the dialog's content.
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

public final class DialogPrivilegeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRechargeNow;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to obtain an instance; each field is assigned exactly once
     * here.
     */
    private DialogPrivilegeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llDialog, @NonNull LinearLayout llRecharge,
            @NonNull TextView tvContent, @NonNull TextView tvRechargeNow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.llDialog = llDialog;
        this.llRecharge = llRecharge;
        this.tvContent = tvContent;
        this.tvRechargeNow = tvRechargeNow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent, so no parent supplies layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached (third argument false) and attaches separately, so bind
        // receives the layout's own root rather than the parent; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivilegeBinding bind(@NonNull View rootView) {
        // Set before every lookup and left untouched when a lookup fails, so after a break it
        // holds the ID of the first missing view.
        int id;
        // Any failed lookup breaks out of this block to the error path below; reaching the return
        // means all seven children were found.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants, not the root itself, so an ID on
            // the root would not match.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            return new DialogPrivilegeBinding((ConstraintLayout) rootView, ivClose, ivIcon, llDialog, llRecharge,
                    tvContent, tvRechargeNow, tvTitle);
        }
        // getResourceName gives the full package:type/entry name; e.g. with iv_close present but
        // iv_icon absent, id holds R.id.iv_icon and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
