/*
 * Binds the item_privilege layout. The inflate overloads build the view tree, and bind locates
 * eight required children by id, from iv_icon through tv_weekly_bonus_current. The private
 * constructor stores them as public final fields beside the private ConstraintLayout root. Lookups
 * stop at the first missing view, and bind reports it by resource name in a NullPointerException
 * instead of returning a partly filled binding.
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

public final class ItemPrivilegeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, typed as ConstraintLayout
   * because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llWeeklyBonusCurrent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRechargeBonusCurrent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeeklyBonusCurrent;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ItemPrivilegeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivVip,
      @NonNull LinearLayout llWeeklyBonusCurrent, @NonNull TextView tvGet,
      @NonNull TextView tvRechargeBonusCurrent, @NonNull TextView tvTitle,
      @NonNull TextView tvWeeklyBonusCurrent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQuestion = ivQuestion;
    this.ivVip = ivVip;
    this.llWeeklyBonusCurrent = llWeeklyBonusCurrent;
    this.tvGet = tvGet;
    this.tvRechargeBonusCurrent = tvRechargeBonusCurrent;
    this.tvTitle = tvTitle;
    this.tvWeeklyBonusCurrent = tvWeeklyBonusCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout's root even when a parent is
    // supplied. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // view that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts implicitly. A view with this id that
      // is not a LinearLayout throws ClassCastException rather than taking the null branch.
      id = R.id.ll_weekly_bonus_current;
      LinearLayout llWeeklyBonusCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyBonusCurrent == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_recharge_bonus_current;
      TextView tvRechargeBonusCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBonusCurrent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_bonus_current;
      TextView tvWeeklyBonusCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBonusCurrent == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The root must be a ConstraintLayout or this
      // cast fails.
      return new ItemPrivilegeBinding((ConstraintLayout) rootView, ivIcon, ivQuestion, ivVip,
          llWeeklyBonusCurrent, tvGet, tvRechargeBonusCurrent, tvTitle, tvWeeklyBonusCurrent);
    }
    // Turns the failing id into its full resource name. For example, a missing tv_get yields a
    // message ending in id/tv_get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
