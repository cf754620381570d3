/*
 * Binds the my_input_panel layout, which has fifteen child views: an EditText, six ImageViews,
 * five TextViews, a nested ConstraintLayout, a LinearLayout and a RelativeLayout. inflate creates
 * the tree and passes its root to bind. bind searches for each child by id in constructor order
 * and builds the binding only when all fifteen are found, so no field is ever null. The root is
 * reachable only through getRoot.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class MyInputPanelBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it, and it returns the same ConstraintLayout that
   * bind cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editBtn;

  /**
   * A nested ConstraintLayout found by id, distinct from the root, which is of the same class.
   */
  @NonNull
  public final ConstraintLayout inputPanelAddOrSend;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  @NonNull
  public final ImageView inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView pressToSpeechBtn;

  @NonNull
  public final RelativeLayout rlEmoji;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvVoice;

  private MyInputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editBtn,
      @NonNull ConstraintLayout inputPanelAddOrSend, @NonNull ImageView inputPanelEmojiBtn,
      @NonNull ImageView inputPanelSendBtn, @NonNull ImageView inputPanelVoiceToggle,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivGift, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llTab, @NonNull TextView pressToSpeechBtn,
      @NonNull RelativeLayout rlEmoji, @NonNull TextView tvAlbum, @NonNull TextView tvEmoji,
      @NonNull TextView tvVideoCall, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputPanelAddOrSend = inputPanelAddOrSend;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.ivAlbum = ivAlbum;
    this.ivGift = ivGift;
    this.ivVideo = ivVideo;
    this.llTab = llTab;
    this.pressToSpeechBtn = pressToSpeechBtn;
    this.rlEmoji = rlEmoji;
    this.tvAlbum = tvAlbum;
    this.tvEmoji = tvEmoji;
    this.tvVideoCall = tvVideoCall;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it,
    // and returns the root itself for bind. A request to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.my_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInputPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a null result breaks to the throw with id naming that view.
    // For example, with edit_btn found and input_panel_add_or_send missing, only those two lookups
    // run and the message names input_panel_add_or_send.
    missingId: {
      id = R.id.edit_btn;
      // Each assignment carries an implicit cast from the generic lookup. A view with the right id
      // but a different class therefore throws ClassCastException rather than
      // NullPointerException.
      EditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_or_send;
      ConstraintLayout inputPanelAddOrSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      ImageView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.rl_emoji;
      RelativeLayout rlEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // All fifteen lookups passed, and the arguments go in the same order as the constructor's
      // fields.
      return new MyInputPanelBinding((ConstraintLayout) rootView, editBtn, inputPanelAddOrSend,
          inputPanelEmojiBtn, inputPanelSendBtn, inputPanelVoiceToggle, ivAlbum, ivGift, ivVideo,
          llTab, pressToSpeechBtn, rlEmoji, tvAlbum, tvEmoji, tvVideoCall, tvVoice);
    }
    // Resolves the failed int id to its resource name, so the message identifies which of the
    // fifteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
