/*
 * Binds the views of the dialog_lottery_reward_1 layout: four image views, one nested
 * ConstraintLayout and three text views. inflate builds the tree and passes the root to bind. bind
 * checks the eight child ids in turn and creates the holder only when all are present; otherwise
 * it throws a NullPointerException with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogLotteryReward1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, which bind checks by casting after all
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView congratulations;

  /**
   * continue_bg must be a ConstraintLayout in the layout, because bind assigns the lookup result
   * to that type.
   */
  @NonNull
  public final ConstraintLayout continueBg;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView win;

  /**
   * Private; bind is the only caller and passes nothing null.
   */
  private DialogLotteryReward1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView close, @NonNull TextView congratulations,
      @NonNull ConstraintLayout continueBg, @NonNull ImageView ivLottery,
      @NonNull ImageView reward, @NonNull TextView tvContinue, @NonNull TextView win) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.congratulations = congratulations;
    this.continueBg = continueBg;
    this.ivLottery = ivLottery;
    this.reward = reward;
    this.tvContinue = tvContinue;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryReward1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryReward1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is then added to parent only if
    // attachToParent is true. Parent must therefore be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_lottery_reward_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryReward1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // background is checked first, so it is the one reported even when later views are missing
      // too.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.continue_bg;
      ConstraintLayout continueBg = ViewBindings.findChildViewById(rootView, id);
      if (continueBg == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // This is the last lookup; if win alone is missing, the exception message names the win
      // resource.
      id = R.id.win;
      TextView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout but has all its
      // children present fails with a ClassCastException.
      return new DialogLotteryReward1Binding((ConstraintLayout) rootView, background, close,
          congratulations, continueBg, ivLottery, reward, tvContinue, win);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
