/*
 * Wraps the inflated dialog_first_recharge layout so that its thirteen child views can be reached
 * through typed final fields instead of repeated lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes the root to bind, or they call bind
 * directly on a root view they already hold. bind looks up each child ID in a fixed order, stops
 * at the first one it cannot find and throws with that ID's resource name, so a binding object
 * exists only when every view was found. The root must be a ConstraintLayout, because bind casts
 * it to that type.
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

public final class DialogFirstRechargeBinding implements ViewBinding {
    /**
     * Holds the root passed to bind; it is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDiscountBg;

    @NonNull
    public final ImageView ivMoreCoin;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvInitialPrice;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind calls it
     * only after every lookup has returned a non-null view.
     */
    private DialogFirstRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivDiscountBg, @NonNull ImageView ivMoreCoin, @NonNull LinearLayout llDialog,
            @NonNull LinearLayout llRecharge, @NonNull TextView tvCoin, @NonNull TextView tvDiscount,
            @NonNull TextView tvHour, @NonNull TextView tvInitialPrice, @NonNull TextView tvMinute,
            @NonNull TextView tvPrice, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDiscountBg = ivDiscountBg;
        this.ivMoreCoin = ivMoreCoin;
        this.llDialog = llDialog;
        this.llRecharge = llRecharge;
        this.tvCoin = tvCoin;
        this.tvDiscount = tvDiscount;
        this.tvHour = tvHour;
        this.tvInitialPrice = tvInitialPrice;
        this.tvMinute = tvMinute;
        this.tvPrice = tvPrice;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element produce no
     * LayoutParams, and the returned root is not attached anywhere.
     */
    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies LayoutParams, and
     * attaching is done here with addView when attachToParent is true. If the flag is true and
     * parent is null, addView throws NullPointerException.
     */
    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if iv_close and iv_discount_bg are found but iv_more_coin is not, id still holds
     * R.id.iv_more_coin when the break leaves the block, so the exception names that view and no
     * later ID is checked.
     */
    @NonNull
    public static DialogFirstRechargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is declared outside the labeled block so that the code after it can read which lookup
        // failed; each break skips the return and falls through to the throw.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById returns null when no view under rootView has this ID; if a view of
            // another type has this ID, the assignment to ImageView fails with ClassCastException.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_discount_bg;
            ImageView ivDiscountBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountBg == null) {
                break missingId;
            }

            id = R.id.iv_more_coin;
            ImageView ivMoreCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreCoin == null) {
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

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_initial_price;
            TextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvInitialPrice == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new DialogFirstRechargeBinding((ConstraintLayout) rootView, ivClose, ivDiscountBg, ivMoreCoin,
                    llDialog, llRecharge, tvCoin, tvDiscount, tvHour, tvInitialPrice, tvMinute, tvPrice, tvSecond,
                    tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
