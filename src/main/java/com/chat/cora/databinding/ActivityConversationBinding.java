/*
 * Binds the activity_conversation layout, whose root is a LinearLayout, to typed fields for a
 * FrameLayout container, four ImageViews, an inner LinearLayout and two TextViews. The inflate
 * overloads inflate the layout and forward the root to bind. bind searches for each child by ID in
 * field order and throws on the first one missing, so a returned binding has all ten references
 * set.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGoTop;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private ActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGoTop, @NonNull ImageView ivMore, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout main, @NonNull TextView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivGoTop = ivGoTop;
    this.ivMore = ivMore;
    this.llFollow = llFollow;
    this.main = main;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the root is added to parent afterwards only when requested,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break out of this block carries the ID of the
    // view that was not found.
    missingId: {
      // The container is the first lookup; if it is missing, no image or text view is searched.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_go_top;
      ImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      // The root is the main field itself, taken in field order between the lookups.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityConversationBinding((LinearLayout) rootView, container, ivBack, ivFollow,
          ivGoTop, ivMore, llFollow, main, tvFollow, tvTitle);
    }
    // Example: if the follow TextView is missing, the seven earlier checks pass, id holds its ID
    // at the break, the title TextView is never searched, and the message names the follow view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
