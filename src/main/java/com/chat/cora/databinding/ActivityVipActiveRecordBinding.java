/*
 * Connects the VIP activation-record layout, a ConstraintLayout root holding one RecyclerView, to
 * typed fields. inflate builds the tree from R.layout.activity_vip_active_record and passes the
 * root to bind. bind looks up rv_record and returns an immutable holder, or throws naming
 * rv_record.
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

public final class ActivityVipActiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Unlike sibling bindings, this one has no main field, so the root is reached only through
   * getRoot().
   */
  private ActivityVipActiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipActiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipActiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies parent-typed layout params. The view is
    // attached only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_active_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipActiveRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so rv_record is the only ID that can appear in the error message.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so an absent rv_record is reported before
      // any ClassCastException from a root of the wrong type.
      return new ActivityVipActiveRecordBinding((ConstraintLayout) rootView, rvRecord);
    }
    // The message reads "Missing required view with ID: com.chat.cora:id/rv_record" when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
