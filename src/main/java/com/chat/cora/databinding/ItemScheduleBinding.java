/*
 * Wraps the item_schedule layout, which holds a background container, coin and tick images and six
 * text views for card, chat, coin and day counts. inflate creates the views and always routes
 * through bind. bind resolves each child in a fixed order and stops at the first missing one. It
 * either returns a holder whose every field is non-null or throws NullPointerException naming that
 * id. The first-recharge container is the root itself, so it and getRoot return the same view.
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

public final class ItemScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    /**
     * Same object as rootView; bind assigns it from a cast of the root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout clFirstRecharge;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvChatNum;

    @NonNull
    public final TextView tvCoinsNum;

    @NonNull
    public final TextView tvDays;

    private ItemScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout background, @NonNull ConstraintLayout clFirstRecharge,
            @NonNull ImageView ivCoin, @NonNull ImageView ivTick, @NonNull TextView tvCard,
            @NonNull TextView tvCardNum, @NonNull TextView tvChat, @NonNull TextView tvChatNum,
            @NonNull TextView tvCoinsNum, @NonNull TextView tvDays) {
        this.rootView = rootView;
        this.background = background;
        this.clFirstRecharge = clFirstRecharge;
        this.ivCoin = ivCoin;
        this.ivTick = ivTick;
        this.tvCard = tvCard;
        this.tvCardNum = tvCardNum;
        this.tvChat = tvChat;
        this.tvChatNum = tvChatNum;
        this.tvCoinsNum = tvCoinsNum;
        this.tvDays = tvDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed even when not attaching so the root gets layout params generated by
        // that parent; with a null parent none are generated.
        View root = inflater.inflate(R.layout.item_schedule, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set to the id that failed,
        // and the code after the block turns that into the error message.
        missingId: {
            id = R.id.background;
            // findChildViewById searches the views below the root, not the root itself, which is
            // why the root-level container is taken by cast instead.
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // Cast rather than lookup. It throws ClassCastException before any later id is checked
            // if the root is not a ConstraintLayout.
            ConstraintLayout clFirstRecharge = (ConstraintLayout) rootView;

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_tick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.tv_card;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_card_num;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_chat_num;
            TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChatNum == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing. With both
            // tv_coins_num and tv_days absent, only tv_coins_num is named.
            id = R.id.tv_coins_num;
            TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsNum == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            // Constructor arguments are positional and several share the TextView type, so
            // reordering them here would silently swap fields without a compile error.
            return new ItemScheduleBinding((ConstraintLayout) rootView, background,
                    clFirstRecharge, ivCoin, ivTick, tvCard, tvCardNum, tvChat, tvChatNum,
                    tvCoinsNum, tvDays);
        }
        // getResourceName gives the full resource name of the id, so the message identifies the
        // missing view by name, not by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
