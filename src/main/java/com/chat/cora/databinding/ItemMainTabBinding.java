/*
 * Binds the item_main_tab layout: a ConstraintLayout root with an ImageView ivTab, a
 * RelativeLayout rlConversationUnread and a TextView tvUnreadCount. Inflate creates the layout and
 * passes its root to bind. Bind finds the three children by id in order and throws naming the
 * first missing one. Because the constructor is private, each instance has all three.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final RelativeLayout rlConversationUnread;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab,
      @NonNull RelativeLayout rlConversationUnread, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.rlConversationUnread = rlConversationUnread;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind, and parent only lends layout params.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // If iv_tab is found but rl_conversation_unread is not, id holds rl_conversation_unread at the
    // break and tv_unread_count is never looked up.
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.rl_conversation_unread;
      RelativeLayout rlConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemMainTabBinding((ConstraintLayout) rootView, ivTab, rlConversationUnread,
          tvUnreadCount);
    }
    // The resource name of the missing id, in the form package:id/tv_unread_count, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
