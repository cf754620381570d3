/*
 * Binds the item_vip_card layout to typed references to its views, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind, which resolves each
 * required child by id and then calls the private constructor. The root ConstraintLayout is stored
 * twice: privately as the value getRoot returns, and publicly as main. A call either returns a
 * binding with every field set or throws, so no field of a returned binding is null.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVipStar;

  /**
   * Same object as rootView: bind takes the root itself for this field rather than searching for
   * it by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvToNext;

  @NonNull
  public final TextView tvToNextLevel;

  private ItemVipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipLevel, @NonNull ImageView ivLevel,
      @NonNull ImageView ivVipStar, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressExp, @NonNull TextView tvLevel, @NonNull TextView tvMyLevel,
      @NonNull TextView tvNextLevel, @NonNull TextView tvToNext, @NonNull TextView tvToNextLevel) {
    this.rootView = rootView;
    this.clVipLevel = clVipLevel;
    this.ivLevel = ivLevel;
    this.ivVipStar = ivVipStar;
    this.main = main;
    this.progressExp = progressExp;
    this.tvLevel = tvLevel;
    this.tvMyLevel = tvMyLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvToNext = tvToNext;
    this.tvToNextLevel = tvToNextLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams are applied to the root. The flag is
    // always false so that the inflater returns the layout root instead of parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view. Lookups run in the order written.
    missingId: {
      id = R.id.cl_vip_level;
      ConstraintLayout clVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (clVipLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_star;
      ImageView ivVipStar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStar == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_exp;
      ProgressBar progressExp = ViewBindings.findChildViewById(rootView, id);
      if (progressExp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_to_next;
      TextView tvToNext = ViewBindings.findChildViewById(rootView, id);
      if (tvToNext == null) {
        break missingId;
      }

      id = R.id.tv_to_next_level;
      TextView tvToNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvToNextLevel == null) {
        break missingId;
      }

      // The parameters are positional, and several share the TextView type, so swapping two of
      // them would still compile but wire the wrong views.
      return new ItemVipCardBinding((ConstraintLayout) rootView, clVipLevel, ivLevel, ivVipStar,
          main, progressExp, tvLevel, tvMyLevel, tvNextLevel, tvToNext, tvToNextLevel);
    }
    // For example, if tv_level is absent, the checks pass through progress_exp, then id holds
    // R.id.tv_level and the message ends with that id's package:id/tv_level name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
