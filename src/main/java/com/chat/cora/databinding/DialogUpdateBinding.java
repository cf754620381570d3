/*
 * Binds the five required views of the dialog_update layout to final fields: one LinearLayout and
 * four TextViews. bind looks each id up beneath the root in constructor order and builds the
 * instance only when all are present. The inflate overloads inflate the layout and then defer to
 * bind.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final TextView tvNoThanks;

    @NonNull
    public final TextView tvUpdateNow;

    @NonNull
    public final TextView tvUpdateTip;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Private; bind is the only caller, and it passes views only after checking each for null.
     */
    private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llVip,
            @NonNull TextView tvNoThanks, @NonNull TextView tvUpdateNow,
            @NonNull TextView tvUpdateTip, @NonNull TextView tvUpdateTitle) {
        this.rootView = rootView;
        this.llVip = llVip;
        this.tvNoThanks = tvNoThanks;
        this.tvUpdateNow = tvUpdateNow;
        this.tvUpdateTip = tvUpdateTip;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is detached and its XML layout params have no
        // parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so this returns the layout root; the optional
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A null lookup breaks to the throw with id still set. If tv_update_tip is missing,
        // ll_vip, tv_no_thanks and tv_update_now are found first, id becomes R.id.tv_update_tip,
        // and tv_update_title is never searched.
        missingId: {
            id = R.id.ll_vip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.tv_no_thanks;
            TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (tvNoThanks == null) {
                break missingId;
            }

            id = R.id.tv_update_now;
            TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateNow == null) {
                break missingId;
            }

            id = R.id.tv_update_tip;
            TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTip == null) {
                break missingId;
            }

            id = R.id.tv_update_title;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, throwing ClassCastException for any other root
            // type.
            return new DialogUpdateBinding((ConstraintLayout) rootView, llVip, tvNoThanks,
                    tvUpdateNow, tvUpdateTip, tvUpdateTitle);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
