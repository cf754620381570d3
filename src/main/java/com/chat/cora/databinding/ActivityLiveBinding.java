/*
 * Holds typed references to the views of the activity_live layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * every required id under the root, in the alphabetical order of the field names. It builds the
 * object through the private constructor only when all of them are found; otherwise it throws,
 * naming the first id that was absent. The instance keeps no state beyond these final references,
 * and getRoot returns the same ConstraintLayout that is also exposed as main.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.chat.cora.base.view.VideoReportLayout;
import com.chat.cora.match.view.FloatVideoReportLayout;
import com.chat.cora.message.view.GiftView;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and main refers to the same object, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText etSend;

  /**
   * Declared as the app's FloatVideoReportLayout, so the view under fl_local must be that class or
   * a subclass. Otherwise the implicit cast of the generic lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FloatVideoReportLayout flLocal;

  /**
   * Same type rule as flLocal: the view under fl_remote must be a VideoReportLayout, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final VideoReportLayout flRemote;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final GiftView ivGift;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUnmuteLocal;

  @NonNull
  public final ImageView ivUnmuteRemote;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llBottomInput;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPayHint;

  /**
   * Same object as rootView; bind assigns it the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPayHint;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null
   * there.
   */
  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveInfo, @NonNull ConstraintLayout clTitle,
      @NonNull TextView counter, @NonNull EditText etSend, @NonNull FloatVideoReportLayout flLocal,
      @NonNull VideoReportLayout flRemote, @NonNull ImageView imgCountry,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivClose,
      @NonNull ImageView ivFollow, @NonNull GiftView ivGift, @NonNull ImageView ivReport,
      @NonNull ImageView ivSend, @NonNull ImageView ivUnmuteLocal,
      @NonNull ImageView ivUnmuteRemote, @NonNull ImageView ivVideo, @NonNull LinearLayout linTime,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llBottomInput,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llCountry, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llPayHint,
      @NonNull ConstraintLayout main, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvCoin, @NonNull TextView tvCountDown, @NonNull TextView tvFollow,
      @NonNull TextView tvNickname, @NonNull TextView tvPayHint) {
    this.rootView = rootView;
    this.clLiveInfo = clLiveInfo;
    this.clTitle = clTitle;
    this.counter = counter;
    this.etSend = etSend;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivReport = ivReport;
    this.ivSend = ivSend;
    this.ivUnmuteLocal = ivUnmuteLocal;
    this.ivUnmuteRemote = ivUnmuteRemote;
    this.ivVideo = ivVideo;
    this.linTime = linTime;
    this.llAge = llAge;
    this.llBottomInput = llBottomInput;
    this.llCoin = llCoin;
    this.llCountry = llCountry;
    this.llFollow = llFollow;
    this.llInput = llInput;
    this.llPayHint = llPayHint;
    this.main = main;
    this.playerView = playerView;
    this.rvMessage = rvMessage;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvCoin = tvCoin;
    this.tvCountDown = tvCountDown;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvPayHint = tvPayHint;

  }

  /**
   * Returns the layout root typed as ConstraintLayout, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere. The caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build LayoutParams for the root, and
   * attaching is done separately by addView. parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the LayoutParams built from parent
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_live or an equivalent tree: every id looked up here must
   * exist below it with a compatible view type, and the root must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Lookups run in the alphabetical order of the field names, so when several views are absent
    // the error names the earliest one. For example, with cl_title and tv_age both missing, the
    // message names cl_title.
    missingId: {
      id = R.id.cl_live_info;
      // findChildViewById returns null instead of throwing when the id is absent, which lets each
      // step test the result and break out.
      ConstraintLayout clLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLiveInfo == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fl_local;
      FloatVideoReportLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      VideoReportLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      GiftView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_unmute_local;
      ImageView ivUnmuteLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivUnmuteLocal == null) {
        break missingId;
      }

      id = R.id.iv_unmute_remote;
      ImageView ivUnmuteRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivUnmuteRemote == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_bottom_input;
      LinearLayout llBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInput == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_pay_hint;
      LinearLayout llPayHint = ViewBindings.findChildViewById(rootView, id);
      if (llPayHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens before
      // playerView and the later ids are checked, so a missing view after this point is reported
      // only for a ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      TextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root is passed twice, as rootView and
      // as main.
      return new ActivityLiveBinding((ConstraintLayout) rootView, clLiveInfo, clTitle, counter,
          etSend, flLocal, flRemote, imgCountry, ivAvatar, ivCameraSwitch, ivClose, ivFollow,
          ivGift, ivReport, ivSend, ivUnmuteLocal, ivUnmuteRemote, ivVideo, linTime, llAge,
          llBottomInput, llCoin, llCountry, llFollow, llInput, llPayHint, main, playerView,
          rvMessage, tvAge, tvArea, tvCoin, tvCountDown, tvFollow, tvNickname, tvPayHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resource name appended; a
    // missing tv_pay_hint, for example, yields a message ending in id/tv_pay_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
