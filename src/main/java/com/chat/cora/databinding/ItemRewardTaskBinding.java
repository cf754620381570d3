/*
 * Binds the item_reward_task layout: a ConstraintLayout root with six required children, found in
 * the order iv_coin, iv_icon, tv_get, tv_golden_size, tv_subtitle and tv_task. Either inflate
 * overload builds the tree and passes its root to bind. bind calls the private constructor only
 * when all six lookups succeed. Otherwise it stops at the first missing view and throws a
 * NullPointerException naming that resource.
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

import com.chat.cora.R;

public final class ItemRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGoldenSize;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTask;

  /**
   * Private; reached only from bind, so no argument is null.
   */
  private ItemRewardTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivIcon, @NonNull TextView tvGet, @NonNull TextView tvGoldenSize,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivIcon = ivIcon;
    this.tvGet = tvGet;
    this.tvGoldenSize = tvGoldenSize;
    this.tvSubtitle = tvSubtitle;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout's own root; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.item_reward_task, parent, false);
    // Attachment is manual and needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor with id naming the view not found, and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_get;
      // The generic lookup casts implicitly, so a view with id tv_get that is not a TextView
      // throws ClassCastException rather than reaching the null check.
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_golden_size;
      TextView tvGoldenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenSize == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ItemRewardTaskBinding((ConstraintLayout) rootView, ivCoin, ivIcon, tvGet,
          tvGoldenSize, tvSubtitle, tvTask);
    }
    // For example, if tv_golden_size is absent, the message ends in id/tv_golden_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
