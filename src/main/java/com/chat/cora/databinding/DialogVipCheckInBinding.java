/*
 * Binds the eight required views of the dialog_vip_check_in layout, among them a RecyclerView, to
 * final fields under a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes the root to bind, which can also be called on an existing tree. bind checks the ids one
 * by one in constructor order and constructs the instance only when all eight exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class DialogVipCheckInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCheckIn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llSubscribe;

    /**
     * Only the view is bound here; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView tvClaimedBonus;

    private DialogVipCheckInBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCheckIn, @NonNull ImageView ivClose,
            @NonNull ImageView ivCrown, @NonNull ImageView ivVip,
            @NonNull LinearLayout llSubscribe, @NonNull RecyclerView rv,
            @NonNull TextView tvCheckIn, @NonNull TextView tvClaimedBonus) {
        this.rootView = rootView;
        this.clCheckIn = clCheckIn;
        this.ivClose = ivClose;
        this.ivCrown = ivCrown;
        this.ivVip = ivVip;
        this.llSubscribe = llSubscribe;
        this.rv = rv;
        this.tvCheckIn = tvCheckIn;
        this.tvClaimedBonus = tvClaimedBonus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root.
        // Attachment, when requested, is done with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipCheckInBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is assigned before each search, so a break leaves it naming the view that was not
        // found. With rv absent, the five earlier views are found, id becomes R.id.rv, and
        // tv_check_in and tv_claimed_bonus are skipped.
        missingId: {
            id = R.id.cl_check_in;
            ConstraintLayout clCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (clCheckIn == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_subscribe;
            LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (llSubscribe == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_check_in;
            TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
                break missingId;
            }

            id = R.id.tv_claimed_bonus;
            TextView tvClaimedBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvClaimedBonus == null) {
                break missingId;
            }

            // Runs only when all eight views were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DialogVipCheckInBinding((ConstraintLayout) rootView, clCheckIn, ivClose,
                    ivCrown, ivVip, llSubscribe, rv, tvCheckIn, tvClaimedBonus);
        }
        // Produces a name such as package:id/rv for the message instead of the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
