/*
 * Connects the wheel-record screen to typed fields: a refresh layout, a record list and two text
 * views, with main as the root. inflate builds the tree from R.layout.activity_turnable_record and
 * passes its root to bind. bind casts the root first, then looks up the four children by ID in
 * order, returning an immutable holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 转盘记录
 */
public final class ActivityTurnableRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The field type is SmartRefreshLayout from the scwang library, so the layout's refreshLayout
   * entry must be that class, or a subclass, for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReward;

  private ActivityTurnableRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecordList, @NonNull TextView tvRecord, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvRecordList = rvRecordList;
    this.tvRecord = tvRecord;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnableRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnableRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only builds layout params from parent. Attaching
    // happens in the next step when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_turnable_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnableRecordBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id. A break then carries the failed ID out of the
    // labelled block to the error code.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child ID is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root is supplied as both rootView and main, so both fields hold one object.
      return new ActivityTurnableRecordBinding((ConstraintLayout) rootView, main, refreshLayout,
          rvRecordList, tvRecord, tvReward);
    }
    // Only the first absent ID appears. For example, if tv_record and tv_reward are both absent,
    // the message names com.chat.cora:id/tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
