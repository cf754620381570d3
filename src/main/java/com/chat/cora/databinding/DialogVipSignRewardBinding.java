/*
 * Binds the views of the dialog_vip_sign_reward layout to typed, non-null fields so callers can
 * reach them without their own lookups. The two inflate methods build the view tree and then pass
 * it to bind, which finds 17 views by id in a fixed order and stores them through the private
 * constructor. If any id is absent under the root, bind throws before any object is made, so no
 * instance ever holds a partial set of views. The binding keeps only references; it sets no text,
 * listeners or adapters.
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

public final class DialogVipSignRewardBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, while the child views
   * below are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dayTxt;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView loginTomorrow;

  /**
   * Only a reference is stored here: nothing in this class gives the list an adapter or a layout
   * manager, so the caller has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rcSchedule;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private DialogVipSignRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView dayTxt, @NonNull ImageView ivCard, @NonNull ImageView ivChat,
      @NonNull ImageView ivCoin, @NonNull ImageView ivReward, @NonNull TextView loginTomorrow,
      @NonNull RecyclerView rcSchedule, @NonNull TextView title, @NonNull TextView tvCard,
      @NonNull TextView tvCardNum, @NonNull TextView tvChat, @NonNull TextView tvChatNum,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinNum, @NonNull TextView tvOk,
      @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.close = close;
    this.dayTxt = dayTxt;
    this.ivCard = ivCard;
    this.ivChat = ivChat;
    this.ivCoin = ivCoin;
    this.ivReward = ivReward;
    this.loginTomorrow = loginTomorrow;
    this.rcSchedule = rcSchedule;
    this.title = title;
    this.tvCard = tvCard;
    this.tvCardNum = tvCardNum;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvCoin = tvCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvOk = tvOk;
    this.tvSchedule = tvSchedule;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. It returns the
   * same object bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static DialogVipSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater make layout params suited to parent without
    // attaching the view. The attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_vip_sign_reward, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so lookups behave the same in both cases.
    return bind(root);
  }

  @NonNull
  public static DialogVipSignRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written to id before its lookup. When several views are missing, the one
      // reported is the first in this order.
      id = R.id.close;
      // The generic return type is taken from the assignment, so a view at this id that is not an
      // ImageView fails with a ClassCastException rather than the missing-view error.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.day_txt;
      TextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.login_tomorrow;
      TextView loginTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (loginTomorrow == null) {
        break missingId;
      }

      id = R.id.rc_schedule;
      RecyclerView rcSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcSchedule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_num;
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The cast needs the inflated root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new DialogVipSignRewardBinding((ConstraintLayout) rootView, close, dayTxt, ivCard,
          ivChat, ivCoin, ivReward, loginTomorrow, rcSchedule, title, tvCard, tvCardNum, tvChat,
          tvChatNum, tvCoin, tvCoinNum, tvOk, tvSchedule);
    }
    // For example, if tv_card_num is absent, the block exits with id set to R.id.tv_card_num, and
    // the message ends with its full resource name of the form package:id/tv_card_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
