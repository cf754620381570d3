/*
 * Binds the 25 child views of the dialog_waiting layout into one object, among them a nested
 * ConstraintLayout, a CardView, a media3 PlayerView and a LottieAnimationView. inflate builds the
 * tree and calls bind, which finds each id in a fixed order, leaves the labelled block at the
 * first miss and throws a NullPointerException with that id's resource name. Only when all lookups
 * succeed does bind cast the root and call the private constructor, so every public field of an
 * instance is non-null. The binding configures nothing: players, animations and text are left to
 * the caller.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CardView is held by reference only; its look comes from the layout.
   */
  @NonNull
  public final CardView cardView;

  /**
   * conWait is a ConstraintLayout separate from the private rootView. bind finds it among the
   * root's descendants by the con_wait id, not by position.
   */
  @NonNull
  public final ConstraintLayout conWait;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackground2;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Declared as an ImageView, and bind looks the ll_free id up with that type, so the view at that
   * id must be an ImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView llFree;

  @NonNull
  public final TextView personalInformation;

  /**
   * The media3 PlayerView is stored without a player; nothing here creates or attaches one, so it
   * shows no media until the caller does.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvWaitGet;

  /**
   * The Lottie view is stored as inflated; this class neither starts nor stops its animation.
   */
  @NonNull
  public final LottieAnimationView waiting;

  /**
   * Private, so bind is the only caller. The 25 view arguments come in the same order as the
   * lookups in bind.
   */
  private DialogWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout conWait, @NonNull ImageView img, @NonNull ImageView imgCountry,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackground2, @NonNull ImageView ivFollow, @NonNull ImageView ivHangUp,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPicture, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llCountry, @NonNull LinearLayout llFollow,
      @NonNull ImageView llFree, @NonNull TextView personalInformation,
      @NonNull PlayerView playerView, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvFollow, @NonNull TextView tvLevel, @NonNull TextView tvSpend,
      @NonNull TextView tvWaitGet, @NonNull LottieAnimationView waiting) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.conWait = conWait;
    this.img = img;
    this.imgCountry = imgCountry;
    this.ivAnswer = ivAnswer;
    this.ivBackground = ivBackground;
    this.ivBackground2 = ivBackground2;
    this.ivFollow = ivFollow;
    this.ivHangUp = ivHangUp;
    this.ivLevel = ivLevel;
    this.ivPicture = ivPicture;
    this.llAge = llAge;
    this.llCoin = llCoin;
    this.llCountry = llCountry;
    this.llFollow = llFollow;
    this.llFree = llFree;
    this.personalInformation = personalInformation;
    this.playerView = playerView;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvFollow = tvFollow;
    this.tvLevel = tvLevel;
    this.tvSpend = tvSpend;
    this.tvWaitGet = tvWaitGet;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a window or
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only uses parent to build layout params;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind does the same lookups whether or not the root was just attached.
    return bind(root);
  }

  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several views are
      // missing; cardView comes first.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.con_wait;
      // The type of the local variable sets the cast inside the generic lookup. A view of another
      // class at con_wait would throw ClassCastException instead of reaching the missing-view
      // path.
      ConstraintLayout conWait = ViewBindings.findChildViewById(rootView, id);
      if (conWait == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_background2;
      ImageView ivBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground2 == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_free;
      ImageView llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.personal_information;
      TextView personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerView lives in a separate media3 library. The layout's view at playerView must be
      // that class for this assignment to succeed.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_wait_get;
      TextView tvWaitGet = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitGet == null) {
        break missingId;
      }

      id = R.id.waiting;
      // The last lookup. Reaching the return below means all 25 ids were found under rootView.
      LottieAnimationView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws here even when every child was found.
      return new DialogWaitingBinding((ConstraintLayout) rootView, cardView, conWait, img,
          imgCountry, ivAnswer, ivBackground, ivBackground2, ivFollow, ivHangUp, ivLevel, ivPicture,
          llAge, llCoin, llCountry, llFollow, llFree, personalInformation, playerView, tvAge,
          tvArea, tvFollow, tvLevel, tvSpend, tvWaitGet, waiting);
    }
    // For example, if only iv_level is missing, nine lookups succeed, id is left as R.id.iv_level,
    // and getResourceName turns it into a name of the form package:id/iv_level for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
