/*
 * Holds typed references into the item_message_tip layout, built only by bind, which both inflate
 * overloads call after inflating. The ConstraintLayout root is also exposed as clVipTip, so
 * getRoot and clVipTip return the same object. Binding takes the root as it is and finds the six
 * other views by id. It fails with a NullPointerException that names the first id not found.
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

public final class ItemMessageTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clVipTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBecomeVip;

  @NonNull
  public final LinearLayout llGetCoins;

  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvGetCoins;

  @NonNull
  public final TextView tvTip;

  private ItemMessageTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipTip, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBecomeVip, @NonNull LinearLayout llGetCoins,
      @NonNull TextView tvBecomeVip, @NonNull TextView tvGetCoins, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clVipTip = clVipTip;
    this.ivClose = ivClose;
    this.llBecomeVip = llBecomeVip;
    this.llGetCoins = llGetCoins;
    this.tvBecomeVip = tvBecomeVip;
    this.tvGetCoins = tvGetCoins;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, with no id reported.
      ConstraintLayout clVipTip = (ConstraintLayout) rootView;

      // The order is iv_close, ll_become_vip, ll_get_coins, tv_become_vip, tv_get_coins, tv_tip; a
      // null breaks out with id left at the failing lookup.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_become_vip;
      LinearLayout llBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeVip == null) {
        break missingId;
      }

      id = R.id.ll_get_coins;
      LinearLayout llGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (llGetCoins == null) {
        break missingId;
      }

      id = R.id.tv_become_vip;
      TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_get_coins;
      TextView tvGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoins == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and clVipTip refer to one view.
      return new ItemMessageTipBinding((ConstraintLayout) rootView, clVipTip, ivClose, llBecomeVip,
          llGetCoins, tvBecomeVip, tvGetCoins, tvTip);
    }
    // Only a break reaches this line; the id becomes its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
