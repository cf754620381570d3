/*
 * Connects the lucky-wheel screen layout to typed fields, including the app's own TurnableView for
 * the wheel. inflate builds the tree from R.layout.activity_turnable and passes its root to bind.
 * bind looks up eleven children by ID in a fixed order, taking main as the root cast in the middle
 * of that sequence. It builds one immutable holder in which each field is non-null. The first ID
 * it cannot find ends binding with a NullPointerException naming it.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.chat.cora.turnable.TurnableView;

/**
 * 抽奖界面
 */
public final class ActivityTurnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivPoint;

  /**
   * The layout must declare TurnableView, or a subclass, under lotteryView. Any other view class
   * there makes bind throw ClassCastException rather than the usual missing-ID error.
   */
  @NonNull
  public final TurnableView lotteryView;

  /**
   * main and rootView are the same object, so both expose the single ConstraintLayout that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcTask;

  @NonNull
  public final ImageView turnableMainstay;

  @NonNull
  public final TextView tvDraw1;

  @NonNull
  public final TextView tvDraw10;

  @NonNull
  public final TextView tvLuckyWheel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSpin;

  private ActivityTurnableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivPoint, @NonNull TurnableView lotteryView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcTask,
      @NonNull ImageView turnableMainstay, @NonNull TextView tvDraw1, @NonNull TextView tvDraw10,
      @NonNull TextView tvLuckyWheel, @NonNull TextView tvNum, @NonNull TextView tvRecord,
      @NonNull TextView tvSpin) {
    this.rootView = rootView;
    this.back = back;
    this.ivPoint = ivPoint;
    this.lotteryView = lotteryView;
    this.main = main;
    this.rcTask = rcTask;
    this.turnableMainstay = turnableMainstay;
    this.tvDraw1 = tvDraw1;
    this.tvDraw10 = tvDraw10;
    this.tvLuckyWheel = tvLuckyWheel;
    this.tvNum = tvNum;
    this.tvRecord = tvRecord;
    this.tvSpin = tvSpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // type. The optional addView then attaches it, and attachToParent=true with a null parent
    // fails with NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_turnable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnableBinding bind(@NonNull View rootView) {
    // id records the ID being looked up. Each break exits the labelled block with that value, so
    // the error names the first failed lookup, and no later ID is tried.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById infers its return type from the variable, so finding a non-ImageView
      // under this ID throws ClassCastException instead of returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.lotteryView;
      TurnableView lotteryView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView == null) {
        break missingId;
      }

      // The root cast happens only after back, iv_point and lotteryView are found. A wrong root
      // type is therefore reported as ClassCastException only once those three views exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rc_task;
      RecyclerView rcTask = ViewBindings.findChildViewById(rootView, id);
      if (rcTask == null) {
        break missingId;
      }

      id = R.id.turnable_mainstay;
      ImageView turnableMainstay = ViewBindings.findChildViewById(rootView, id);
      if (turnableMainstay == null) {
        break missingId;
      }

      id = R.id.tv_draw1;
      TextView tvDraw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw1 == null) {
        break missingId;
      }

      // tv_draw1 and tv_draw10 are distinct IDs checked one after the other. If both are absent,
      // only tv_draw1 is named in the message.
      id = R.id.tv_draw10;
      TextView tvDraw10 = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw10 == null) {
        break missingId;
      }

      id = R.id.tv_lucky_wheel;
      TextView tvLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyWheel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_spin;
      TextView tvSpin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpin == null) {
        break missingId;
      }

      // Constructor arguments follow the declaration order. Many are TextViews, so two swapped
      // names would compile but would bind each field to the other view.
      return new ActivityTurnableBinding((ConstraintLayout) rootView, back, ivPoint, lotteryView,
          main, rcTask, turnableMainstay, tvDraw1, tvDraw10, tvLuckyWheel, tvNum, tvRecord, tvSpin);
    }
    // getResourceName gives the full name, for example "Missing required view with ID:
    // com.chat.cora:id/tv_spin" when tv_spin is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
