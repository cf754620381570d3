/*
 * Binds the item_vip_details layout, whose root is a ScrollView, to 33 typed child views held in
 * public final fields. Callers either inflate through one of the two inflate overloads or pass an
 * existing tree to bind. Both routes end in bind, which checks each required id in turn and only
 * then calls the private constructor. An absent id stops construction with a NullPointerException
 * naming that id, so a returned binding never holds a null view. The binding only finds views; it
 * sets no text, images, adapters or listeners.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemVipDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed as ScrollView because bind casts
   * the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the other ConstraintLayout fields are children found by id, not the root. This
   * binding, unlike the card and schedule bindings, has no main field aliasing the root.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final ConstraintLayout chatBg;

  @NonNull
  public final ConstraintLayout clVipBenefitsBg;

  @NonNull
  public final ConstraintLayout coinBg;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout matchBg;

  /**
   * Only located here: this class sets neither an adapter nor a layout manager, so until a caller
   * supplies both, the list shows nothing.
   */
  @NonNull
  public final RecyclerView rcSchedule;

  /**
   * The TextView fields from here on are looked up but never written by this class, so they show
   * whatever the layout declares until a caller changes them.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCamera;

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
  public final TextView tvGetSchedule;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchDiscount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoDiscount;

  @NonNull
  public final TextView tvVipQuanyTitle;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final ConstraintLayout videoBg;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   * Parameters follow the fields' alphabetical order. Many share the TextView type, so a swap
   * would compile silently and bind the wrong view.
   */
  private ItemVipDetailsBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout cardBg,
      @NonNull ConstraintLayout chatBg, @NonNull ConstraintLayout clVipBenefitsBg,
      @NonNull ConstraintLayout coinBg, @NonNull ImageView ivCamera, @NonNull ImageView ivCoin,
      @NonNull ImageView ivMatch, @NonNull ImageView ivMessage, @NonNull ImageView ivSecret,
      @NonNull ImageView ivUnlock, @NonNull ImageView ivVideo, @NonNull ConstraintLayout matchBg,
      @NonNull RecyclerView rcSchedule, @NonNull TextView tvAgreement, @NonNull TextView tvCamera,
      @NonNull TextView tvCard, @NonNull TextView tvCardNum, @NonNull TextView tvChat,
      @NonNull TextView tvChatNum, @NonNull TextView tvCoin, @NonNull TextView tvCoinNum,
      @NonNull TextView tvGetSchedule, @NonNull TextView tvMatch, @NonNull TextView tvMatchDiscount,
      @NonNull TextView tvMessage, @NonNull TextView tvPurchase, @NonNull TextView tvSecret,
      @NonNull TextView tvUnlock, @NonNull TextView tvVideo, @NonNull TextView tvVideoDiscount,
      @NonNull TextView tvVipQuanyTitle, @NonNull TextView tvVipTitle,
      @NonNull ConstraintLayout videoBg) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.chatBg = chatBg;
    this.clVipBenefitsBg = clVipBenefitsBg;
    this.coinBg = coinBg;
    this.ivCamera = ivCamera;
    this.ivCoin = ivCoin;
    this.ivMatch = ivMatch;
    this.ivMessage = ivMessage;
    this.ivSecret = ivSecret;
    this.ivUnlock = ivUnlock;
    this.ivVideo = ivVideo;
    this.matchBg = matchBg;
    this.rcSchedule = rcSchedule;
    this.tvAgreement = tvAgreement;
    this.tvCamera = tvCamera;
    this.tvCard = tvCard;
    this.tvCardNum = tvCardNum;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvCoin = tvCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvGetSchedule = tvGetSchedule;
    this.tvMatch = tvMatch;
    this.tvMatchDiscount = tvMatchDiscount;
    this.tvMessage = tvMessage;
    this.tvPurchase = tvPurchase;
    this.tvSecret = tvSecret;
    this.tvUnlock = tvUnlock;
    this.tvVideo = tvVideo;
    this.tvVideoDiscount = tvVideoDiscount;
    this.tvVipQuanyTitle = tvVipQuanyTitle;
    this.tvVipTitle = tvVipTitle;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type narrows ViewBinding's View to ScrollView, so callers can use scroll methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, which drops the root's layout_ attributes because
    // no parent exists to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. The parent
    // still supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_vip_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces 33 nested ifs. A break jumps straight to the error path with id
    // still holding the failing lookup's value. The label and the later String share a name, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      // This is the first of 33 lookups. Each one assigns id before searching, so a failure can
      // report exactly which view was absent.
      id = R.id.card_bg;
      ConstraintLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.chat_bg;
      ConstraintLayout chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.cl_vip_benefits_bg;
      ConstraintLayout clVipBenefitsBg = ViewBindings.findChildViewById(rootView, id);
      if (clVipBenefitsBg == null) {
        break missingId;
      }

      id = R.id.coin_bg;
      ConstraintLayout coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type here. A view that has this id but another class therefore throws ClassCastException
      // instead of yielding null.
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_match;
      ImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.match_bg;
      ConstraintLayout matchBg = ViewBindings.findChildViewById(rootView, id);
      if (matchBg == null) {
        break missingId;
      }

      // The view with this id must be an androidx RecyclerView or a subclass, or the assignment's
      // cast fails.
      id = R.id.rc_schedule;
      RecyclerView rcSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcSchedule == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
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

      id = R.id.tv_get_schedule;
      TextView tvGetSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSchedule == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_discount;
      TextView tvMatchDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDiscount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_discount;
      TextView tvVideoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vip_quany_title;
      TextView tvVipQuanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipQuanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 33 children were found.
      id = R.id.video_bg;
      ConstraintLayout videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // The root is cast only here, after every child check. A root that is not a ScrollView
      // therefore fails with ClassCastException only once all ids have been found, and a missing
      // id is reported first.
      return new ItemVipDetailsBinding((ScrollView) rootView, cardBg, chatBg, clVipBenefitsBg,
          coinBg, ivCamera, ivCoin, ivMatch, ivMessage, ivSecret, ivUnlock, ivVideo, matchBg,
          rcSchedule, tvAgreement, tvCamera, tvCard, tvCardNum, tvChat, tvChatNum, tvCoin, tvCoinNum,
          tvGetSchedule, tvMatch, tvMatchDiscount, tvMessage, tvPurchase, tvSecret, tvUnlock, tvVideo,
          tvVideoDiscount, tvVipQuanyTitle, tvVipTitle, videoBg);
    }
    // For example, if tv_purchase is absent, the lookups through tv_message succeed, id holds
    // R.id.tv_purchase, and getResourceName turns it into a package:id/tv_purchase string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
