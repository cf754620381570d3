/*
 * Gives typed access to the item_recharge_for_her layout, whose ConstraintLayout root is also
 * exposed as clRechargeForMe. The inflate overloads create the tree, and bind takes the root
 * directly. bind then finds five children by id, from iv_close through tv_title, before calling
 * the private constructor. The first child not found ends the search with a NullPointerException
 * naming its resource.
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

public final class ItemRechargeForHerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clRechargeForMe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llRechargeForHer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after all five child lookups succeed.
   */
  private ItemRechargeForHerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRechargeForMe, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llRechargeForHer,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRechargeForMe = clRechargeForMe;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.llRechargeForHer = llRechargeForHer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeForHerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeForHerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout's own root comes back and can be passed to bind; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.item_recharge_for_her, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeForHerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before id is assigned or any
      // child is searched.
      ConstraintLayout clRechargeForMe = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_recharge_for_her;
      // The implicit generic cast means a view with id ll_recharge_for_her that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llRechargeForHer = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeForHer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and clRechargeForMe hold one view.
      return new ItemRechargeForHerBinding((ConstraintLayout) rootView, clRechargeForMe, ivClose,
          ivCoin, llRechargeForHer, tvContent, tvTitle);
    }
    // For example, a missing tv_content gives a message ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
