/*
 * Gives typed access to the root and eight child views of the item_price_new layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the children by
 * id in a fixed order and calls the private constructor only when all of them are found. The root
 * stays private behind getRoot, while the children are public final fields set once at
 * construction.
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

public final class ItemPriceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusCoin;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ItemPriceNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView ivCoin, @NonNull ImageView ivVip, @NonNull TextView tvBonus,
      @NonNull TextView tvBonusCoin, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.ivCoin = ivCoin;
    this.ivVip = ivVip;
    this.tvBonus = tvBonus;
    this.tvBonusCoin = tvBonusCoin;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Inflating with
    // attach set to false returns the layout's own root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.item_price_new, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id. This skips the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_coin;
      TextView tvBonusCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found. A layout with a
      // different root type fails here with ClassCastException.
      return new ItemPriceNewBinding((ConstraintLayout) rootView, background, ivCoin, ivVip,
          tvBonus, tvBonusCoin, tvDiscount, tvPrice, tvTitle);
    }
    // For example, if tv_bonus is absent, id is R.id.tv_bonus and the message ends in id/tv_bonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
