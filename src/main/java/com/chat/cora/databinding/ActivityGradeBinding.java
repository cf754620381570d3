/*
 * Gives typed access to the grade layout's views: an ImageView, the app's LevelProgressBar, a
 * RecyclerView, a TextView and a ViewPager2 inside a ConstraintLayout root. Both inflate overloads
 * inflate without attaching, add the root to the parent when asked, then call bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all five lookups succeed,
 * otherwise it throws with the missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.chat.cora.base.view.LevelProgressBar;

public final class ActivityGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipLock;

  /**
   * The view under this id must be a LevelProgressBar or subclass; another class makes bind throw
   * ClassCastException at the lookup instead of reporting a missing id.
   */
  @NonNull
  public final LevelProgressBar levelProgressBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final ViewPager2 vpVipCard;

  private ActivityGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipLock,
      @NonNull LevelProgressBar levelProgressBar, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvPrivilege, @NonNull TextView tvPrivilege,
      @NonNull ViewPager2 vpVipCard) {
    this.rootView = rootView;
    this.ivVipLock = ivVipLock;
    this.levelProgressBar = levelProgressBar;
    this.main = main;
    this.rvPrivilege = rvPrivilege;
    this.tvPrivilege = tvPrivilege;
    this.vpVipCard = vpVipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root itself; the parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_grade, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, so with several views absent only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.iv_vip_lock;
      ImageView ivVipLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLock == null) {
        break missingId;
      }

      id = R.id.levelProgressBar;
      LevelProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      // main is the cast root, not a lookup, so it cannot be missing and leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.vp_vip_card;
      ViewPager2 vpVipCard = ViewBindings.findChildViewById(rootView, id);
      if (vpVipCard == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView and main receive the same object.
      return new ActivityGradeBinding((ConstraintLayout) rootView, ivVipLock, levelProgressBar,
          main, rvPrivilege, tvPrivilege, vpVipCard);
    }
    // Turns the last id tried into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
