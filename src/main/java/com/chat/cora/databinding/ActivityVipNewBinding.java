/*
 * Wraps the activity_vip_new layout with one typed, final field per required view, including two
 * RecyclerViews, two ConstraintLayout containers and several TextViews. Callers either go through
 * inflate, which creates the tree from R.layout.activity_vip_new and passes its root to bind, or
 * call bind on a root they already hold. bind checks thirteen ids one after another and returns a
 * binding only if all are present. On the first absent id it throws, reporting that id by name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityVipNewBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; main refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPay;

  @NonNull
  public final ImageView ivCrown;

  /**
   * Not searched for by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final ConstraintLayout toPay;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvCheckinHint;

  @NonNull
  public final TextView tvJoinVip;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSubscribeVip;

  private ActivityVipNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPay, @NonNull ImageView ivCrown,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvPrice, @NonNull ConstraintLayout toPay, @NonNull TextView tvBenefits,
      @NonNull TextView tvCheckinHint, @NonNull TextView tvJoinVip,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvSubscribeVip) {
    this.rootView = rootView;
    this.bottomPay = bottomPay;
    this.ivCrown = ivCrown;
    this.main = main;
    this.rvBenefits = rvBenefits;
    this.rvPrice = rvPrice;
    this.toPay = toPay;
    this.tvBenefits = tvBenefits;
    this.tvCheckinHint = tvCheckinHint;
    this.tvJoinVip = tvJoinVip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSubscribeVip = tvSubscribeVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent supplies layout params and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the inflater call, and addView attaches afterwards, so the
    // root is added once. parent still supplies layout params when non-null. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with id still
    // set to the id just searched.
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one; with both
      // to_pay and tv_pay absent, the message names to_pay.
      id = R.id.bottom_pay;
      ConstraintLayout bottomPay = ViewBindings.findChildViewById(rootView, id);
      if (bottomPay == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      // This cast is placed after the bottom_pay and iv_crown lookups, so a non-ConstraintLayout
      // root is reported as a missing view if either of those is absent, and as ClassCastException
      // otherwise.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_benefits;
      // findChildViewById looks only below rootView; a child of another type under this id fails
      // with ClassCastException on assignment.
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.to_pay;
      ConstraintLayout toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_checkin_hint;
      TextView tvCheckinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinHint == null) {
        break missingId;
      }

      id = R.id.tv_join_vip;
      TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_vip;
      TextView tvSubscribeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeVip == null) {
        break missingId;
      }

      // Only reachable after all thirteen lookups succeed; the root field and main both hold the
      // cast rootView.
      return new ActivityVipNewBinding((ConstraintLayout) rootView, bottomPay, ivCrown, main,
          rvBenefits, rvPrice, toPay, tvBenefits, tvCheckinHint, tvJoinVip, tvOriginalPrice, tvPay,
          tvPrice, tvRestorePurchase, tvSubscribeVip);
    }
    // The numeric id is converted to its resource name so the exception names the view, for
    // example package:id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partial binding; callers never get an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
