/*
 * Collects typed references to the host detail layout's views under one ConstraintLayout root:
 * further ConstraintLayouts, ImageViews, LinearLayouts, TextViews, two RecyclerViews, a TabLayout,
 * a ViewPager2, a CoordinatorLayout and two plain Views. Callers either inflate through one of the
 * inflate overloads or pass an already inflated root to bind, and both paths run through bind. It
 * looks up each child by id in a fixed sequence and builds the instance only when none is missing;
 * the first missing view aborts with an exception naming its resource. The resulting object only
 * holds references and changes no view state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind because the constructor is private, so every public field is final
 * and non-null once bind returns.
 */
public final class ActivityHostDetailBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object here and to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llImpression;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVipVideo;

  @NonNull
  public final LinearLayout llWhatsApp;

  /**
   * Not found by id: bind fills it with the cast root, so main and rootView are always the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as CoordinatorLayout, so whatever the layout puts under this id must be that class or
   * a subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout nestedScrollView;

  @NonNull
  public final TextView realPrice;

  /**
   * bind does no configuration, so adapters and layout managers for this and rvImpression are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvImpression;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View split;

  @NonNull
  public final View split2;

  /**
   * TabLayout comes from the Material Components library; the view under this id must be a
   * TabLayout or subclass.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textFollows;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvImpression;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealPerMin;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWhatsApp;

  /**
   * Typed as ViewPager2, which the older ViewPager does not extend, so a layout using the older
   * class here makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView vipPrice;

  /**
   * Plain assignment with no null checks, since bind, its only caller, has already rejected every
   * null lookup.
   */
  private ActivityHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
      @NonNull ImageView ivFollow, @NonNull ImageView ivLevel, @NonNull ImageView ivMore,
      @NonNull ImageView ivState, @NonNull LinearLayout llChat, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llImpression, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVipVideo, @NonNull LinearLayout llWhatsApp,
      @NonNull ConstraintLayout main, @NonNull CoordinatorLayout nestedScrollView,
      @NonNull TextView realPrice, @NonNull RecyclerView rvGift, @NonNull RecyclerView rvImpression,
      @NonNull View split, @NonNull View split2, @NonNull TabLayout tab,
      @NonNull TextView textFollows, @NonNull TextView tvAddress, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvChat, @NonNull TextView tvFollow,
      @NonNull TextView tvGift, @NonNull TextView tvId, @NonNull TextView tvImpression,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLevel, @NonNull TextView tvNickname,
      @NonNull TextView tvRealPerMin, @NonNull TextView tvVideo, @NonNull TextView tvWhatsApp,
      @NonNull ViewPager2 viewpager, @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clToolbar = clToolbar;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivFollow = ivFollow;
    this.ivLevel = ivLevel;
    this.ivMore = ivMore;
    this.ivState = ivState;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.llGender = llGender;
    this.llGift = llGift;
    this.llImpression = llImpression;
    this.llVideo = llVideo;
    this.llVipVideo = llVipVideo;
    this.llWhatsApp = llWhatsApp;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.realPrice = realPrice;
    this.rvGift = rvGift;
    this.rvImpression = rvImpression;
    this.split = split;
    this.split2 = split2;
    this.tab = tab;
    this.textFollows = textFollows;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvId = tvId;
    this.tvImpression = tvImpression;
    this.tvIntroduce = tvIntroduce;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvRealPerMin = tvRealPerMin;
    this.tvVideo = tvVideo;
    this.tvWhatsApp = tvWhatsApp;
    this.viewpager = viewpager;
    this.vipPrice = vipPrice;
  }

  /**
   * Returns ConstraintLayout, narrower than the View the interface asks for, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root gets no parent-derived layout
   * parameters and is never added anywhere.
   */
  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: with true, LayoutInflater would return the parent instead of
    // the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_host_detail, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView ran, the inflated root stays in the parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * carry every required id.
   */
  @NonNull
  public static ActivityHostDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block is a single failure exit: every null lookup breaks to the throw after it
    // and skips the constructor, so a partial set of views is never returned.
    missingId: {
      // Lookups run in this order and stop at the first null; if cl_header and tv_age were both
      // missing, only cl_header would be reported.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_impression;
      LinearLayout llImpression = ViewBindings.findChildViewById(rootView, id);
      if (llImpression == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_vip_video;
      LinearLayout llVipVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVipVideo == null) {
        break missingId;
      }

      id = R.id.ll_whats_app;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      // Cast rather than looked up, so id keeps its last value; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The generic lookup casts to the declared type, so a view of another class under this id
      // raises ClassCastException instead of taking the missing-id path.
      id = R.id.nestedScrollView;
      CoordinatorLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.real_price;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_impression;
      RecyclerView rvImpression = ViewBindings.findChildViewById(rootView, id);
      if (rvImpression == null) {
        break missingId;
      }

      // split and split2 are requested as plain View, so for these two ids only presence is
      // checked, never class.
      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_follows;
      TextView textFollows = ViewBindings.findChildViewById(rootView, id);
      if (textFollows == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_impression;
      TextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_real_per_min;
      TextView tvRealPerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPerMin == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_whats_app;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Last lookup; its id is the one reported when this view alone is missing.
      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivityHostDetailBinding((ConstraintLayout) rootView, clHeader, clToolbar,
          ivAvatar, ivClose, ivCoin, ivFollow, ivLevel, ivMore, ivState, llChat, llFollow, llGender,
          llGift, llImpression, llVideo, llVipVideo, llWhatsApp, main, nestedScrollView, realPrice,
          rvGift, rvImpression, split, split2, tab, textFollows, tvAddress, tvAge, tvArea, tvChat,
          tvFollow, tvGift, tvId, tvImpression, tvIntroduce, tvLevel, tvNickname, tvRealPerMin,
          tvVideo, tvWhatsApp, viewpager, vipPrice);
    }
    // getResourceName turns the last id assigned above into its package:type/name form, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and so out of both inflate overloads; callers see a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
