/*
 * Binds the fragment_main layout, a ConstraintLayout root with twenty-six required children: seven
 * TextViews, six ImageViews, four FrameLayouts, four LottieAnimationViews, two ConstraintLayouts,
 * one LinearLayout, one TabLayout and one ViewPager2. Callers either inflate the layout, which
 * passes the new root to bind, or call bind on an existing tree. bind looks up the children one at
 * a time in order of their ID names and keeps the ID being tried in a local, so a failure can name
 * it. The object is built only after every child is found, and each public final field is set
 * exactly once.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callCard;

  @NonNull
  public final FrameLayout clVip;

  @NonNull
  public final ConstraintLayout conFreeCall;

  @NonNull
  public final ConstraintLayout conNotice;

  @NonNull
  public final FrameLayout flFirstRecharge;

  @NonNull
  public final FrameLayout flWhoSeeMe;

  @NonNull
  public final ImageView hangUp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNotice;

  /**
   * One of four LottieAnimationView fields, with ivFirstRecharge, ivTurnable and ivVip; the type
   * comes from the Lottie library.
   */
  @NonNull
  public final LottieAnimationView ivCoin;

  @NonNull
  public final LottieAnimationView ivFirstRecharge;

  @NonNull
  public final LottieAnimationView ivTurnable;

  @NonNull
  public final LottieAnimationView ivVip;

  @NonNull
  public final FrameLayout llCoin;

  @NonNull
  public final LinearLayout llMatching;

  @NonNull
  public final ImageView matchAvatar;

  /**
   * TabLayout comes from the Material components library, not from the platform widgets.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textNoticeText;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final TextView tvCallTimes;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvFreeCall;

  @NonNull
  public final TextView tvWhoSeeMe;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The arguments follow the same order as the lookups in bind. Many of them share a type, so
   * swapping two TextViews or two ImageViews would still compile but would store views in the
   * wrong fields.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callCard,
      @NonNull FrameLayout clVip, @NonNull ConstraintLayout conFreeCall,
      @NonNull ConstraintLayout conNotice, @NonNull FrameLayout flFirstRecharge,
      @NonNull FrameLayout flWhoSeeMe, @NonNull ImageView hangUp, @NonNull ImageView imgClose,
      @NonNull ImageView imgNotice, @NonNull LottieAnimationView ivCoin,
      @NonNull LottieAnimationView ivFirstRecharge, @NonNull LottieAnimationView ivTurnable,
      @NonNull LottieAnimationView ivVip, @NonNull FrameLayout llCoin,
      @NonNull LinearLayout llMatching, @NonNull ImageView matchAvatar,
      @NonNull TabLayout tabLayout, @NonNull TextView textNoticeText, @NonNull TextView textVip,
      @NonNull TextView tvCallTimes, @NonNull TextView tvCoin, @NonNull TextView tvFirstRecharge,
      @NonNull TextView tvFreeCall, @NonNull TextView tvWhoSeeMe, @NonNull ImageView userAvatar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.callCard = callCard;
    this.clVip = clVip;
    this.conFreeCall = conFreeCall;
    this.conNotice = conNotice;
    this.flFirstRecharge = flFirstRecharge;
    this.flWhoSeeMe = flWhoSeeMe;
    this.hangUp = hangUp;
    this.imgClose = imgClose;
    this.imgNotice = imgNotice;
    this.ivCoin = ivCoin;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivTurnable = ivTurnable;
    this.ivVip = ivVip;
    this.llCoin = llCoin;
    this.llMatching = llMatching;
    this.matchAvatar = matchAvatar;
    this.tabLayout = tabLayout;
    this.textNoticeText = textNoticeText;
    this.textVip = textVip;
    this.tvCallTimes = tvCallTimes;
    this.tvCoin = tvCoin;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvFreeCall = tvFreeCall;
    this.tvWhoSeeMe = tvWhoSeeMe;
    this.userAvatar = userAvatar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // constraint-layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes, because it has nothing
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, so bind
    // receives the right view. The root is attached afterwards only when asked, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each search, so at any break it names the view that was just searched
      // for and not found.
      id = R.id.call_card;
      ImageView callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      // The generic lookup is cast to the declared type at this assignment. If the view under
      // R.id.cl_vip is not a FrameLayout, a ClassCastException is thrown here instead of the
      // missing-view error. The same holds for every lookup below.
      FrameLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.con_free_call;
      ConstraintLayout conFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (conFreeCall == null) {
        break missingId;
      }

      id = R.id.con_notice;
      ConstraintLayout conNotice = ViewBindings.findChildViewById(rootView, id);
      if (conNotice == null) {
        break missingId;
      }

      id = R.id.fl_first_recharge;
      FrameLayout flFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRecharge == null) {
        break missingId;
      }

      id = R.id.fl_who_see_me;
      FrameLayout flWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (flWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.hang_up;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      // The first of four Lottie lookups; each fails the same way if its ID is absent or holds a
      // view of another type.
      LottieAnimationView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      LottieAnimationView ivFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_turnable;
      LottieAnimationView ivTurnable = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnable == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      LottieAnimationView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      FrameLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_matching;
      LinearLayout llMatching = ViewBindings.findChildViewById(rootView, id);
      if (llMatching == null) {
        break missingId;
      }

      id = R.id.match_avatar;
      ImageView matchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (matchAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Found like any other child; this field's declared type is the Material TabLayout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_notice_text;
      TextView textNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeText == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.tv_call_times;
      TextView tvCallTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimes == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tv_free_call;
      TextView tvFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCall == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me;
      TextView tvWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The last lookup. A failure here means all twenty-five earlier children were present.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The root must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, callCard, clVip, conFreeCall,
          conNotice, flFirstRecharge, flWhoSeeMe, hangUp, imgClose, imgNotice, ivCoin,
          ivFirstRecharge, ivTurnable, ivVip, llCoin, llMatching, matchAvatar, tabLayout,
          textNoticeText, textVip, tvCallTimes, tvCoin, tvFirstRecharge, tvFreeCall, tvWhoSeeMe,
          userAvatar, viewpager);
    }
    // Only a break leads here. For example, if every view up to tv_coin is present but
    // tv_first_recharge is absent, execution breaks at the twenty-second lookup with id equal to
    // R.id.tv_first_recharge, that name goes into the message, and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, so the
    // message text is what identifies which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
