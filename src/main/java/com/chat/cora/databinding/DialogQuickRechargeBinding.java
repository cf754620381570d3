/*
 * Gives typed access to the views of the dialog_quick_recharge layout: containers, images, a
 * RecyclerView and many text fields. inflate creates the view tree and passes its root to bind.
 * bind resolves every required child by ID in one fixed order and reports the first one it cannot
 * find. A successful bind yields an immutable holder whose public fields, plus getRoot, are how
 * callers reach the dialog's views. Adding or removing a view in the layout means changing the
 * fields, the constructor and the lookup sequence together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogQuickRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRecharge;

    @NonNull
    public final ConstraintLayout conCheck;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipCoin;

    @NonNull
    public final LinearLayout llCheckTitle;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final ConstraintLayout llFirstCharge;

    @NonNull
    public final LinearLayout llRechargeForAnchor;

    @NonNull
    public final ConstraintLayout llVipCharge;

    /**
     * Not looked up by ID; bind fills it with the root view itself, so main == getRoot() for every
     * instance.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvRecharge;

    @NonNull
    public final TextView tvAvailableCoins;

    @NonNull
    public final TextView tvCheckTitle;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvLimitTitle;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvVipCoin;

    @NonNull
    public final TextView tvVipPrice;

    @NonNull
    public final TextView tvYouWillGet;

    /**
     * Arguments are positional, and seventeen of them are TextViews. Swapping two of them still
     * compiles but binds each field to the wrong view, so the call in bind must follow this
     * parameter order exactly.
     */
    private DialogQuickRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecharge,
            @NonNull ConstraintLayout conCheck, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
            @NonNull ImageView ivVip, @NonNull ImageView ivVipCoin, @NonNull LinearLayout llCheckTitle,
            @NonNull LinearLayout llCountDown, @NonNull ConstraintLayout llFirstCharge,
            @NonNull LinearLayout llRechargeForAnchor, @NonNull ConstraintLayout llVipCharge,
            @NonNull ConstraintLayout main, @NonNull RecyclerView rvRecharge, @NonNull TextView tvAvailableCoins,
            @NonNull TextView tvCheckTitle, @NonNull TextView tvCoin, @NonNull TextView tvCoins,
            @NonNull TextView tvContent, @NonNull TextView tvDiscount, @NonNull TextView tvGet,
            @NonNull TextView tvHour, @NonNull TextView tvLimitTitle, @NonNull TextView tvMinute,
            @NonNull TextView tvPrice, @NonNull TextView tvSecond, @NonNull TextView tvTitle, @NonNull TextView tvVip,
            @NonNull TextView tvVipCoin, @NonNull TextView tvVipPrice, @NonNull TextView tvYouWillGet) {
        this.rootView = rootView;
        this.clRecharge = clRecharge;
        this.conCheck = conCheck;
        this.ivClose = ivClose;
        this.ivCoin = ivCoin;
        this.ivVip = ivVip;
        this.ivVipCoin = ivVipCoin;
        this.llCheckTitle = llCheckTitle;
        this.llCountDown = llCountDown;
        this.llFirstCharge = llFirstCharge;
        this.llRechargeForAnchor = llRechargeForAnchor;
        this.llVipCharge = llVipCharge;
        this.main = main;
        this.rvRecharge = rvRecharge;
        this.tvAvailableCoins = tvAvailableCoins;
        this.tvCheckTitle = tvCheckTitle;
        this.tvCoin = tvCoin;
        this.tvCoins = tvCoins;
        this.tvContent = tvContent;
        this.tvDiscount = tvDiscount;
        this.tvGet = tvGet;
        this.tvHour = tvHour;
        this.tvLimitTitle = tvLimitTitle;
        this.tvMinute = tvMinute;
        this.tvPrice = tvPrice;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
        this.tvVip = tvVip;
        this.tvVipCoin = tvVipCoin;
        this.tvVipPrice = tvVipPrice;
        this.tvYouWillGet = tvYouWillGet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent, so the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches (third argument false); attachment, if asked for, is done by
        // addView below so that bind always receives the layout's root. A true attachToParent with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_quick_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickRechargeBinding bind(@NonNull View rootView) {
        // Updated before each lookup and not changed on failure, so when a break happens it still
        // names the view that was missing.
        int id;
        // The block is left early by the first failed lookup; only when all 29 lookups succeed
        // does control reach the return.
        missingId: {
            id = R.id.cl_recharge;
            // findChildViewById walks the root's descendants only; the root's own ID is never
            // matched here.
            ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
            if (clRecharge == null) {
                break missingId;
            }

            id = R.id.con_check;
            ConstraintLayout conCheck = ViewBindings.findChildViewById(rootView, id);
            if (conCheck == null) {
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

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_coin;
            ImageView ivVipCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivVipCoin == null) {
                break missingId;
            }

            // This ID is in camel case, unlike most of its neighbours; it must equal the layout's
            // ID exactly or this lookup fails at runtime.
            id = R.id.llCheckTitle;
            LinearLayout llCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCheckTitle == null) {
                break missingId;
            }

            id = R.id.ll_count_down;
            LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
            if (llCountDown == null) {
                break missingId;
            }

            id = R.id.ll_first_charge;
            ConstraintLayout llFirstCharge = ViewBindings.findChildViewById(rootView, id);
            if (llFirstCharge == null) {
                break missingId;
            }

            id = R.id.ll_recharge_for_anchor;
            LinearLayout llRechargeForAnchor = ViewBindings.findChildViewById(rootView, id);
            if (llRechargeForAnchor == null) {
                break missingId;
            }

            id = R.id.ll_vip_charge;
            ConstraintLayout llVipCharge = ViewBindings.findChildViewById(rootView, id);
            if (llVipCharge == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so id is not updated and this step cannot
            // lead to the missing-view path. If the root is not a ConstraintLayout, the cast
            // throws ClassCastException here, after the first eleven lookups have already run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rv_recharge;
            RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_available_coins;
            TextView tvAvailableCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableCoins == null) {
                break missingId;
            }

            // Another camel-case ID; it must match the layout character for character.
            id = R.id.tvCheckTitle;
            TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_limit_title;
            TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTitle == null) {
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

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.tv_vip_coin;
            TextView tvVipCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCoin == null) {
                break missingId;
            }

            id = R.id.tv_vip_price;
            TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPrice == null) {
                break missingId;
            }

            id = R.id.tv_you_will_get;
            TextView tvYouWillGet = ViewBindings.findChildViewById(rootView, id);
            if (tvYouWillGet == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. rootView and main are the same
            // object, cast twice.
            return new DialogQuickRechargeBinding((ConstraintLayout) rootView, clRecharge, conCheck, ivClose, ivCoin,
                    ivVip, ivVipCoin, llCheckTitle, llCountDown, llFirstCharge, llRechargeForAnchor, llVipCharge, main,
                    rvRecharge, tvAvailableCoins, tvCheckTitle, tvCoin, tvCoins, tvContent, tvDiscount, tvGet, tvHour,
                    tvLimitTitle, tvMinute, tvPrice, tvSecond, tvTitle, tvVip, tvVipCoin, tvVipPrice, tvYouWillGet);
        }
        // Builds the message from the ID left in id. E.g. if every view up to tv_price exists but
        // tv_second does not, the loop breaks there and the exception names the tv_second entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
