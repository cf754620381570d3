/*
 * Binds the item_level_range layout, a ConstraintLayout root with one TextView, tvLevelRange.
 * Inflate builds the layout and passes it to bind, which finds that child by id and throws if it
 * is absent.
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

public final class ItemLevelRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLevelRange;

  private ItemLevelRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLevelRange) {
    this.rootView = rootView;
    this.tvLevelRange = tvLevelRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root, not the parent, comes back for bind. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRangeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // With a single child, the block either returns a binding or breaks with id set to
    // tv_level_range.
    missingId: {
      id = R.id.tv_level_range;
      TextView tvLevelRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRange == null) {
        break missingId;
      }

      return new ItemLevelRangeBinding((ConstraintLayout) rootView, tvLevelRange);
    }
    // A missing child surfaces here as a NullPointerException carrying the id's resource name,
    // instead of a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
