/*
 * Keeps references to the root and nine child views of the item_follows layout so callers can
 * reach them without repeated lookups. The inflate overloads create the layout and pass its root
 * to bind, and bind can also be called on a view already inflated from that layout. Bind looks up
 * each child by id and throws if one is absent. Because the constructor is private, every instance
 * holds all nine views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class ItemFollowsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivContact;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ItemFollowsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCountry,
      @NonNull ImageView ivAvatar, @NonNull LottieAnimationView ivContact,
      @NonNull ImageView ivState, @NonNull LinearLayout llAge, @NonNull LinearLayout llCountry,
      @NonNull TextView tvAge, @NonNull TextView tvArea, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.ivContact = ivContact;
    this.ivState = ivState;
    this.llAge = llAge;
    this.llCountry = llCountry;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root can take layout params from it, but attachToRoot is false so
    // inflate returns the layout's own root rather than the parent; attaching, when asked for, is
    // done below.
    View root = inflater.inflate(R.layout.item_follows, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // Id is set before each lookup, so on failure it still holds the first missing view. For
    // example, if iv_avatar and tv_age are both absent, the error names iv_avatar and tv_age is
    // never looked up.
    missingId: {
      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      LottieAnimationView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemFollowsBinding((ConstraintLayout) rootView, imgCountry, ivAvatar, ivContact,
          ivState, llAge, llCountry, tvAge, tvArea, tvNickname);
    }
    // getResourceName gives the full name for the message, in the form package:id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
