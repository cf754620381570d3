/*
 * Wraps the item_rong_send_gift layout. inflate builds the view tree and hands its root to bind,
 * which looks up the gift image and content text by id. bind then returns an immutable holder of
 * those views plus the root, or throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemRongSendGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvContent;

    /**
     * Refers to the same object as the root: bind fills it by casting the root instead of
     * searching below it.
     */
    @NonNull
    public final LinearLayout tvGetCoins;

    private ItemRongSendGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
            @NonNull TextView tvContent, @NonNull LinearLayout tvGetCoins) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvContent = tvContent;
        this.tvGetCoins = tvGetCoins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRongSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRongSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent without adding the view; attaching happens separately just below.
        View root = inflater.inflate(R.layout.item_rong_send_gift, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRongSendGiftBinding bind(@NonNull View rootView) {
        int id;
        // id always keeps the last id tried, so breaking out reports the exact view that failed;
        // e.g. if iv_gift resolves but tv_content does not, the message names tv_content.
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is reused here, not looked up, and both casts throw ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout tvGetCoins = (LinearLayout) rootView;

            return new ItemRongSendGiftBinding((LinearLayout) rootView, ivGift, tvContent,
                    tvGetCoins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
