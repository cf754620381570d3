/*
 * Exposes the views of the activity_congratulation layout: the root ConstraintLayout, a
 * LinearLayout and two TextViews. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds each child by ID in field order and throws on the first one absent, so no field
 * of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvDetail;

  private ActivityCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDownload, @NonNull ConstraintLayout main,
      @NonNull TextView tvCongratulations, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.llDownload = llDownload;
    this.main = main;
    this.tvCongratulations = tvCongratulations;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The LinearLayout is checked first; if it is missing, id already holds its ID when the
      // block is left.
      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      // The root is the main field itself, taken between lookups to keep field order.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ActivityCongratulationBinding((ConstraintLayout) rootView, llDownload, main,
          tvCongratulations, tvDetail);
    }
    // Example: with the detail TextView missing, the first two lookups pass, id holds that
    // TextView's ID at the break, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
