/*
 * Holds typed references to the views of the item_vip_sign layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves every required child by id before it
 * calls the private constructor, so no instance exists with a missing view. If a child is absent,
 * bind throws an exception naming the first absent id.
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

public final class ItemVipSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDay;

  /**
   * This is the root itself, the same object as rootView, so bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout vipCheckBackground;

  private ItemVipSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivLock, @NonNull LinearLayout llState, @NonNull TextView tvCount,
      @NonNull TextView tvDay, @NonNull ConstraintLayout vipCheckBackground) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivLock = ivLock;
    this.llState = llState;
    this.tvCount = tvCount;
    this.tvDay = tvDay;
    this.vipCheckBackground = vipCheckBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the call returns the layout root rather than
    // the parent, and it is then attached by hand below. The parent still supplies the root's
    // layout params. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with iv_coin found and iv_lock absent, the message names iv_lock.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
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

      ConstraintLayout vipCheckBackground = (ConstraintLayout) rootView;

      return new ItemVipSignBinding((ConstraintLayout) rootView, ivCoin, ivLock, llState, tvCount,
          tvDay, vipCheckBackground);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
