/*
 * Binds the seven named child views of the dialog_forbidden layout, two LinearLayouts and five
 * TextViews, to public final fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves the IDs in order and either returns a fully filled binding or throws
 * NullPointerException with the resource name of the first ID it could not find. The root view
 * itself is not looked up but cast to ConstraintLayout.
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

public final class DialogForbiddenBinding implements ViewBinding {
    /**
     * The root given to bind and returned by getRoot; it is not one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llUnderstand;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final TextView tvAddictedForbidden;

    @NonNull
    public final TextView tvHurtForbidden;

    @NonNull
    public final TextView tvImageForbidden;

    @NonNull
    public final TextView tvUnderstand;

    @NonNull
    public final TextView tvWarningTitle;

    private DialogForbiddenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llUnderstand,
            @NonNull LinearLayout llVip, @NonNull TextView tvAddictedForbidden, @NonNull TextView tvHurtForbidden,
            @NonNull TextView tvImageForbidden, @NonNull TextView tvUnderstand, @NonNull TextView tvWarningTitle) {
        this.rootView = rootView;
        this.llUnderstand = llUnderstand;
        this.llVip = llVip;
        this.tvAddictedForbidden = tvAddictedForbidden;
        this.tvHurtForbidden = tvHurtForbidden;
        this.tvImageForbidden = tvImageForbidden;
        this.tvUnderstand = tvUnderstand;
        this.tvWarningTitle = tvWarningTitle;
    }

    /**
     * Returns the same root on every call, and the ConstraintLayout return type saves callers a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so its own layout_ attributes produce no
     * LayoutParams.
     */
    @NonNull
    public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_forbidden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are resolved in the order ll_understand, ll_vip, tv_addicted_forbidden,
     * tv_hurt_forbidden, tv_image_forbidden, tv_understand, tv_warning_title. If both ll_vip and
     * tv_understand are absent, only ll_vip is reported, because the first failed lookup ends the
     * search.
     */
    @NonNull
    public static DialogForbiddenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID of the most recent lookup, which on a break is the one that returned
        // null.
        missingId: {
            id = R.id.ll_understand;
            LinearLayout llUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (llUnderstand == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.tv_addicted_forbidden;
            TextView tvAddictedForbidden = ViewBindings.findChildViewById(rootView, id);
            if (tvAddictedForbidden == null) {
                break missingId;
            }

            id = R.id.tv_hurt_forbidden;
            TextView tvHurtForbidden = ViewBindings.findChildViewById(rootView, id);
            if (tvHurtForbidden == null) {
                break missingId;
            }

            id = R.id.tv_image_forbidden;
            TextView tvImageForbidden = ViewBindings.findChildViewById(rootView, id);
            if (tvImageForbidden == null) {
                break missingId;
            }

            id = R.id.tv_understand;
            TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (tvUnderstand == null) {
                break missingId;
            }

            id = R.id.tv_warning_title;
            TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningTitle == null) {
                break missingId;
            }

            return new DialogForbiddenBinding((ConstraintLayout) rootView, llUnderstand, llVip, tvAddictedForbidden,
                    tvHurtForbidden, tvImageForbidden, tvUnderstand, tvWarningTitle);
        }
        // Reached only through a break, so the id here is always one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
