/*
 * Holds the views of one first-recharge item: the ConstraintLayout root, exposed a second time as
 * clFirstRecharge, plus an ImageView and a TextView. inflate builds item_first_recharge and bind
 * takes clFirstRecharge from the root, then finds the two children by id below it. A missing child
 * makes bind throw a NullPointerException naming it.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clFirstRecharge;

  @NonNull
  public final ImageView flFirstRecharge;

  @NonNull
  public final TextView tvRecoverDuration;

  private ItemFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstRecharge, @NonNull ImageView flFirstRecharge,
      @NonNull TextView tvRecoverDuration) {
    this.rootView = rootView;
    this.clFirstRecharge = clFirstRecharge;
    this.flFirstRecharge = flFirstRecharge;
    this.tvRecoverDuration = tvRecoverDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the item detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_first_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This cast comes before id is set, but every break follows an assignment to id, so the
      // throw below always has an id to name; a non-ConstraintLayout root throws
      // ClassCastException instead.
      ConstraintLayout clFirstRecharge = (ConstraintLayout) rootView;

      id = R.id.fl_first_recharge;
      ImageView flFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recover_duration;
      TextView tvRecoverDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverDuration == null) {
        break missingId;
      }

      return new ItemFirstRechargeBinding((ConstraintLayout) rootView, clFirstRecharge,
          flFirstRecharge, tvRecoverDuration);
    }
    // Names tv_recover_duration when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
