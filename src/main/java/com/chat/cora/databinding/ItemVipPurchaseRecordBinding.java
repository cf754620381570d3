/*
 * Binds the item_vip_purchase_record layout, a ConstraintLayout root holding one ImageView and six
 * TextViews, to typed final fields. The inflate overloads create the tree and hand it to bind.
 * bind looks up the seven ids in a fixed order and builds the binding only if every one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemVipPurchaseRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot. There is no public alias for the root in this binding, so callers reach
     * the row through getRoot alone.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvCountTotal;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVipDesc;

    /**
     * Reachable only from bind. Six parameters share the TextView type, so their order must match
     * the fields exactly, or views get silently crossed.
     */
    private ItemVipPurchaseRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvCountTotal, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTime,
            @NonNull TextView tvPayment, @NonNull TextView tvState, @NonNull TextView tvVipDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCountTotal = tvCountTotal;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvPayment = tvPayment;
        this.tvState = tvState;
        this.tvVipDesc = tvVipDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are ignored by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams. Passing false keeps the returned view the
        // layout root, and attaching is done manually below; a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.item_vip_purchase_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPurchaseRecordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return, leaving id set to whichever lookup
        // came back null.
        missingId: {
            id = R.id.iv_icon;
            // The generic result is cast to ImageView at this assignment, so a view with this id
            // but a different class throws ClassCastException.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_count_total;
            TextView tvCountTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTotal == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_payment;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc;
            TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            // The root is cast only after all seven checks. A root of another type raises
            // ClassCastException here, after any missing id would already have been reported.
            return new ItemVipPurchaseRecordBinding((ConstraintLayout) rootView, ivIcon, tvCountTotal, tvOrderId,
                    tvOrderTime, tvPayment, tvState, tvVipDesc);
        }
        // For example, if tv_state is absent, the lookups through tv_payment succeed, id equals
        // R.id.tv_state, and the message ends with its package:id/tv_state name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
