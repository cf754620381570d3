/*
 * Wraps the views of one message item: a ConstraintLayout root with three ImageViews, a
 * FrameLayout, a LinearLayout and a TextView exposed as final fields. inflate builds the
 * item_cora_message layout and passes its root to bind, which looks up the six children by id in
 * the order the fields are declared and then calls the private constructor. Any id absent from the
 * layout stops bind with a NullPointerException naming it, so an instance always has all six views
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemCoraMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorHead;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivWaring;

  @NonNull
  public final LinearLayout lyMsgContent;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final TextView tvMessageDate;

  private ItemCoraMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorHead, @NonNull FrameLayout flContent, @NonNull ImageView ivWaring,
      @NonNull LinearLayout lyMsgContent, @NonNull ImageView myHead,
      @NonNull TextView tvMessageDate) {
    this.rootView = rootView;
    this.anchorHead = anchorHead;
    this.flContent = flContent;
    this.ivWaring = ivWaring;
    this.lyMsgContent = lyMsgContent;
    this.myHead = myHead;
    this.tvMessageDate = tvMessageDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoraMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoraMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing it by hand lets the method return the item root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cora_message, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoraMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.anchor_head;
      ImageView anchorHead = ViewBindings.findChildViewById(rootView, id);
      if (anchorHead == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_waring;
      ImageView ivWaring = ViewBindings.findChildViewById(rootView, id);
      if (ivWaring == null) {
        break missingId;
      }

      id = R.id.ly_msg_content;
      LinearLayout lyMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMsgContent == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; another root type
      // throws ClassCastException here.
      return new ItemCoraMessageBinding((ConstraintLayout) rootView, anchorHead, flContent, ivWaring,
          lyMsgContent, myHead, tvMessageDate);
    }
    // id still holds the lookup that failed; for example, if iv_waring and my_head are both
    // absent, only iv_waring is named, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
