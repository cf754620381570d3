/*
 * Connects the recharge-record screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_recharge_record and passes its root to bind. bind looks up the placeholder,
 * the refresh layout and the list by ID and stores them in one immutable holder. The root is
 * exposed twice, through getRoot() and as main. If any lookup fails, bind throws, so a caller
 * either gets every field set or no object at all.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 充值记录
 */
public final class ActivityRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This is a nested binding built over the included view, not the view itself, so the
   * placeholder's own children are reached through it.
   */
  @NonNull
  public final IncludePlaceHolderBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRechargeRecord;

  private ActivityRechargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull IncludePlaceHolderBinding placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRechargeRecord) {
    this.rootView = rootView;
    this.main = main;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvRechargeRecord = rvRechargeRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater make layout params for that
    // parent's type. Attaching by hand afterwards means bind sees the same tree on either path. If
    // attachToParent is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. Each break leaves the labelled block carrying that ID, so
    // the message names the first view not found, and later IDs are never checked.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      IncludePlaceHolderBinding binding_placeholder = IncludePlaceHolderBinding.bind(placeholder);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recharge_record;
      RecyclerView rvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeRecord == null) {
        break missingId;
      }

      return new ActivityRechargeRecordBinding((ConstraintLayout) rootView, main,
          binding_placeholder, refreshLayout, rvRechargeRecord);
    }
    // getResourceName turns the int into a full name. For example, a failed refreshLayout lookup
    // gives "Missing required view with ID: com.chat.cora:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
