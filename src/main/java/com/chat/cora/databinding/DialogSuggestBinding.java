/*
 * Holds typed references to the six required views of the dialog_suggest layout, including an
 * EditText for text input. Instances come only from bind, called directly or through either
 * inflate overload. bind succeeds only when every view is found beneath the given root; the first
 * absent one causes a NullPointerException naming its id.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogSuggestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSuggest;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llChangeName;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final TextView tvLlSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and only called from bind, so each field is non-null by the time an instance exists.
     */
    private DialogSuggestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSuggest,
            @NonNull ImageView ivClose, @NonNull LinearLayout llChangeName,
            @NonNull LinearLayout llSubmit, @NonNull TextView tvLlSubmit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSuggest = etSuggest;
        this.ivClose = ivClose;
        this.llChangeName = llChangeName;
        this.llSubmit = llSubmit;
        this.tvLlSubmit = tvLlSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuggestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_suggest, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added here after
        // inflating with attachToRoot false, so bind still gets the layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuggestBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run in the same order as the constructor arguments. If et_suggest and tv_title
        // were both missing, only et_suggest would be reported, because the first break ends the
        // search.
        missingId: {
            id = R.id.et_suggest;
            EditText etSuggest = ViewBindings.findChildViewById(rootView, id);
            if (etSuggest == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_change_name;
            LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
            if (llChangeName == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.tv_ll_submit;
            TextView tvLlSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvLlSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new DialogSuggestBinding((ConstraintLayout) rootView, etSuggest, ivClose,
                    llChangeName, llSubmit, tvLlSubmit, tvTitle);
        }
        // id is the one from the lookup that broke out, resolved to a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
