/*
 * Binds the fragment_call_follow_list layout: a FrameLayout root with a SmartRefreshLayout, a
 * RecyclerView and an included placeholder layout. bind finds each one by ID below the root. For
 * the placeholder, it builds an IncludePlaceHolderBinding from the found view, so callers reach
 * the placeholder's views through the placeholder field.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCallFollowListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view found under R.id.placeholder, not a view itself.
   */
  @NonNull
  public final IncludePlaceHolderBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  private FragmentCallFollowListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludePlaceHolderBinding placeholder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMessageList) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvMessageList = rvMessageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root for bind. The parent, if given,
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallFollowListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The nested binding is built right away, before the next lookup. An exception from it
      // therefore ends this bind before refreshLayout and rvMessageList are checked.
      IncludePlaceHolderBinding binding_placeholder = IncludePlaceHolderBinding.bind(placeholder);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentCallFollowListBinding((FrameLayout) rootView, binding_placeholder,
          refreshLayout, rvMessageList);
    }
    // Only a break leads here. For example, if placeholder and refreshLayout are found but
    // rv_message_list is not, id is R.id.rv_message_list and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
