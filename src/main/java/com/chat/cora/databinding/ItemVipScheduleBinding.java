/*
 * Binds the item_vip_schedule layout to typed fields: a ConstraintLayout root, one child
 * ConstraintLayout and six TextViews. The inflate overloads create the tree and pass it to bind,
 * which searches each child id in order and constructs the binding only when all are present. The
 * root also appears publicly as main, so main and getRoot() return the same object.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemVipScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardBg;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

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
  public final TextView tvDays;

  private ItemVipScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBg, @NonNull ConstraintLayout main, @NonNull TextView tvCard,
      @NonNull TextView tvCardNum, @NonNull TextView tvChat, @NonNull TextView tvChatNum,
      @NonNull TextView tvCoin, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.main = main;
    this.tvCard = tvCard;
    this.tvCardNum = tvCardNum;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvCoin = tvCoin;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes do
    // not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The false flag keeps the return value the layout
    // root, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break leaves id naming the first view that was not found.
    missingId: {
      id = R.id.card_bg;
      ConstraintLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // text views are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, which is why both fields
      // refer to one view.
      return new ItemVipScheduleBinding((ConstraintLayout) rootView, cardBg, main, tvCard,
          tvCardNum, tvChat, tvChatNum, tvCoin, tvDays);
    }
    // For example, if tv_days is absent, all earlier lookups succeed, id holds R.id.tv_days, and
    // the message ends with that id's package:id/tv_days name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
