/*
 * Binds dialog_claim_gift by finding its close image, gift image and submit row by id under a
 * ConstraintLayout root, and exposes them as final fields. Both inflate overloads end in bind. A
 * layout lacking any of the three ids therefore fails at once with a NullPointerException naming
 * that id, instead of failing later at first use.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

/**
 * Typed access to the close button, gift image and submit button of dialog_claim_gift.
 */
public final class DialogClaimGiftBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it through the ViewBinding interface with its concrete type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGift;

    /**
     * The assignment from findChildViewById casts to LinearLayout, so a layout that changes this
     * view's type throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout llSubmit;

    private DialogClaimGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivGift, @NonNull LinearLayout llSubmit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGift = ivGift;
        this.llSubmit = llSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClaimGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClaimGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params. The addView below then
        // attaches the root once when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_claim_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClaimGiftBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, gift, submit. The first null breaks out with id left at
        // that view's id.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            return new DialogClaimGiftBinding((ConstraintLayout) rootView, ivClose, ivGift, llSubmit);
        }
        // The message holds the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
