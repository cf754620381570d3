/*
 * Keeps references to the root and twelve child views of the item_main_list layout, including a
 * nested ConstraintLayout clMain, a LottieAnimationView and several TextViews. Inflate creates the
 * layout and passes its root to bind, and bind can also wrap a view inflated elsewhere. Bind looks
 * up every child by id in a fixed order and throws naming the first one missing. Because the
 * constructor is private, every instance has all twelve views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class ItemMainListBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout given to bind; clMain is a separate ConstraintLayout found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivContact;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  /**
   * Called only from bind after all twelve lookups have succeeded, so every field is non-null.
   */
  private ItemMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgAddress,
      @NonNull ImageView ivAvatar, @NonNull LottieAnimationView ivContact,
      @NonNull ImageView ivLevel, @NonNull ImageView ivState, @NonNull TextView textAddress,
      @NonNull TextView tvAge, @NonNull TextView tvCountry, @NonNull TextView tvLevel,
      @NonNull TextView tvNickname, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgAddress = imgAddress;
    this.ivAvatar = ivAvatar;
    this.ivContact = ivContact;
    this.ivLevel = ivLevel;
    this.ivState = ivState;
    this.textAddress = textAddress;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, while attachToRoot false makes inflate return
    // the root itself. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the missing view. For example,
    // if iv_level is absent, cl_main through iv_contact have already been found, and the lookups
    // from iv_state onward never run.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      // The lookup casts to the target type, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException instead of breaking out.
      LottieAnimationView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMainListBinding((ConstraintLayout) rootView, clMain, imgAddress, ivAvatar,
          ivContact, ivLevel, ivState, textAddress, tvAge, tvCountry, tvLevel, tvNickname, tvState);
    }
    // Turns the int id into its resource name, in the form package:id/tv_state, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
