/*
 * Declares the typed view fields and the viewModel variable for the match screen's data-binding
 * layout, and leaves variable setting and update logic to a concrete subclass. Every inflate and
 * bind overload ends in a ViewDataBinding helper called with R.layout.fragment_match, and the
 * result is cast to this type. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), so they differ from the deprecated ones only in that
 * default. Callers read views through the public final fields and supply data through
 * setViewModel, which the subclass uses to schedule refreshes of the bound views.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;
import com.chat.cora.main.fragment.match.MatchViewModel;
import com.chat.cora.match.view.MatchHostHeaderBanner;

public abstract class FragmentMatchBinding extends ViewDataBinding {
  @NonNull
  public final MatchHostHeaderBanner banner;

  @NonNull
  public final ConstraintLayout clFreeContainer;

  @NonNull
  public final ConstraintLayout clMatchTimes;

  @NonNull
  public final ConstraintLayout clRecoverDuration;

  @NonNull
  public final LottieAnimationView ivMatch;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final LinearLayout llMatchPeople;

  @NonNull
  public final LinearLayout llRechargeVip;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFreeChance;

  @NonNull
  public final TextView tvFreeMatch;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchPeople;

  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTap;

  @NonNull
  public final TextView vipPrice;

  @Bindable
  protected MatchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the superclass
   * sizes its listener slots from it. The view arguments are stored as given, in the same order as
   * the fields.
   */
  protected FragmentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MatchHostHeaderBanner banner, ConstraintLayout clFreeContainer,
      ConstraintLayout clMatchTimes, ConstraintLayout clRecoverDuration,
      LottieAnimationView ivMatch, LinearLayout llBalance, LinearLayout llMatch,
      LinearLayout llMatchPeople, LinearLayout llRechargeVip, ConstraintLayout root,
      TextView tvCoin, TextView tvFreeChance, TextView tvFreeMatch, TextView tvHour,
      TextView tvMatch, TextView tvMatchCount, TextView tvMatchPeople, TextView tvMatchPrice,
      TextView tvMinute, TextView tvSecond, TextView tvSubscribe, TextView tvTap,
      TextView vipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clFreeContainer = clFreeContainer;
    this.clMatchTimes = clMatchTimes;
    this.clRecoverDuration = clRecoverDuration;
    this.ivMatch = ivMatch;
    this.llBalance = llBalance;
    this.llMatch = llMatch;
    this.llMatchPeople = llMatchPeople;
    this.llRechargeVip = llRechargeVip;
    this.root = root;
    this.tvCoin = tvCoin;
    this.tvFreeChance = tvFreeChance;
    this.tvFreeMatch = tvFreeMatch;
    this.tvHour = tvHour;
    this.tvMatch = tvMatch;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchPeople = tvMatchPeople;
    this.tvMatchPrice = tvMatchPrice;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSubscribe = tvSubscribe;
    this.tvTap = tvTap;
    this.vipPrice = vipPrice;
  }

  /**
   * Abstract so the implementation can both store the model and mark the binding dirty; assigning
   * mViewModel alone would not cause the views to refresh.
   */
  public abstract void setViewModel(@Nullable MatchViewModel viewModel);

  @Nullable
  public MatchViewModel getViewModel() {
    // Null until setViewModel is called with a model, and null again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_match, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_match, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, null, false, component);
  }

  public static FragmentMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_match; the cast assumes the binding found for that
    // layout is of this type.
    return (FragmentMatchBinding)bind(component, view, R.layout.fragment_match);
  }
}
