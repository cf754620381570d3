/*
 * Binds dialog_coin_lack. bind finds the close image, the recharge row and the coin-left, content
 * and recharge texts by id, and stores them for the dialog that shows them. inflate builds the
 * view tree and always goes through bind. Since the constructor is private and only bind calls it,
 * after its checks, every instance holds all five views and none is null. A missing view stops the
 * lookup at the first absent id and throws a NullPointerException with its resource name.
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

/**
 * Typed access to the balance text, description and recharge/close buttons of dialog_coin_lack.
 */
public final class DialogCoinLackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final TextView tvCoinLeft;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvRecharge;

    /**
     * Private: instances come only from bind, which checks every view first.
     */
    private DialogCoinLackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llRecharge, @NonNull TextView tvCoinLeft,
            @NonNull TextView tvContent, @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llRecharge = llRecharge;
        this.tvCoinLeft = tvCoinLeft;
        this.tvContent = tvContent;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoinLackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoinLackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; addView below attaches the
        // root if asked.
        View root = inflater.inflate(R.layout.dialog_coin_lack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoinLackBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in a fixed order. id always holds the id being checked, so on a break
        // it names the missing view.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_recharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.tv_coin_left;
            TextView tvCoinLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinLeft == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // instead of the missing-view error.
            return new DialogCoinLackBinding((ConstraintLayout) rootView, ivClose, llRecharge,
                    tvCoinLeft, tvContent, tvRecharge);
        }
        // For example, a layout without tv_coin_left gives a message ending in id/tv_coin_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
