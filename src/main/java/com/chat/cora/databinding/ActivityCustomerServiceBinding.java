/*
 * Wraps the customer-service layout's views in one object with typed, final references. Both
 * inflate overloads end in bind, which looks up an ImageView and a RecyclerView by id and builds
 * the binding only when both are found. The root must be a ConstraintLayout, and getRoot and main
 * both return it.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rv;

  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerService, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.main = main;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw below, so no half-filled binding is built and only
    // the first missing view is named.
    missingId: {
      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-id
      // exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, ivCustomerService,
          main, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
