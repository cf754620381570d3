/*
 * Inflates the rc_voice_message_item layout and wraps its ConstraintLayout root together with
 * three child views: a duration TextView and two ImageViews for the receive and send players. Both
 * inflate overloads end in bind, which looks the children up by id in a fixed order. If any child
 * is absent, bind throws with the resource name of the first missing id.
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

public final class RcVoiceMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final ImageView rcReceivePlayer;

  @NonNull
  public final ImageView rcSendPlayer;

  private RcVoiceMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playDuration, @NonNull ImageView rcReceivePlayer,
      @NonNull ImageView rcSendPlayer) {
    this.rootView = rootView;
    this.playDuration = playDuration;
    this.rcReceivePlayer = rcReceivePlayer;
    this.rcSendPlayer = rcSendPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false), even when a parent is given; the parent is
    // still used to build the root's LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.rc_voice_message_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and bound views go through the same id lookups as a root handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static RcVoiceMessageItemBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor. For example, if
    // rc_receive_player is absent, the break happens with id == R.id.rc_receive_player, and the
    // exception reports that name.
    missingId: {
      id = R.id.play_duration;
      TextView playDuration = ViewBindings.findChildViewById(rootView, id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.rc_receive_player;
      ImageView rcReceivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rcReceivePlayer == null) {
        break missingId;
      }

      id = R.id.rc_send_player;
      ImageView rcSendPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rcSendPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new RcVoiceMessageItemBinding((ConstraintLayout) rootView, playDuration,
          rcReceivePlayer, rcSendPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
