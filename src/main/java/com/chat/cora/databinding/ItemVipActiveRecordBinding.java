/*
 * Wraps the item_vip_active_record layout: an icon and five text views for order, order id, time,
 * state and description under a ConstraintLayout root. inflate creates the tree and always passes
 * it to bind. bind reuses the root as the bg field, then looks up the remaining children in order.
 * It returns a complete holder, or throws NullPointerException naming the first missing id.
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

public final class ItemVipActiveRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root in bind rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVipDesc;

    private ItemVipActiveRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bg, @NonNull ImageView ivIcon, @NonNull TextView tvOrder,
            @NonNull TextView tvOrderId, @NonNull TextView tvOrderTime, @NonNull TextView tvState,
            @NonNull TextView tvVipDesc) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivIcon = ivIcon;
        this.tvOrder = tvOrder;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvState = tvState;
        this.tvVipDesc = tvVipDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipActiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipActiveRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only sets layout params; the view is added to it below if requested.
        View root = inflater.inflate(R.layout.item_vip_active_record, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipActiveRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup and before id is assigned, so a root that is not a
            // ConstraintLayout fails with ClassCastException ahead of every missing-id check.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            // Searches the root's descendants only; the root's own id is not matched, which is why
            // bg is taken by cast.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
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

            // Missing-view reports follow this order, so with tv_state and tv_vip_desc both absent
            // the message names tv_state.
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

            // Five of the arguments are TextViews passed by position, so this order has to match
            // the constructor or fields are silently swapped.
            return new ItemVipActiveRecordBinding((ConstraintLayout) rootView, bg, ivIcon, tvOrder,
                    tvOrderId, tvOrderTime, tvState, tvVipDesc);
        }
        // id is definitely assigned here because every break follows at least one lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
