/*
 * Binds item_no_picture: a ConstraintLayout root, also exposed as clPlaceHolder, and three
 * children found by id, one of them kept only as a plain View. Both inflate overloads inflate the
 * layout and pass the root to bind, the only place instances are built. A missing child stops bind
 * with a NullPointerException that names its id.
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

public final class ItemNoPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaceHolder;

  @NonNull
  public final ImageView ivPlaceHolder;

  /**
   * Typed as a plain View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View test;

  @NonNull
  public final TextView tvContent;

  private ItemNoPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaceHolder, @NonNull ImageView ivPlaceHolder,
      @NonNull View test, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clPlaceHolder = clPlaceHolder;
    this.ivPlaceHolder = ivPlaceHolder;
    this.test = test;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so clPlaceHolder and getRoot return the same view; a
      // root of another type fails here, before any id check.
      ConstraintLayout clPlaceHolder = (ConstraintLayout) rootView;

      // Checked in the order iv_place_holder, test, tv_content. For example, if test and
      // tv_content are both absent, the message names test.
      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemNoPictureBinding((ConstraintLayout) rootView, clPlaceHolder, ivPlaceHolder,
          test, tvContent);
    }
    // Only a break reaches this line; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
