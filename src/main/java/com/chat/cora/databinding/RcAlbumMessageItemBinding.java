/*
 * Holds typed references to the views of the album message item layout. inflate builds
 * R.layout.rc_album_message_item from a LayoutInflater and passes the new root to bind. bind looks
 * up each required child by id and hands them to the private constructor. The RelativeLayout root
 * is also exposed as rlContent. If any required child is absent, bind stops and throws a
 * NullPointerException naming that view's resource id, so an instance never has a null field.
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

public final class RcAlbumMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final RelativeLayout rlContent;

  private RcAlbumMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView rcImage,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivVideoPlay = ivVideoPlay;
    this.rcImage = rcImage;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAlbumMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAlbumMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_album_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAlbumMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      // rlContent is the root itself, cast again, so it is the same object getRoot returns. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new RcAlbumMessageItemBinding((RelativeLayout) rootView, ivLock, ivVideoPlay, rcImage,
          rlContent);
    }
    // Lookups run in a fixed order, so only the first missing id is reported. For example, if
    // iv_lock is found but iv_video_play is absent, id still holds R.id.iv_video_play when the
    // block is left, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
