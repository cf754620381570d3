/*
 * Binds the item_impression layout: a LinearLayout root holding llClick and two TextViews,
 * tvImpression and tvImpressionCount. Inflate creates the layout and passes its root to bind. Bind
 * finds the three children by id in a fixed order and throws naming the first one absent. Because
 * the constructor is private, every instance has all three.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemImpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvImpression;

  @NonNull
  public final TextView tvImpressionCount;

  private ItemImpressionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClick,
      @NonNull TextView tvImpression, @NonNull TextView tvImpressionCount) {
    this.rootView = rootView;
    this.llClick = llClick;
    this.tvImpression = tvImpression;
    this.tvImpressionCount = tvImpressionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent, yet
    // still returns the inflated root that bind needs. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpressionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // Order matters only for the error. If ll_click is present but both TextViews are absent, id
    // holds tv_impression when the break happens.
    missingId: {
      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tv_impression;
      TextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      id = R.id.tv_impression_count;
      TextView tvImpressionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionCount == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemImpressionBinding((LinearLayout) rootView, llClick, tvImpression,
          tvImpressionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
