/*
 * Gives typed access to the views of the dialog_open_vip layout. inflate builds the tree and calls
 * bind. bind looks up seven views by id in a fixed order, takes the eighth, openVip, straight from
 * the root itself, and builds the binding through the private constructor. A missing id makes bind
 * throw with that id's name, so a binding only exists with every view present.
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

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout openVip;

  @NonNull
  public final TextView tvAdditionalPrivilege;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes non-null views only.
   */
  private DialogOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llVip,
      @NonNull ConstraintLayout openVip, @NonNull TextView tvAdditionalPrivilege,
      @NonNull TextView tvQuit, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llSubscribe = llSubscribe;
    this.llVip = llVip;
    this.openVip = openVip;
    this.tvAdditionalPrivilege = tvAdditionalPrivilege;
    this.tvQuit = tvQuit;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // No lookup here: the root is the openVip view, so id is left at ll_vip and this step cannot
      // trigger a break. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout openVip = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. With tv_quit and tv_title both missing, tv_quit is
      // reached first and named in the error.
      id = R.id.tv_additional_privilege;
      TextView tvAdditionalPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOpenVipBinding((ConstraintLayout) rootView, ivVip, llSubscribe, llVip,
          openVip, tvAdditionalPrivilege, tvQuit, tvSubscribe, tvTitle);
    }
    // id still holds the failed lookup's id, turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
