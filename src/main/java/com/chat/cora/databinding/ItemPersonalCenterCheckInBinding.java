/*
 * Binds item_personal_center_check_in: a ConstraintLayout root, also exposed as
 * vipCheckBackground, with a LinearLayout, an ImageView and three TextViews found by id. Instances
 * come only from bind, which both inflate overloads call once the layout is inflated. Binding
 * fails with a NullPointerException that names the first id it cannot find, or with a
 * ClassCastException if the root is not a ConstraintLayout.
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

public final class ItemPersonalCenterCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coinBg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvState;

  /**
   * The same object as rootView, because bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout vipCheckBackground;

  private ItemPersonalCenterCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout coinBg, @NonNull ImageView ivCoin, @NonNull TextView tvCount,
      @NonNull TextView tvDay, @NonNull TextView tvState,
      @NonNull ConstraintLayout vipCheckBackground) {
    this.rootView = rootView;
    this.coinBg = coinBg;
    this.ivCoin = ivCoin;
    this.tvCount = tvCount;
    this.tvDay = tvDay;
    this.tvState = tvState;
    this.vipCheckBackground = vipCheckBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_personal_center_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run coin_bg, iv_coin, tv_count, tv_day, tv_state, and the first null breaks out. For
    // example, with tv_count and tv_state both absent, tv_count is reported.
    missingId: {
      id = R.id.coin_bg;
      LinearLayout coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type shows up only
      // at this point.
      ConstraintLayout vipCheckBackground = (ConstraintLayout) rootView;

      // The root is cast again for rootView, so getRoot and vipCheckBackground return one view.
      return new ItemPersonalCenterCheckInBinding((ConstraintLayout) rootView, coinBg, ivCoin,
          tvCount, tvDay, tvState, vipCheckBackground);
    }
    // Only a break reaches this line; id still holds the failed lookup, and getResourceName gives
    // its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
