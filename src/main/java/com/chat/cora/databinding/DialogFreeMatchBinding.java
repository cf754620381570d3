/*
 * Binds the five child views of the dialog_free_match layout, two LinearLayouts and three
 * TextViews, to typed fields. inflate produces the view tree and passes its root to bind. bind
 * looks up the IDs in order and throws NullPointerException naming the first one it cannot find,
 * so every returned binding holds all five views.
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

public final class DialogFreeMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llTryNow;

    @NonNull
    public final TextView tvFreeMatch;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final TextView tvTryNow;

    /**
     * Private, and reached only from bind once all five views are non-null.
     */
    private DialogFreeMatchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDialog,
            @NonNull LinearLayout llTryNow, @NonNull TextView tvFreeMatch, @NonNull TextView tvQuit,
            @NonNull TextView tvTryNow) {
        this.rootView = rootView;
        this.llDialog = llDialog;
        this.llTryNow = llTryNow;
        this.tvFreeMatch = tvFreeMatch;
        this.tvQuit = tvQuit;
        this.tvTryNow = tvTryNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
     * to a parent.
     */
    @NonNull
    public static DialogFreeMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static DialogFreeMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_free_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a root that lacks tv_quit makes the fourth lookup return null. id is R.id.tv_quit
     * at the break, so the message carries its resource name and tv_try_now is never looked up.
     */
    @NonNull
    public static DialogFreeMatchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ll_dialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.ll_try_now;
            LinearLayout llTryNow = ViewBindings.findChildViewById(rootView, id);
            if (llTryNow == null) {
                break missingId;
            }

            id = R.id.tv_free_match;
            TextView tvFreeMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeMatch == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_try_now;
            TextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
            if (tvTryNow == null) {
                break missingId;
            }

            // rootView is cast rather than searched, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new DialogFreeMatchBinding((ConstraintLayout) rootView, llDialog, llTryNow, tvFreeMatch, tvQuit,
                    tvTryNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
