/*
 * Binds dialog_conversation_long_click, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes the pin image plus the delete row and the to-top row. inflate
 * builds the view and calls bind. bind looks the three views up by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

/**
 * Typed access to the pin and delete items of dialog_conversation_long_click.
 */
public final class DialogConversationLongClickBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so callers get that type from getRoot without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPin;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llToTop;

    private DialogConversationLongClickBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPin, @NonNull LinearLayout llDelete, @NonNull LinearLayout llToTop) {
        this.rootView = rootView;
        this.ivPin = ivPin;
        this.llDelete = llDelete;
        this.llToTop = llToTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static DialogConversationLongClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConversationLongClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not added here; when attachToParent is true, the next step adds it exactly
        // once.
        View root = inflater.inflate(R.layout.dialog_conversation_long_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConversationLongClickBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, leaving id on that view's id for the message below.
        missingId: {
            id = R.id.iv_pin;
            ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_to_top;
            LinearLayout llToTop = ViewBindings.findChildViewById(rootView, id);
            if (llToTop == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new DialogConversationLongClickBinding((LinearLayout) rootView, ivPin, llDelete,
                    llToTop);
        }
        // getResourceName gives the full name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
