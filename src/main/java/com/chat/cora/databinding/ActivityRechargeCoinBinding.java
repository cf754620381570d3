/*
 * Gives typed access to the activity_recharge_coin layout. It covers a RecyclerView, three
 * ConstraintLayout and two LinearLayout containers, three images, fifteen text views and the root
 * ConstraintLayout. Either inflate overload builds the tree and hands its root to bind. bind
 * resolves 24 child ids in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first absent id. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points at.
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

public final class ActivityRechargeCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCheck;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipCoin;

  @NonNull
  public final LinearLayout llCheckTitle;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * Holds a ConstraintLayout, as does llVipCharge, while llCheckTitle and llCountDown hold
   * LinearLayouts. The shared prefix says nothing about the type, and casting this field to
   * LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llFirstCharge;

  @NonNull
  public final ConstraintLayout llVipCharge;

  /**
   * Refers to the same ConstraintLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvAvailableCoins;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLimitTitle;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipCoin;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvYouWillGet;

  /**
   * Parameters follow the field declaration order, with rootView first. Fifteen of them are
   * TextViews passed by position, so swapping two of them at the call in bind still compiles but
   * puts views under the wrong fields. Keep the argument list in bind in step with this list.
   */
  private ActivityRechargeCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCheck, @NonNull ImageView ivCoin, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipCoin, @NonNull LinearLayout llCheckTitle,
      @NonNull LinearLayout llCountDown, @NonNull ConstraintLayout llFirstCharge,
      @NonNull ConstraintLayout llVipCharge, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvRecharge, @NonNull TextView tvAvailableCoins,
      @NonNull TextView tvCheckTitle, @NonNull TextView tvCoin, @NonNull TextView tvCoins,
      @NonNull TextView tvDiscount, @NonNull TextView tvGet, @NonNull TextView tvHour,
      @NonNull TextView tvLimitTitle, @NonNull TextView tvMinute, @NonNull TextView tvPrice,
      @NonNull TextView tvSecond, @NonNull TextView tvVip, @NonNull TextView tvVipCoin,
      @NonNull TextView tvVipPrice, @NonNull TextView tvYouWillGet) {
    this.rootView = rootView;
    this.conCheck = conCheck;
    this.ivCoin = ivCoin;
    this.ivVip = ivVip;
    this.ivVipCoin = ivVipCoin;
    this.llCheckTitle = llCheckTitle;
    this.llCountDown = llCountDown;
    this.llFirstCharge = llFirstCharge;
    this.llVipCharge = llVipCharge;
    this.main = main;
    this.rvRecharge = rvRecharge;
    this.tvAvailableCoins = tvAvailableCoins;
    this.tvCheckTitle = tvCheckTitle;
    this.tvCoin = tvCoin;
    this.tvCoins = tvCoins;
    this.tvDiscount = tvDiscount;
    this.tvGet = tvGet;
    this.tvHour = tvHour;
    this.tvLimitTitle = tvLimitTitle;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvVip = tvVip;
    this.tvVipCoin = tvVipCoin;
    this.tvVipPrice = tvVipPrice;
    this.tvYouWillGet = tvYouWillGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the add below is the only attach. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out on null; the break lands after the
    // block, where id names the view that was not found. For example, if every view through
    // tv_discount is present and tv_get is absent, the block exits with id equal to R.id.tv_get,
    // and the 14 views found before it are dropped.
    missingId: {
      id = R.id.con_check;
      ConstraintLayout conCheck = ViewBindings.findChildViewById(rootView, id);
      if (conCheck == null) {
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

      id = R.id.iv_vip_coin;
      ImageView ivVipCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCoin == null) {
        break missingId;
      }

      // The R.id names follow the layout's own id spelling. This one and tvCheckTitle's use
      // camelCase, while the rest use underscores.
      id = R.id.llCheckTitle;
      LinearLayout llCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTitle == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_first_charge;
      ConstraintLayout llFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFirstCharge == null) {
        break missingId;
      }

      id = R.id.ll_vip_charge;
      ConstraintLayout llVipCharge = ViewBindings.findChildViewById(rootView, id);
      if (llVipCharge == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another type throws ClassCastException after the
      // eight lookups above have passed, and before rv_recharge is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_available_coins;
      TextView tvAvailableCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoins == null) {
        break missingId;
      }

      id = R.id.tvCheckTitle;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_coin;
      TextView tvVipCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCoin == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_you_will_get;
      TextView tvYouWillGet = ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillGet == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView and the public main
      // end up as the same object.
      return new ActivityRechargeCoinBinding((ConstraintLayout) rootView, conCheck, ivCoin, ivVip,
          ivVipCoin, llCheckTitle, llCountDown, llFirstCharge, llVipCharge, main, rvRecharge,
          tvAvailableCoins, tvCheckTitle, tvCoin, tvCoins, tvDiscount, tvGet, tvHour, tvLimitTitle,
          tvMinute, tvPrice, tvSecond, tvVip, tvVipCoin, tvVipPrice, tvYouWillGet);
    }
    // getResourceName yields the full resource name for the message, for example one ending in
    // id/tv_vip_price when that view is absent. An id unknown to the root's resources makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
