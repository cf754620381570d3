/*
 * Wraps the item_send_gift layout. inflate produces the view tree and delegates to bind. bind
 * fetches the coin and gift images, a LinearLayoutCompat background and the coin-count and
 * gift-name texts under the root. Lookups run in that order, and the first id that is not found
 * ends bind with a NullPointerException carrying its resource name. Otherwise bind returns a
 * holder whose fields never change afterwards.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemSendGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivGift;

    /**
     * Typed as LinearLayoutCompat, so the view under ll_background must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat llBackground;

    @NonNull
    public final TextView tvCoinCount;

    @NonNull
    public final TextView tvGiftName;

    private ItemSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
            @NonNull ImageView ivGift, @NonNull LinearLayoutCompat llBackground,
            @NonNull TextView tvCoinCount, @NonNull TextView tvGiftName) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivGift = ivGift;
        this.llBackground = llBackground;
        this.tvCoinCount = tvCoinCount;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here, since attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_send_gift, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendGiftBinding bind(@NonNull View rootView) {
        int id;
        // Every break from this block leaves id equal to the lookup that returned null, e.g.
        // R.id.tv_coin_count if the two images and the background were found.
        missingId: {
            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ll_background;
            // The result type is inferred from the variable, so a view of another class under this
            // id causes a ClassCastException at this assignment rather than a null.
            LinearLayoutCompat llBackground = ViewBindings.findChildViewById(rootView, id);
            if (llBackground == null) {
                break missingId;
            }

            id = R.id.tv_coin_count;
            TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemSendGiftBinding((ConstraintLayout) rootView, ivCoin, ivGift,
                    llBackground, tvCoinCount, tvGiftName);
        }
        // Runs only after a break, turning the stored id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
