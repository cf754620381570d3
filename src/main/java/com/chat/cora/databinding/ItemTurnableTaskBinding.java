/*
 * Wraps the item_turnable_task layout: two MarqueeTv texts for title and subtitle plus a state
 * text, all under a ConstraintLayout root. inflate builds the tree and calls bind. bind resolves
 * sub_title, title and tv_state in that order, returning a holder only when all three exist and
 * otherwise throwing NullPointerException with the first missing id's resource name.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.chat.cora.base.view.MarqueeTv;

public final class ItemTurnableTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MarqueeTv subTitle;

    @NonNull
    public final MarqueeTv title;

    @NonNull
    public final TextView tvState;

    private ItemTurnableTaskBinding(@NonNull ConstraintLayout rootView, @NonNull MarqueeTv subTitle,
            @NonNull MarqueeTv title, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.title = title;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTurnableTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTurnableTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; it is attached below when requested.
        View root = inflater.inflate(R.layout.item_turnable_task, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTurnableTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the id of the view that could not be found;
        // e.g. sub_title present and title absent reports title.
        missingId: {
            id = R.id.sub_title;
            // The found view is cast to MarqueeTv, so the view under this id must be that class or
            // a subclass.
            MarqueeTv subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            MarqueeTv title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // subTitle comes before title in the constructor, and both share the same type, so
            // swapping them here would compile and bind the wrong views.
            return new ItemTurnableTaskBinding((ConstraintLayout) rootView, subTitle, title,
                    tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
