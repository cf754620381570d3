/*
 * Wraps the activity_login layout in typed, final view references. The inflate overloads inflate
 * the layout and hand its root to bind, and bind checks every required id before building the
 * instance through the private constructor. A missing view stops bind with a NullPointerException
 * naming that view's resource. The root must be a ConstraintLayout, which getRoot returns and
 * which is also exposed as main.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as Lottie's LottieAnimationView, so the view under iv_cora must be one, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivCora;

  @NonNull
  public final LinearLayout llGoogleLogin;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCustomerLogin;

  @NonNull
  public final TextView tvGoogleLogin;

  @NonNull
  public final TextView tvPolicy;

  /**
   * A LinearLayout despite the tv prefix; bind looks it up as a LinearLayout, so the layout must
   * declare a LinearLayout or subclass under tv_sign_in_guest.
   */
  @NonNull
  public final LinearLayout tvSignInGuest;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LottieAnimationView ivCora, @NonNull LinearLayout llGoogleLogin,
      @NonNull LinearLayout llPolicy, @NonNull ConstraintLayout main,
      @NonNull TextView tvCustomerLogin, @NonNull TextView tvGoogleLogin,
      @NonNull TextView tvPolicy, @NonNull LinearLayout tvSignInGuest) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCora = ivCora;
    this.llGoogleLogin = llGoogleLogin;
    this.llPolicy = llPolicy;
    this.main = main;
    this.tvCustomerLogin = tvCustomerLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvPolicy = tvPolicy;
    this.tvSignInGuest = tvSignInGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies LayoutParams during inflation. It must be non-null if
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Ids are checked in the alphabetical order of the field names, check_box first and
    // tv_sign_in_guest last, so the first absent one in that order is the one reported.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_cora;
      LottieAnimationView ivCora = ViewBindings.findChildViewById(rootView, id);
      if (ivCora == null) {
        break missingId;
      }

      id = R.id.ll_google_login;
      LinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout, before the four
      // remaining text ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_customer_login;
      TextView tvCustomerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLogin == null) {
        break missingId;
      }

      id = R.id.tv_google_login;
      TextView tvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_guest;
      LinearLayout tvSignInGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInGuest == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, checkBox, ivCora, llGoogleLogin,
          llPolicy, main, tvCustomerLogin, tvGoogleLogin, tvPolicy, tvSignInGuest);
    }
    // Resolves the failing numeric id to its resource name, so the message reads, for example,
    // id/ll_policy instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
