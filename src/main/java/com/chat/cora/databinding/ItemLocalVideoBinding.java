/*
 * Wraps the item_local_video layout, whose root is a VideoReportLayout, so getRoot and flLocal
 * refer to the same view. Inflate passes the layout's root to bind, which checks only for null and
 * casts, with no lookup by id.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chat.cora.R;
import com.chat.cora.base.view.VideoReportLayout;

public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final VideoReportLayout rootView;

  @NonNull
  public final VideoReportLayout flLocal;

  private ItemLocalVideoBinding(@NonNull VideoReportLayout rootView,
      @NonNull VideoReportLayout flLocal) {
    this.rootView = rootView;
    this.flLocal = flLocal;
  }

  @Override
  @NonNull
  public VideoReportLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the VideoReportLayout as the return value. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    VideoReportLayout flLocal = (VideoReportLayout) rootView;

    return new ItemLocalVideoBinding((VideoReportLayout) rootView, flLocal);
  }
}
