/*
 * Binds the activity_vip_purchase_record layout: a ConstraintLayout root with a
 * SmartRefreshLayout, a RecyclerView and an included placeholder that gets its own nested
 * IncludePlaceHolderBinding. inflate builds the tree and hands its root to bind. bind casts the
 * root first, then resolves placeholder, refreshLayout and rv_vip_record in that order, throwing
 * on the first missing id.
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

public final class ActivityVipPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Kept as a nested binding rather than a raw view, so callers reach the included layout's own
   * views through it.
   */
  @NonNull
  public final IncludePlaceHolderBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipRecord;

  private ActivityVipPurchaseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull IncludePlaceHolderBinding placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVipRecord) {
    this.rootView = rootView;
    this.main = main;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvVipRecord = rvVipRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the attach happens by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPurchaseRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any id is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      // Found as a plain View because it is the root of an included layout, not a single widget.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Bound right away, so its own bind runs before refreshLayout and rv_vip_record are
      // searched.
      IncludePlaceHolderBinding binding_placeholder = IncludePlaceHolderBinding.bind(placeholder);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_vip_record;
      RecyclerView rvVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRecord == null) {
        break missingId;
      }

      return new ActivityVipPurchaseRecordBinding((ConstraintLayout) rootView, main,
          binding_placeholder, refreshLayout, rvVipRecord);
    }
    // id still holds whichever lookup failed; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
