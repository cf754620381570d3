/*
 * Binds the conversation list screen: inflate builds R.layout.rc_conversationlist_fragment, and
 * bind collects its views into one immutable holder. Two included sub-layouts are bound by
 * delegating to ItemMessageCustomerBinding.bind and ItemWhoSeeMeBinding.bind, so their children
 * are reached through those nested bindings rather than directly. The LinearLayout root also
 * serves as llConversationList. bind either returns a holder whose public fields are all non-null
 * or throws, naming the first required view it could not find.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding object, not the included view. The included root is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final ItemMessageCustomerBinding includeCustomerService;

  @NonNull
  public final ItemWhoSeeMeBinding includeWhoSeeMe;

  @NonNull
  public final LinearLayout llConversationList;

  @NonNull
  public final RecyclerView rcConversationList;

  @NonNull
  public final View rcConversationlistNoticeContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMessageCustomerBinding includeCustomerService,
      @NonNull ItemWhoSeeMeBinding includeWhoSeeMe, @NonNull LinearLayout llConversationList,
      @NonNull RecyclerView rcConversationList, @NonNull View rcConversationlistNoticeContainer,
      @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.includeCustomerService = includeCustomerService;
    this.includeWhoSeeMe = includeWhoSeeMe;
    this.llConversationList = llConversationList;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, because attaching is done below with
    // addView. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.include_customer_service;
      View includeCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (includeCustomerService == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the included
      // layout therefore throws from that binding first, even if later ids in this layout are also
      // absent.
      ItemMessageCustomerBinding binding_includeCustomerService = ItemMessageCustomerBinding.bind(includeCustomerService);

      id = R.id.include_who_see_me;
      View includeWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (includeWhoSeeMe == null) {
        break missingId;
      }
      ItemWhoSeeMeBinding binding_includeWhoSeeMe = ItemWhoSeeMeBinding.bind(includeWhoSeeMe);

      // Not looked up. The root is cast and reused, so llConversationList and getRoot are the same
      // LinearLayout. Any other root type fails here with ClassCastException.
      LinearLayout llConversationList = (LinearLayout) rootView;

      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      // Typed as a plain View, so any view class under this id satisfies the lookup.
      View rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcConversationlistFragmentBinding((LinearLayout) rootView,
          binding_includeCustomerService, binding_includeWhoSeeMe, llConversationList,
          rcConversationList, rcConversationlistNoticeContainer, rcRefresh);
    }
    // Reached only by a break, with id holding the last id assigned. For example, if both includes
    // and rc_conversation_list are found but rc_conversationlist_notice_container is absent, the
    // message names that id, and rc_refresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
