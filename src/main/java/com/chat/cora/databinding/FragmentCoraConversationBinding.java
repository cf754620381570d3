/*
 * Binds the fragment_cora_conversation layout under a ConstraintLayout root. The layout holds a
 * message RecyclerView, a SmartRefreshLayout, a first-recharge FrameLayout and TextView, and two
 * included layouts wrapped as nested bindings, MyInputPanelBinding and ItemMessageTipBinding. bind
 * checks the children in order of their ID names and builds each nested binding as soon as its
 * view is found. The first absent ID ends the process with a NullPointerException, so callers
 * never receive an object with a null field.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoraConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the view found under R.id.bottom_input_panel; the panel's inner views are
   * reached through it.
   */
  @NonNull
  public final MyInputPanelBinding bottomInputPanel;

  @NonNull
  public final FrameLayout flFirstRecharge;

  /**
   * A nested binding built from the view found under R.id.include_vip_tip, not a plain view.
   */
  @NonNull
  public final ItemMessageTipBinding includeVipTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvFirstRecharge;

  private FragmentCoraConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyInputPanelBinding bottomInputPanel, @NonNull FrameLayout flFirstRecharge,
      @NonNull ItemMessageTipBinding includeVipTip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvFirstRecharge) {
    this.rootView = rootView;
    this.bottomInputPanel = bottomInputPanel;
    this.flFirstRecharge = flFirstRecharge;
    this.includeVipTip = includeVipTip;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
    this.tvFirstRecharge = tvFirstRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get the layout type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentCoraConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoraConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root for bind instead of the parent.
    // Attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cora_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoraConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_input_panel;
      View bottomInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputPanel == null) {
        break missingId;
      }
      // Built before fl_first_recharge is looked up, so an exception raised inside
      // MyInputPanelBinding.bind ends this call before any later ID is checked.
      MyInputPanelBinding binding_bottomInputPanel = MyInputPanelBinding.bind(bottomInputPanel);

      id = R.id.fl_first_recharge;
      FrameLayout flFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRecharge == null) {
        break missingId;
      }

      id = R.id.include_vip_tip;
      View includeVipTip = ViewBindings.findChildViewById(rootView, id);
      if (includeVipTip == null) {
        break missingId;
      }
      // The same pattern: the found view is passed to ItemMessageTipBinding.bind and kept only as
      // that binding, not as a plain View.
      ItemMessageTipBinding binding_includeVipTip = ItemMessageTipBinding.bind(includeVipTip);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      // This runs only after all six lookups have passed; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentCoraConversationBinding((ConstraintLayout) rootView, binding_bottomInputPanel,
          flFirstRecharge, binding_includeVipTip, refreshLayout, rvMessage, tvFirstRecharge);
    }
    // id holds the last ID tried. For example, a layout that lacks only tv_first_recharge passes
    // the five earlier checks, and R.id.tv_first_recharge is the resource named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
