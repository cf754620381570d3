/*
 * Binds the image message item layout. inflate builds R.layout.rc_image_message_item and hands the
 * root to bind. bind looks up three ImageViews and one plain View beneath a RelativeLayout root,
 * and the root is reused as rlContent. All lookups must succeed before the private constructor
 * runs, so every public field of an instance is non-null. A missing child throws a
 * NullPointerException naming the first absent id.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class RcImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View lockBg;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final RelativeLayout rlContent;

  private RcImageMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlay, @NonNull View lockBg, @NonNull ImageView rcImage,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.lockBg = lockBg;
    this.rcImage = rcImage;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; addView below attaches. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_image_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImageMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lock_bg;
      // lockBg is typed as a plain View, so any view class under lock_bg satisfies this lookup,
      // unlike the ImageView lookups around it.
      View lockBg = ViewBindings.findChildViewById(rootView, id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      // rlContent is the root cast again, the same object getRoot returns. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new RcImageMessageItemBinding((RelativeLayout) rootView, ivLock, ivPlay, lockBg,
          rcImage, rlContent);
    }
    // For example, if iv_lock and iv_play are present but lock_bg is absent, the message names
    // lock_bg, and rc_image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
