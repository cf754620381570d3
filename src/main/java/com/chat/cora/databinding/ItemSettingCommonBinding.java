/*
 * Wraps the item_setting_common layout: a LinearLayout setting row and a title text under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind finds both
 * children by id and fails with a NullPointerException naming whichever is missing first.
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

public final class ItemSettingCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llItemSetting;

    @NonNull
    public final TextView tvTitle;

    private ItemSettingCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llItemSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llItemSetting = llItemSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, its layout params are applied without attaching; attaching is done
        // only by the addView below.
        View root = inflater.inflate(R.layout.item_setting_common, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingCommonBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that the message after the block names the one
        // that failed: ll_item_setting is checked before tv_title.
        missingId: {
            id = R.id.ll_item_setting;
            LinearLayout llItemSetting = ViewBindings.findChildViewById(rootView, id);
            if (llItemSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new ItemSettingCommonBinding((ConstraintLayout) rootView, llItemSetting, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
