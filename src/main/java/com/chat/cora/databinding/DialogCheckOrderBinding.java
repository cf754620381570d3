/*
 * Holds typed references to the avatar and close images, two container layouts and three text
 * views of the dialog_check_order layout, rooted at a ConstraintLayout. The one-argument inflate
 * defers to the three-argument one, which inflates detached, attaches to a parent on request and
 * then calls bind. bind resolves seven ids in a fixed order. Any absence stops the search and
 * throws with that id's resource name; success yields a binding whose fields never change.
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

public final class DialogCheckOrderBinding implements ViewBinding {
  /**
   * The same view bind received, narrowed by the cast in bind; getRoot returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView tvKeepChating;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDialog, @NonNull LinearLayout llRecharge,
      @NonNull TextView tvKeepChating, @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.llRecharge = llRecharge;
    this.tvKeepChating = tvKeepChating;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML attributes until something
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attaching with
    // addView afterwards needs a non-null parent; otherwise it throws after the tree is already
    // built.
    View root = inflater.inflate(R.layout.dialog_check_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_avatar is checked first, so a layout lacking both iv_avatar and tv_title reports
      // iv_avatar.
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

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.tv_keep_chating;
      TextView tvKeepChating = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepChating == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCheckOrderBinding((ConstraintLayout) rootView, ivAvatar, ivClose, llDialog,
          llRecharge, tvKeepChating, tvOrder, tvTitle);
    }
    // Only reached via a break. getResourceName throws Resources.NotFoundException instead if id
    // does not exist in these resources at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
