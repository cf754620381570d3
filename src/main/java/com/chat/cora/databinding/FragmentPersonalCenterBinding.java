/*
 * Declares the data-binding class for fragment_personal_center: public final references to its
 * views plus a bindable PersonalViewModel slot. Unlike the plain ViewBinding classes such as
 * FragmentMessageListBinding, it does no lookups itself. Its constructor only stores views it is
 * handed, and every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout id. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones that take a component explicitly. The class is abstract, so
 * setViewModel is left to a subclass, while getViewModel reads the shared mViewModel field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chat.cora.R;
import com.chat.cora.base.view.MarqueeTv;
import com.chat.cora.main.fragment.personal.PersonalViewModel;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clPersonalInfo;

  @NonNull
  public final ConstraintLayout clSignJh;

  @NonNull
  public final ConstraintLayout clSignTotal;

  @NonNull
  public final ConstraintLayout clVipSign;

  @NonNull
  public final ImageView iconCoinTomorrow;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChat1;

  @NonNull
  public final ImageView ivChat2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVipIc;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llBecomeHost;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCoinHistory;

  @NonNull
  public final LinearLayout llGoogleLogin;

  @NonNull
  public final LinearLayout llOpenVip1;

  @NonNull
  public final LinearLayout llOpenVip2;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout lyWhoSeeMe;

  @NonNull
  public final MarqueeTv mtvPrivilDetail;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvBecomeHost;

  @NonNull
  public final TextView tvCardTodayCount;

  @NonNull
  public final TextView tvCardTomorrowCount;

  @NonNull
  public final TextView tvCardTotalCount;

  @NonNull
  public final TextView tvChatTodayCount;

  @NonNull
  public final TextView tvChatTomorrowCount;

  @NonNull
  public final TextView tvChatTotalCount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinHistory;

  @NonNull
  public final TextView tvCoinToday;

  @NonNull
  public final TextView tvCoinTodayCount;

  @NonNull
  public final TextView tvCoinTomorrow;

  @NonNull
  public final TextView tvCoinTomorrowCount;

  @NonNull
  public final TextView tvCoinTotal;

  @NonNull
  public final TextView tvCoinTotalCount;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDetailedLevel;

  @NonNull
  public final TextView tvFreeCall;

  @NonNull
  public final TextView tvFreeCallNum;

  @NonNull
  public final TextView tvFreeChat;

  @NonNull
  public final TextView tvFreeChatNum;

  @NonNull
  public final TextView tvHeaderVipLevel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrivil;

  @NonNull
  public final TextView tvRewardTask;

  @NonNull
  public final TextView tvSche;

  @NonNull
  public final TextView tvScheDetail;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvToNext;

  @NonNull
  public final TextView tvVipExpire;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvWhoSeeMe;

  @NonNull
  public final ImageView vipCardBg;

  @Bindable
  protected PersonalViewModel mViewModel;

  protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLevel, ConstraintLayout clPersonalInfo, ConstraintLayout clSignJh,
      ConstraintLayout clSignTotal, ConstraintLayout clVipSign, ImageView iconCoinTomorrow,
      ImageView image1, ImageView image2, ImageView image3, ImageView imgCopy, ImageView ivArrow,
      ImageView ivAvatar, ImageView ivCard, ImageView ivCard1, ImageView ivCard2, ImageView ivChat,
      ImageView ivChat1, ImageView ivChat2, ImageView ivMore, ImageView ivNavigate,
      ImageView ivStar, ImageView ivVipIc, ImageView ivVipLevel, ImageView ivVipTag,
      LinearLayout llBecomeHost, ConstraintLayout llCard, LinearLayout llCoin,
      LinearLayout llCoinHistory, LinearLayout llGoogleLogin, LinearLayout llOpenVip1,
      LinearLayout llOpenVip2, LinearLayout llReward, LinearLayout lyWhoSeeMe,
      MarqueeTv mtvPrivilDetail, SwipeRefreshLayout refresh, TextView tvBecomeHost,
      TextView tvCardTodayCount, TextView tvCardTomorrowCount, TextView tvCardTotalCount,
      TextView tvChatTodayCount, TextView tvChatTomorrowCount, TextView tvChatTotalCount,
      TextView tvCoin, TextView tvCoinCount, TextView tvCoinHistory, TextView tvCoinToday,
      TextView tvCoinTodayCount, TextView tvCoinTomorrow, TextView tvCoinTomorrowCount,
      TextView tvCoinTotal, TextView tvCoinTotalCount, TextView tvCustomerService,
      TextView tvDetailedLevel, TextView tvFreeCall, TextView tvFreeCallNum, TextView tvFreeChat,
      TextView tvFreeChatNum, TextView tvHeaderVipLevel, TextView tvId, TextView tvLevel,
      TextView tvNextLevel, TextView tvNickname, TextView tvPrivil, TextView tvRewardTask,
      TextView tvSche, TextView tvScheDetail, TextView tvSetting, TextView tvSignIn,
      TextView tvToNext, TextView tvVipExpire, TextView tvVipLevel, TextView tvWhoSeeMe,
      ImageView vipCardBg) {
    // The root view is held by ViewDataBinding, not by a field here, unlike the plain bindings,
    // which keep their own rootView; the component and local field count go to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLevel = clLevel;
    this.clPersonalInfo = clPersonalInfo;
    this.clSignJh = clSignJh;
    this.clSignTotal = clSignTotal;
    this.clVipSign = clVipSign;
    this.iconCoinTomorrow = iconCoinTomorrow;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgCopy = imgCopy;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCard = ivCard;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivChat = ivChat;
    this.ivChat1 = ivChat1;
    this.ivChat2 = ivChat2;
    this.ivMore = ivMore;
    this.ivNavigate = ivNavigate;
    this.ivStar = ivStar;
    this.ivVipIc = ivVipIc;
    this.ivVipLevel = ivVipLevel;
    this.ivVipTag = ivVipTag;
    this.llBecomeHost = llBecomeHost;
    this.llCard = llCard;
    this.llCoin = llCoin;
    this.llCoinHistory = llCoinHistory;
    this.llGoogleLogin = llGoogleLogin;
    this.llOpenVip1 = llOpenVip1;
    this.llOpenVip2 = llOpenVip2;
    this.llReward = llReward;
    this.lyWhoSeeMe = lyWhoSeeMe;
    this.mtvPrivilDetail = mtvPrivilDetail;
    this.refresh = refresh;
    this.tvBecomeHost = tvBecomeHost;
    this.tvCardTodayCount = tvCardTodayCount;
    this.tvCardTomorrowCount = tvCardTomorrowCount;
    this.tvCardTotalCount = tvCardTotalCount;
    this.tvChatTodayCount = tvChatTodayCount;
    this.tvChatTomorrowCount = tvChatTomorrowCount;
    this.tvChatTotalCount = tvChatTotalCount;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinHistory = tvCoinHistory;
    this.tvCoinToday = tvCoinToday;
    this.tvCoinTodayCount = tvCoinTodayCount;
    this.tvCoinTomorrow = tvCoinTomorrow;
    this.tvCoinTomorrowCount = tvCoinTomorrowCount;
    this.tvCoinTotal = tvCoinTotal;
    this.tvCoinTotalCount = tvCoinTotalCount;
    this.tvCustomerService = tvCustomerService;
    this.tvDetailedLevel = tvDetailedLevel;
    this.tvFreeCall = tvFreeCall;
    this.tvFreeCallNum = tvFreeCallNum;
    this.tvFreeChat = tvFreeChat;
    this.tvFreeChatNum = tvFreeChatNum;
    this.tvHeaderVipLevel = tvHeaderVipLevel;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvNickname = tvNickname;
    this.tvPrivil = tvPrivil;
    this.tvRewardTask = tvRewardTask;
    this.tvSche = tvSche;
    this.tvScheDetail = tvScheDetail;
    this.tvSetting = tvSetting;
    this.tvSignIn = tvSignIn;
    this.tvToNext = tvToNext;
    this.tvVipExpire = tvVipExpire;
    this.tvVipLevel = tvVipLevel;
    this.tvWhoSeeMe = tvWhoSeeMe;
    this.vipCardBg = vipCardBg;
  }

  /**
   * Abstract here, so the concrete subclass decides how the model is stored; getViewModel reflects
   * a call only if that subclass writes mViewModel.
   */
  public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

  @Nullable
  public PersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated entry point: it supplies DataBindingUtil's default component and forwards
    // to the deprecated overload below, which does the work.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag go straight to inflateInternal. The plain bindings instead always
    // inflate detached and attach by hand.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component-taking overload with the default component, so a
    // public call ends up on a deprecated path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root is created detached with no parent layout
    // params.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View view) {
    // Same pattern as inflate: adds the default component and defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's protected static bind, not to this overload, because
    // its arguments come in the order component, view, layout id; the result is cast back to this
    // type.
    return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
  }
}
