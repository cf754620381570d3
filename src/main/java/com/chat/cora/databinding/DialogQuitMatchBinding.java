/*
 * Gives typed access to the views of the dialog_quit_match layout: two containers and three text
 * views. inflate builds the tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and returns a filled holder, or throws naming the first ID that is missing.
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

public final class DialogQuitMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llKeepMatch;

    @NonNull
    public final TextView tvKeepMatching;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only place instances are created, and each field is set exactly once.
     */
    private DialogQuitMatchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDialog,
            @NonNull LinearLayout llKeepMatch, @NonNull TextView tvKeepMatching, @NonNull TextView tvQuit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llDialog = llDialog;
        this.llKeepMatch = llKeepMatch;
        this.tvKeepMatching = tvKeepMatching;
        this.tvQuit = tvQuit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuitMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuitMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; addView below does it when requested, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_quit_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuitMatchBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.ll_dialog;
            // findChildViewById looks among the root's descendants only.
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.ll_keep_match;
            LinearLayout llKeepMatch = ViewBindings.findChildViewById(rootView, id);
            if (llKeepMatch == null) {
                break missingId;
            }

            id = R.id.tv_keep_matching;
            TextView tvKeepMatching = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepMatching == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all five lookups succeed.
            return new DialogQuitMatchBinding((ConstraintLayout) rootView, llDialog, llKeepMatch, tvKeepMatching,
                    tvQuit, tvTitle);
        }
        // E.g. if ll_dialog and ll_keep_match exist but tv_keep_matching does not, the exception
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
