/*
 * Holds the views of one video card: a ConstraintLayout root, two LinearLayouts, five ImageViews,
 * a Lottie animation view, a media3 PlayerView and three TextViews, all as final fields. inflate
 * builds item_find_video and passes the root to bind, which looks up twelve children by id below
 * the root and takes main straight from the root itself, then calls the private constructor with
 * all fourteen references. The first id not found stops bind with a NullPointerException naming
 * it, so a returned binding never has a null field.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class ItemFindVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ageBg;

  @NonNull
  public final LinearLayout countryBg;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final LottieAnimationView ivContact;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivState;

  /**
   * Refers to the same view as rootView, so main and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  private ItemFindVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ageBg,
      @NonNull LinearLayout countryBg, @NonNull ImageView header, @NonNull ImageView imgCountry,
      @NonNull ImageView imgFollow, @NonNull LottieAnimationView ivContact,
      @NonNull ImageView ivHi, @NonNull ImageView ivState, @NonNull ConstraintLayout main,
      @NonNull PlayerView playerView, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ageBg = ageBg;
    this.countryBg = countryBg;
    this.header = header;
    this.imgCountry = imgCountry;
    this.imgFollow = imgFollow;
    this.ivContact = ivContact;
    this.ivHi = ivHi;
    this.ivState = ivState;
    this.main = main;
    this.playerView = playerView;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the card, not the parent; attaching is done below.
    View root = inflater.inflate(R.layout.item_find_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.age_bg;
      LinearLayout ageBg = ViewBindings.findChildViewById(rootView, id);
      if (ageBg == null) {
        break missingId;
      }

      id = R.id.country_bg;
      LinearLayout countryBg = ViewBindings.findChildViewById(rootView, id);
      if (countryBg == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      // The result is cast to the declared type; a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      LottieAnimationView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so main is
      // the root cast to ConstraintLayout; a root of another type throws ClassCastException here,
      // before playerView and the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and main are passed as the same object.
      return new ItemFindVideoBinding((ConstraintLayout) rootView, ageBg, countryBg, header,
          imgCountry, imgFollow, ivContact, ivHi, ivState, main, playerView, tvAge, tvArea,
          tvName);
    }
    // For instance, if header and img_country exist but img_follow does not, id is img_follow's
    // and the remaining seven ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
