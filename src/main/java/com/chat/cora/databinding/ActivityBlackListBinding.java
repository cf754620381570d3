/*
 * Holds typed references to the views of the activity_black_list layout: the root
 * ConstraintLayout, an included placeholder wrapped in its own binding, a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by ID and throws if any is absent, so every field of a returned binding is set.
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

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IncludePlaceHolderBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBlackList;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull IncludePlaceHolderBinding placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBlackList) {
    this.rootView = rootView;
    this.main = main;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvBlackList = rvBlackList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view, checked in field order.
    missingId: {
      // main is the root itself and needs no lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The included layout gets its own binding, which checks its own children in turn.
      IncludePlaceHolderBinding placeholderBinding = IncludePlaceHolderBinding.bind(placeholder);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_black_list;
      RecyclerView rvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackList == null) {
        break missingId;
      }

      return new ActivityBlackListBinding((ConstraintLayout) rootView, main, placeholderBinding,
          refreshLayout, rvBlackList);
    }
    // Example: if the refresh layout is missing, id still holds its ID at the break, the
    // RecyclerView is never checked, and the message names the refresh layout's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
