/*
 * Binds the fragment_network_disconnect layout, whose only required child is an included
 * placeholder held as its own binding. inflate creates the layout detached, attaches it by hand
 * when asked, and passes the root to bind. bind looks up that one child and throws, naming its id,
 * if it is absent.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class FragmentNetworkDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by IncludePlaceHolderBinding.bind, not a raw view.
   */
  @NonNull
  public final IncludePlaceHolderBinding networkDisconnectLayout;

  private FragmentNetworkDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePlaceHolderBinding networkDisconnectLayout) {
    this.rootView = rootView;
    this.networkDisconnectLayout = networkDisconnectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is forced false so the layout root, not the parent, comes back
    // and goes to bind.
    View root = inflater.inflate(R.layout.fragment_network_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkDisconnectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.network_disconnect_layout;
      View networkDisconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkDisconnectLayout == null) {
        break missingId;
      }
      IncludePlaceHolderBinding binding_networkDisconnectLayout = IncludePlaceHolderBinding.bind(networkDisconnectLayout);

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new FragmentNetworkDisconnectBinding((ConstraintLayout) rootView,
          binding_networkDisconnectLayout);
    }
    // Reached only through the break above, so id still holds network_disconnect_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
