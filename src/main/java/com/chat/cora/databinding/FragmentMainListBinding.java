/*
 * Holds direct references to the views of the main list layout so a caller can reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root that is
 * already inflated. bind looks up five required children in a fixed order, wraps three included
 * layouts in their own binding objects, and throws on the first child it cannot find. The root is
 * cast to FrameLayout, so the layout's top view must be one.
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

public final class FragmentMainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Included sub-layouts such as this one are exposed as their own binding objects, built from the
   * child view found under the matching id, not as raw views.
   */
  @NonNull
  public final NoLocationServiceOrPermissionBinding locationRequest;

  @NonNull
  public final LayoutMainListMaskBinding mask;

  @NonNull
  public final IncludePlaceHolderBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMainList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMainListBinding(@NonNull FrameLayout rootView,
      @NonNull NoLocationServiceOrPermissionBinding locationRequest,
      @NonNull LayoutMainListMaskBinding mask, @NonNull IncludePlaceHolderBinding placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMainList) {
    this.rootView = rootView;
    this.locationRequest = locationRequest;
    this.mask = mask;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvMainList = rvMainList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, because an attached inflate would
    // return the parent rather than the layout root that bind needs. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // id that was not found, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.location_request;
      View locationRequest = ViewBindings.findChildViewById(rootView, id);
      if (locationRequest == null) {
        break missingId;
      }
      // The included layout is bound at once, so a child missing inside it fails before the
      // remaining outer ids are checked.
      NoLocationServiceOrPermissionBinding binding_locationRequest = NoLocationServiceOrPermissionBinding.bind(locationRequest);

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }
      LayoutMainListMaskBinding binding_mask = LayoutMainListMaskBinding.bind(mask);

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      IncludePlaceHolderBinding binding_placeholder = IncludePlaceHolderBinding.bind(placeholder);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentMainListBinding((FrameLayout) rootView, binding_locationRequest,
          binding_mask, binding_placeholder, refreshLayout, rvMainList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
