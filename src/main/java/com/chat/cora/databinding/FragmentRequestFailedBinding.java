/*
 * Binds the request-failed layout. It finds the required placeholder child by ID, wraps that child
 * in its own IncludePlaceHolderBinding, and throws a named error when the child is absent.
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

/**
 * A view binding for the fragment_request_failed layout.
 *
 * @see ViewBinding
 */
public final class FragmentRequestFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included placeholder layout, built from the child found under
   * network_disconnect_layout.
   */
  @NonNull
  public final IncludePlaceHolderBinding networkDisconnectLayout;

  private FragmentRequestFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePlaceHolderBinding networkDisconnectLayout) {
    this.rootView = rootView;
    this.networkDisconnectLayout = networkDisconnectLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFailedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path below, while success
    // returns from inside it.
    missingId: {
      id = R.id.network_disconnect_layout;
      // Looks up the ID among rootView's children and yields null when no such view exists.
      View networkDisconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkDisconnectLayout == null) {
        break missingId;
      }
      // The found view is the included layout's root and is handed to that layout's own binding
      // class.
      IncludePlaceHolderBinding binding_networkDisconnectLayout = IncludePlaceHolderBinding.bind(networkDisconnectLayout);

      return new FragmentRequestFailedBinding((ConstraintLayout) rootView, binding_networkDisconnectLayout);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
