/*
 * Binds the level_check_in_dialog layout, turning two images, a linear layout, two RecyclerViews
 * and four text views into public final fields fixed at construction. inflate builds the tree and
 * passes its root to bind. bind looks up all nine children by id in field order and only then
 * calls the private constructor. A partly found layout therefore throws instead of yielding a
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class LevelCheckInDialogBinding implements ViewBinding {
  /**
   * Not among the looked-up views; it is the cast root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout lyVipCheckIn;

  @NonNull
  public final RecyclerView ryLevel;

  @NonNull
  public final RecyclerView ryLevelSign;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInTitle;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvVipCheckInTitle;

  private LevelCheckInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout lyVipCheckIn, @NonNull RecyclerView ryLevel,
      @NonNull RecyclerView ryLevelSign, @NonNull TextView tvCheckIn,
      @NonNull TextView tvCheckInTitle, @NonNull TextView tvGo,
      @NonNull TextView tvVipCheckInTitle) {
    this.rootView = rootView;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.lyVipCheckIn = lyVipCheckIn;
    this.ryLevel = ryLevel;
    this.ryLevelSign = ryLevelSign;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInTitle = tvCheckInTitle;
    this.tvGo = tvGo;
    this.tvVipCheckInTitle = tvVipCheckInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelCheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the result is detached and the caller must add getRoot()
    // wherever it should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new root rather than parent. The
    // flag is honoured by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.level_check_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelCheckInDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ly_vip_check_in;
      LinearLayout lyVipCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lyVipCheckIn == null) {
        break missingId;
      }

      // findChildViewById infers RecyclerView from the assignment. If the view with this id is of
      // another class, a ClassCastException is thrown here instead of the missing-view error.
      id = R.id.ry_level;
      RecyclerView ryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ryLevel == null) {
        break missingId;
      }

      id = R.id.ry_level_sign;
      RecyclerView ryLevelSign = ViewBindings.findChildViewById(rootView, id);
      if (ryLevelSign == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_in_title;
      TextView tvCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTitle == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_vip_check_in_title;
      TextView tvVipCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCheckInTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LevelCheckInDialogBinding((ConstraintLayout) rootView, ivDialogBg, ivDialogClose,
          lyVipCheckIn, ryLevel, ryLevelSign, tvCheckIn, tvCheckInTitle, tvGo, tvVipCheckInTitle);
    }
    // id still holds the lookup that broke out, and getResourceName gives its full name. For
    // example, a missing tv_go yields a message ending in id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
