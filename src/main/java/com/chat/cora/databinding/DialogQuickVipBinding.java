/*
 * Gives typed access to the views of the dialog_quick_vip layout: two RecyclerViews, price and
 * subscribe text, a close image and their containers. inflate creates the tree and hands its root
 * to bind. bind resolves each required child by ID in a fixed order and either builds the holder
 * or throws, naming the first ID it did not find. Callers then use the public fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogQuickVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRecharge;

    @NonNull
    public final ConstraintLayout clSubscribe;

    @NonNull
    public final TextView initialPrice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llSubscribe;

    /**
     * Not found by ID; bind assigns the root itself, so main and getRoot() always return one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvBenefits;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final TextView tvBenefits;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubscribe;

    /**
     * Positional arguments with several of the same type (five TextViews, two RecyclerViews, four
     * ConstraintLayouts); the call in bind must keep this order or fields point at the wrong
     * views.
     */
    private DialogQuickVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecharge,
            @NonNull ConstraintLayout clSubscribe, @NonNull TextView initialPrice, @NonNull ImageView ivClose,
            @NonNull LinearLayout llSubscribe, @NonNull ConstraintLayout main, @NonNull RecyclerView rvBenefits,
            @NonNull RecyclerView rvPrice, @NonNull TextView tvBenefits, @NonNull TextView tvPrice,
            @NonNull TextView tvSubscribe) {
        this.rootView = rootView;
        this.clRecharge = clRecharge;
        this.clSubscribe = clSubscribe;
        this.initialPrice = initialPrice;
        this.ivClose = ivClose;
        this.llSubscribe = llSubscribe;
        this.main = main;
        this.rvBenefits = rvBenefits;
        this.rvPrice = rvPrice;
        this.tvBenefits = tvBenefits;
        this.tvPrice = tvPrice;
        this.tvSubscribe = tvSubscribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached (false); attaching is done afterwards by addView so that
        // bind gets the layout's root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_quick_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickVipBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; a failed lookup leaves it unchanged for the
        // error message.
        int id;
        // Each null lookup breaks to the error path; the return is reached only after all ten
        // lookups succeed.
        missingId: {
            id = R.id.cl_recharge;
            // Searches only the root's descendants, never the root view itself.
            ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
            if (clRecharge == null) {
                break missingId;
            }

            id = R.id.cl_subscribe;
            ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (clSubscribe == null) {
                break missingId;
            }

            id = R.id.initial_price;
            TextView initialPrice = ViewBindings.findChildViewById(rootView, id);
            if (initialPrice == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_subscribe;
            LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (llSubscribe == null) {
                break missingId;
            }

            // Uses the root directly instead of a lookup, so id is not updated and this line
            // cannot trigger the missing-view error. A root that is not a ConstraintLayout throws
            // ClassCastException here, after five lookups.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rv_benefits;
            RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefits == null) {
                break missingId;
            }

            id = R.id.rv_price;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tv_benefits;
            TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefits == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside main, so both constructor slots receive
            // the same view.
            return new DialogQuickVipBinding((ConstraintLayout) rootView, clRecharge, clSubscribe, initialPrice,
                    ivClose, llSubscribe, main, rvBenefits, rvPrice, tvBenefits, tvPrice, tvSubscribe);
        }
        // E.g. with rv_benefits present but rv_price absent, id holds R.id.rv_price and the
        // message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
