/*
 * Binds the views of the dialog_keep_talking layout: an avatar and a close image, three
 * LinearLayout containers and six text views. Either inflate overload builds the tree and calls
 * bind. bind checks the eleven child ids in a set order and returns a holder only when each one
 * resolves to a view. If any is missing, bind throws a NullPointerException naming the first
 * absent id, so a layout edit that drops or renames a view shows up when the dialog is first
 * bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogKeepTalkingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is also the covariant return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChangeAnother;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llKeepTalking;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvKeepTalking;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus eleven children in field order. It is private so that only bind, after its
   * null checks, can call it.
   */
  private DialogKeepTalkingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull LinearLayout llChangeAnother,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llKeepTalking,
      @NonNull TextView tvChange, @NonNull TextView tvCharge, @NonNull TextView tvCost,
      @NonNull TextView tvKeepTalking, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llChangeAnother = llChangeAnother;
    this.llDialog = llDialog;
    this.llKeepTalking = llKeepTalking;
    this.tvChange = tvChange;
    this.tvCharge = tvCharge;
    this.tvCost = tvCost;
    this.tvKeepTalking = tvKeepTalking;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. When attachToParent is true, the root is added
    // to parent right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_keep_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepTalkingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, so when several ids are missing the error reports only
      // the earliest one.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_change_another;
      LinearLayout llChangeAnother = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAnother == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_keep_talking;
      LinearLayout llKeepTalking = ViewBindings.findChildViewById(rootView, id);
      if (llKeepTalking == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_keep_talking;
      TextView tvKeepTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTalking == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // This is the last check; if this view is absent, id still equals R.id.tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated or supplied root is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogKeepTalkingBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
          llChangeAnother, llDialog, llKeepTalking, tvChange, tvCharge, tvCost, tvKeepTalking,
          tvNickname, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
