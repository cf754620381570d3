/*
 * Binds the views of the dialog_lottery_reward_10 layout: sixteen children, including four nested
 * ConstraintLayouts, four image views and eight text views. inflate creates the tree from that
 * layout and hands its root to bind. bind looks each id up in a fixed order and returns a holder
 * only when every view is found. Any missing view stops binding with a NullPointerException naming
 * the first absent id; otherwise getRoot gives back the bound ConstraintLayout.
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

public final class DialogLotteryReward10Binding implements ViewBinding {
  /**
   * The bound root. The four ConstraintLayout fields below are separate views, because the lookups
   * search only beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Four of the children are ConstraintLayouts, so the layout must declare card_bg, chat_bg,
   * coin_bg and continue_bg with that type, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final ConstraintLayout chatBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout coinBg;

  @NonNull
  public final ConstraintLayout continueBg;

  @NonNull
  public final ImageView ivCongratulations;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtCoin;

  /**
   * Takes the root and the sixteen children in field order. It is private so that only bind, after
   * its null checks, creates instances.
   */
  private DialogLotteryReward10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout cardBg,
      @NonNull ConstraintLayout chatBg, @NonNull ImageView close, @NonNull ConstraintLayout coinBg,
      @NonNull ConstraintLayout continueBg, @NonNull ImageView ivCongratulations,
      @NonNull ImageView ivLottery, @NonNull TextView tvCard, @NonNull TextView tvChat,
      @NonNull TextView tvCoin, @NonNull TextView tvCongratulations, @NonNull TextView tvContinue,
      @NonNull TextView txtCard, @NonNull TextView txtChat, @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.background = background;
    this.cardBg = cardBg;
    this.chatBg = chatBg;
    this.close = close;
    this.coinBg = coinBg;
    this.continueBg = continueBg;
    this.ivCongratulations = ivCongratulations;
    this.ivLottery = ivLottery;
    this.tvCard = tvCard;
    this.tvChat = tvChat;
    this.tvCoin = tvCoin;
    this.tvCongratulations = tvCongratulations;
    this.tvContinue = tvContinue;
    this.txtCard = txtCard;
    this.txtChat = txtChat;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryReward10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryReward10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by hand below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_reward_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryReward10Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, never rootView itself.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_bg;
      // The result of findChildViewById is cast to the declared type at this assignment, so a view
      // of another class under card_bg throws here rather than returning null.
      ConstraintLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.chat_bg;
      ConstraintLayout chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin_bg;
      ConstraintLayout coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.continue_bg;
      ConstraintLayout continueBg = ViewBindings.findChildViewById(rootView, id);
      if (continueBg == null) {
        break missingId;
      }

      id = R.id.iv_congratulations;
      ImageView ivCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulations == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // tv_coin is checked after the card and chat text views. If it and txt_coin were both
      // missing, only tv_coin would be reported.
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_chat;
      TextView txtChat = ViewBindings.findChildViewById(rootView, id);
      if (txtChat == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, and the root cast to ConstraintLayout
      // happens last.
      return new DialogLotteryReward10Binding((ConstraintLayout) rootView, background, cardBg,
          chatBg, close, coinBg, continueBg, ivCongratulations, ivLottery, tvCard, tvChat, tvCoin,
          tvCongratulations, tvContinue, txtCard, txtChat, txtCoin);
    }
    // Example: if every view exists except txt_chat, id holds R.id.txt_chat here and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
