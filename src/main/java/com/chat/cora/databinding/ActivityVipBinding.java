/*
 * Holds typed references to the views of the activity_vip layout, so callers can reach them
 * without repeated lookups. Either inflate builds the tree from R.layout.activity_vip and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind resolves
 * each required child by id in a fixed order. It constructs the binding only once every child is
 * found; otherwise it throws an exception naming the first absent id. All fields are final, so the
 * set of views is fixed for the life of the instance.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton bronzeVip;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clPayBg;

  @NonNull
  public final RadioButton goldVip;

  @NonNull
  public final ImageView ivCrown;

  /**
   * main is the root itself cast to ConstraintLayout, not a looked-up child, so it and getRoot()
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioGroup rgVip;

  @NonNull
  public final RadioButton sliverVip;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton bronzeVip,
      @NonNull ConstraintLayout clOpen, @NonNull ConstraintLayout clPayBg,
      @NonNull RadioButton goldVip, @NonNull ImageView ivCrown, @NonNull ConstraintLayout main,
      @NonNull RadioGroup rgVip, @NonNull RadioButton sliverVip, @NonNull TextView tvOpen,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bronzeVip = bronzeVip;
    this.clOpen = clOpen;
    this.clPayBg = clPayBg;
    this.goldVip = goldVip;
    this.ivCrown = ivCrown;
    this.main = main;
    this.rgVip = rgVip;
    this.sliverVip = sliverVip;
    this.tvOpen = tvOpen;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is done by addView
    // below instead, so the root joins parent once. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that was not
      // found; if cl_pay_bg is absent, id is R.id.cl_pay_bg and gold_vip is never searched.
      id = R.id.bronze_vip;
      // findChildViewById searches below rootView; a view of the wrong type under a matching id
      // fails with ClassCastException at this assignment, not with the missing-view error.
      RadioButton bronzeVip = ViewBindings.findChildViewById(rootView, id);
      if (bronzeVip == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_pay_bg;
      ConstraintLayout clPayBg = ViewBindings.findChildViewById(rootView, id);
      if (clPayBg == null) {
        break missingId;
      }

      id = R.id.gold_vip;
      RadioButton goldVip = ViewBindings.findChildViewById(rootView, id);
      if (goldVip == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a ConstraintLayout fails here
      // only if bronze_vip through iv_crown were all found; otherwise the missing-view exception
      // comes first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rg_vip;
      RadioGroup rgVip = ViewBindings.findChildViewById(rootView, id);
      if (rgVip == null) {
        break missingId;
      }

      id = R.id.sliver_vip;
      RadioButton sliverVip = ViewBindings.findChildViewById(rootView, id);
      if (sliverVip == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, the
      // same object as main.
      return new ActivityVipBinding((ConstraintLayout) rootView, bronzeVip, clOpen, clPayBg,
          goldVip, ivCrown, main, rgVip, sliverVip, tvOpen, tvOriginalPrice, tvPrice, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tv_price, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout lacking any required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
