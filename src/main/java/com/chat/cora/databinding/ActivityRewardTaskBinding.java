/*
 * Connects the reward-task screen to typed fields: two task lists, each paired with a text
 * heading. inflate builds the tree from R.layout.activity_reward_task and hands the root to bind.
 * bind finds the four children by ID in a fixed order and wraps them, with the root, in an
 * immutable holder. A failed lookup throws a NullPointerException naming the first absent ID, so
 * no partly filled binding is ever returned.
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

/**
 * 奖励任务
 */
public final class ActivityRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * main is the same object as rootView, cast once in bind, so layout changes made through either
   * reference apply to the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCareerTask;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final TextView tvCareerTask;

  @NonNull
  public final TextView tvDailyTask;

  private ActivityRewardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCareerTask,
      @NonNull RecyclerView rvDailyTask, @NonNull TextView tvCareerTask,
      @NonNull TextView tvDailyTask) {
    this.rootView = rootView;
    this.main = main;
    this.rvCareerTask = rvCareerTask;
    this.rvDailyTask = rvDailyTask;
    this.tvCareerTask = tvCareerTask;
    this.tvDailyTask = tvDailyTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout params come from parent without the inflater adding the
    // view. The manual addView then attaches it only on request, and attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardTaskBinding bind(@NonNull View rootView) {
    // The labelled block acts as a single failure exit. Whichever lookup breaks out leaves its ID
    // in id for the error message below.
    int id;
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_career_task;
      // The generic return type is taken from the variable, so a view found under this ID but of
      // another class fails with ClassCastException instead of returning null.
      RecyclerView rvCareerTask = ViewBindings.findChildViewById(rootView, id);
      if (rvCareerTask == null) {
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_career_task;
      TextView tvCareerTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerTask == null) {
        break missingId;
      }

      id = R.id.tv_daily_task;
      TextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot() and once as main, in the
      // constructor's parameter order.
      return new ActivityRewardTaskBinding((ConstraintLayout) rootView, main, rvCareerTask,
          rvDailyTask, tvCareerTask, tvDailyTask);
    }
    // Only the first failed ID is reported. For example, if both task lists are absent, the
    // message names only rv_career_task because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
