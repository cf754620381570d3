/*
 * Binds the item_recharge layout, whose ConstraintLayout root also serves as the clRechargeItem
 * field. bind takes that root without a lookup, then finds six children by id in a fixed order,
 * iv_coin2 through tv_price. It builds the binding through the private constructor only if all six
 * are present. A missing child stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class ItemRechargeBinding implements ViewBinding {
  /**
   * The layout's root; the same object is also stored in clRechargeItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the cast root itself, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clRechargeItem;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind with every view already checked for null.
   */
  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRechargeItem, @NonNull ImageView ivCoin2,
      @NonNull TextView tvBonus, @NonNull TextView tvCoin, @NonNull TextView tvDiscount,
      @NonNull TextView tvLevel, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clRechargeItem = clRechargeItem;
    this.ivCoin2 = ivCoin2;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvDiscount = tvDiscount;
    this.tvLevel = tvLevel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root rather than the parent. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    // Attaching by hand requires parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup. If it is not a ConstraintLayout, ClassCastException is thrown
      // here before any id is recorded, so no missing-view message is produced.
      ConstraintLayout clRechargeItem = (ConstraintLayout) rootView;

      // The first lookup that can fail. From here a null result exits with id naming the absent
      // view.
      id = R.id.iv_coin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This repeats the cast already done for clRechargeItem, so both constructor arguments refer
      // to the same view.
      return new ItemRechargeBinding((ConstraintLayout) rootView, clRechargeItem, ivCoin2, tvBonus,
          tvCoin, tvDiscount, tvLevel, tvOriginalPrice, tvPrice);
    }
    // For example, if tv_original_price is absent, the message ends in id/tv_original_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
