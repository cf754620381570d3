/*
 * Binds the activity_payment layout to final fields: country and goods images and labels, three
 * LinearLayouts, a RecyclerView, a pay label and the root ConstraintLayout. An instance comes only
 * from bind, reached directly or through either inflate overload, and its views are resolved once,
 * at construction. bind checks nine child ids in order and throws NullPointerException naming the
 * first one that is absent, so no partly filled binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout lyCountry;

  /**
   * Refers to the same view as rootView and the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so only bind can create an instance, and only after every lookup has passed. The
   * arguments go straight into the fields with no checks of their own.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivGoods, @NonNull LinearLayout llCoin, @NonNull LinearLayout llPay,
      @NonNull LinearLayout lyCountry, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvPayment, @NonNull TextView tvCountry, @NonNull TextView tvGoods,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivGoods = ivGoods;
    this.llCoin = llCoin;
    this.llPay = llPay;
    this.lyCountry = lyCountry;
    this.main = main;
    this.rvPayment = rvPayment;
    this.tvCountry = tvCountry;
    this.tvGoods = tvGoods;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes from the XML into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Apart from the return, the labeled block's only exit is a break on a null lookup, which
    // leaves id set to that lookup. For example, a view absent under tv_goods leaves id equal to
    // R.id.tv_goods, after iv_country through tv_country have all been found.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ly_country;
      LinearLayout lyCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyCountry == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another type throws ClassCastException only
      // after the five lookups above have passed, and before rv_payment is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((ConstraintLayout) rootView, ivCountry, ivGoods, llCoin,
          llPay, lyCountry, main, rvPayment, tvCountry, tvGoods, tvPay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
