/*
 * Binds the views of the dialog_guide_vip layout: two image views, three LinearLayout rows and
 * three text views. inflate creates the tree from that layout and hands the root to bind. bind
 * resolves the eight ids one by one in field order and constructs the holder only if all are
 * present. The fields are final and public, so callers read them directly once bind has succeeded,
 * and getRoot returns the same ConstraintLayout that was bound.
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

public final class DialogGuideVipBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout. The cast in bind happens only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSendCoin;

  @NonNull
  public final LinearLayout llBecomeVip;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvVipMessageTip;

  private DialogGuideVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSendCoin, @NonNull LinearLayout llBecomeVip, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llVip, @NonNull TextView tvBecomeVip, @NonNull TextView tvRecharge,
      @NonNull TextView tvVipMessageTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSendCoin = ivSendCoin;
    this.llBecomeVip = llBecomeVip;
    this.llSend = llSend;
    this.llVip = llVip;
    this.tvBecomeVip = tvBecomeVip;
    this.tvRecharge = tvRecharge;
    this.tvVipMessageTip = tvVipMessageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. With a parent it still derives layout
    // params, and the root is added by hand only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideVipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, and the block is left at
      // the first null.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_send_coin;
      ImageView ivSendCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSendCoin == null) {
        break missingId;
      }

      id = R.id.ll_become_vip;
      LinearLayout llBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeVip == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_become_vip;
      TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_vip_message_tip;
      TextView tvVipMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMessageTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so no constructor argument is null.
      return new DialogGuideVipBinding((ConstraintLayout) rootView, ivClose, ivSendCoin,
          llBecomeVip, llSend, llVip, tvBecomeVip, tvRecharge, tvVipMessageTip);
    }
    // If only tv_recharge is absent, id still equals R.id.tv_recharge here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
