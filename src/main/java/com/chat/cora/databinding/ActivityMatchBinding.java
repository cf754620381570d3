/*
 * Holds typed references into the activity_match layout: two images, a Lottie animation view, a
 * text view and the root ConstraintLayout. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and throws as soon as one is absent, so a
 * returned instance has every field filled.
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

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivMatchBackground;

  /**
   * Same instance as the private rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvMatching;

  private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView ivMatchBackground,
      @NonNull ConstraintLayout main, @NonNull TextView tvMatching) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivMatchBackground = ivMatchBackground;
    this.main = main;
    this.tvMatching = tvMatching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the add below is the only attach and happens
    // at most once. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // the view that was not found. For example, if iv_close is absent, the message ends with the
    // resource name of R.id.iv_close. Only the first absent id is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_match_background;
      LottieAnimationView ivMatchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBackground == null) {
        break missingId;
      }

      // This cast runs only after three lookups succeed. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only once iv_avatar, iv_close and
      // iv_match_background have all been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_matching;
      TextView tvMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMatching == null) {
        break missingId;
      }

      return new ActivityMatchBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
          ivMatchBackground, main, tvMatching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
