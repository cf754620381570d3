/*
 * Wraps the item_turnable_record layout: count, time and title texts and a reward image under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks each child up
 * in a fixed order and gives up at the first missing id with a NullPointerException naming it. The
 * field called main is the root itself, so main and getRoot refer to one view.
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

public final class ItemTurnableRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    /**
     * Same instance as rootView; assigned in bind by casting the root.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView reward;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemTurnableRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
            @NonNull ConstraintLayout main, @NonNull ImageView reward, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.main = main;
        this.reward = reward;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTurnableRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params; attaching is handled after inflation.
        View root = inflater.inflate(R.layout.item_turnable_record, parent, false);
        if (attachToParent) {
            // Callers passing attachToParent true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTurnableRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is count, reward, time, title. If reward and title are both missing, id is
        // R.id.reward at the break and only that name appears in the error.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // Taken from the root by cast, not by search. It throws ClassCastException before
            // reward is looked up if the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.reward;
            ImageView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // count, time and title are all TextViews passed by position, so their order here must
            // match the constructor parameters.
            return new ItemTurnableRecordBinding((ConstraintLayout) rootView, count, main, reward,
                    time, title);
        }
        // Only reached through a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
