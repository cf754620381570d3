/*
 * Binds the item_vip_using layout to typed fields. inflate creates the tree, and bind checks that
 * background, ic_level, time, title and tv_state exist under the root. The private constructor
 * then stores them with the root. main is the root itself, so changing the layout's root to
 * another class breaks the cast in bind.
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

public final class ItemVipUsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icLevel;

  /**
   * Alias of rootView, because the layout root is the view bound as main.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvState;

  private ItemVipUsingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView icLevel, @NonNull ConstraintLayout main, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.background = background;
    this.icLevel = icLevel;
    this.main = main;
    this.time = time;
    this.title = title;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUsingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUsingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById returns the found view typed by the variable it is assigned to. A view
      // of another class under this id therefore throws ClassCastException here rather than
      // returning null.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ic_level;
      ImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      // Taken from the root between lookups. It cannot be missing, so it has no null check and
      // does not change id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemVipUsingBinding((ConstraintLayout) rootView, background, icLevel, main, time,
          title, tvState);
    }
    // Only a break reaches here, with id holding the first failed lookup, and the thrown
    // NullPointerException carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
