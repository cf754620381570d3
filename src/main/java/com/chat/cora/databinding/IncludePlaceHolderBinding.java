/*
 * Binds include_place_holder. bind takes the root itself as clPlaceHolder, then finds the image,
 * the button row, the button text and the content text inside it by id. inflate builds the layout
 * and passes its root to bind. A missing child throws a NullPointerException naming its id. A root
 * that is not a ConstraintLayout throws ClassCastException before any lookup runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

/**
 * Holds the views of include_place_holder. clPlaceHolder is the root itself, so hiding it hides
 * the whole placeholder.
 */
public final class IncludePlaceHolderBinding implements ViewBinding {
    /**
     * Once bind has run, this is the same object as clPlaceHolder.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPlaceHolder;

    @NonNull
    public final ImageView ivPlaceHolder;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvContent;

    private IncludePlaceHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPlaceHolder, @NonNull ImageView ivPlaceHolder,
            @NonNull LinearLayout llButton, @NonNull TextView tvButton, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.clPlaceHolder = clPlaceHolder;
        this.ivPlaceHolder = ivPlaceHolder;
        this.llButton = llButton;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither sized against a container nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches it once, only when requested.
        View root = inflater.inflate(R.layout.include_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePlaceHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root carries the id of the <include>, not cl_place_holder, so it is cast
            // rather than looked up.
            ConstraintLayout clPlaceHolder = (ConstraintLayout) rootView;

            // Child lookups start here. id is set before each lookup, so a break reports the right
            // view.
            id = R.id.iv_place_holder;
            ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceHolder == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.tv_button;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as clPlaceHolder.
            return new IncludePlaceHolderBinding((ConstraintLayout) rootView, clPlaceHolder,
                    ivPlaceHolder, llButton, tvButton, tvContent);
        }
        // The message gives the full resource name of the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
