/*
 * Binds the no_location_service_or_permission layout. Its root ConstraintLayout is exposed both as
 * guideEnable and through getRoot, alongside three TextViews found by id. bind casts the root
 * first, then requires lo_permission_button, lo_service_button and tv_content beneath it. If any
 * is missing, it throws with the first missing id's name.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class NoLocationServiceOrPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout guideEnable;

  @NonNull
  public final TextView loPermissionButton;

  @NonNull
  public final TextView loServiceButton;

  @NonNull
  public final TextView tvContent;

  private NoLocationServiceOrPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideEnable, @NonNull TextView loPermissionButton,
      @NonNull TextView loServiceButton, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.guideEnable = guideEnable;
    this.loPermissionButton = loPermissionButton;
    this.loServiceButton = loServiceButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLocationServiceOrPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLocationServiceOrPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind needs. Attaching happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_location_service_or_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLocationServiceOrPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // even when all three children exist. id is still unassigned at this point, which is allowed
      // because no break comes before the first lookup.
      ConstraintLayout guideEnable = (ConstraintLayout) rootView;

      id = R.id.lo_permission_button;
      TextView loPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (loPermissionButton == null) {
        break missingId;
      }

      id = R.id.lo_service_button;
      TextView loServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (loServiceButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NoLocationServiceOrPermissionBinding((ConstraintLayout) rootView, guideEnable,
          loPermissionButton, loServiceButton, tvContent);
    }
    // id is definitely assigned here, since every break follows an assignment, and it names the
    // first TextView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
