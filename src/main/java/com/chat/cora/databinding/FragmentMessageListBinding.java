/*
 * Binds the views of the fragment_message_list layout into one object of final references, so
 * callers reach each child without their own lookups. Both inflate overloads inflate the layout
 * detached, attach it by hand if asked, and then pass the root to bind. bind can also be called on
 * a view that is already inflated. bind looks up each required child by id in a fixed order and
 * fails on the first one it cannot find. The two included layouts are held as their own binding
 * objects, and the root itself doubles as the conversation-list container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind gives it the same object it stores in
   * llConversationList.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conFreeMsg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * A nested binding rather than a view, built by ItemMessageCustomerBinding.bind from the view
   * found under include_customer_service.
   */
  @NonNull
  public final ItemMessageCustomerBinding includeCustomerService;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not found by a lookup: bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llConversationList;

  @NonNull
  public final LinearLayout lyWhoSeeMe;

  /**
   * A nested binding built by IncludePlaceHolderBinding.bind from the view found under
   * network_disconnect_layout.
   */
  @NonNull
  public final IncludePlaceHolderBinding networkDisconnectLayout;

  @NonNull
  public final RecyclerView rcConversationList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView tvFreeMsg;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsgTimes;

  @NonNull
  public final TextView tvWhoSeeMe;

  /**
   * Only bind calls this, and only after every lookup has found a view, so no argument reaching
   * here is null.
   */
  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conFreeMsg, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ItemMessageCustomerBinding includeCustomerService,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout llConversationList, @NonNull LinearLayout lyWhoSeeMe,
      @NonNull IncludePlaceHolderBinding networkDisconnectLayout,
      @NonNull RecyclerView rcConversationList, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull TextView tvFreeMsg, @NonNull TextView tvLeft, @NonNull TextView tvMsgTimes,
      @NonNull TextView tvWhoSeeMe) {
    this.rootView = rootView;
    this.conFreeMsg = conFreeMsg;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.includeCustomerService = includeCustomerService;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.llConversationList = llConversationList;
    this.lyWhoSeeMe = lyWhoSeeMe;
    this.networkDisconnectLayout = networkDisconnectLayout;
    this.rcConversationList = rcConversationList;
    this.rcRefresh = rcRefresh;
    this.tvFreeMsg = tvFreeMsg;
    this.tvLeft = tvLeft;
    this.tvMsgTimes = tvMsgTimes;
    this.tvWhoSeeMe = tvWhoSeeMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new layout
    // root and not the parent; attaching is done by hand below so that bind still receives that
    // layout root.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the earliest in this order is reported; e.g. if both iv_arrow and tv_left are absent,
    // the error names iv_arrow.
    missingId: {
      id = R.id.con_free_msg;
      ConstraintLayout conFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (conFreeMsg == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.include_customer_service;
      View includeCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (includeCustomerService == null) {
        break missingId;
      }
      // The nested binding is built only after the null check above, so it never receives a null
      // view.
      ItemMessageCustomerBinding binding_includeCustomerService = ItemMessageCustomerBinding.bind(includeCustomerService);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is cast instead of searched for, which throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout llConversationList = (ConstraintLayout) rootView;

      id = R.id.ly_who_see_me;
      LinearLayout lyWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (lyWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.network_disconnect_layout;
      View networkDisconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkDisconnectLayout == null) {
        break missingId;
      }
      IncludePlaceHolderBinding binding_networkDisconnectLayout = IncludePlaceHolderBinding.bind(networkDisconnectLayout);

      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.tv_free_msg;
      TextView tvFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMsg == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg_times;
      TextView tvMsgTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTimes == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me;
      TextView tvWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMe == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root is cast again here and yields
      // the same object as llConversationList.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, conFreeMsg, image1, image2,
          image3, binding_includeCustomerService, ivArrow, ivMore, llConversationList, lyWhoSeeMe,
          binding_networkDisconnectLayout, rcConversationList, rcRefresh, tvFreeMsg, tvLeft,
          tvMsgTimes, tvWhoSeeMe);
    }
    // Runs only after a break, with id still set to the failed lookup; getResourceName turns the
    // number into its package:type/entry name, so the message shows a readable name ending in
    // something like id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
