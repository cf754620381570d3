/*
 * Holds typed references to the views of the dialog_whats_app layout: a ConstraintLayout root, two
 * ImageViews, a LinearLayout and three TextViews. Callers either inflate the layout, which passes
 * the new root to bind, or call bind on a view tree that already exists. bind finds every child by
 * ID and throws rather than return a partly filled object.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogWhatsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every child has been found, so each field is non-null for
   * the life of the object.
   */
  private DialogWhatsAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivWhatsApp, @NonNull LinearLayout llDialog, @NonNull TextView tvContent,
      @NonNull TextView tvLock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWhatsApp = ivWhatsApp;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvLock = tvLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers can use
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogWhatsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, so bind
    // always gets the root. A given parent still supplies layout params. When attachToParent is
    // true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_whats_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_whats_app;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all six lookups have passed.
      return new DialogWhatsAppBinding((ConstraintLayout) rootView, ivClose, ivWhatsApp, llDialog,
          tvContent, tvLock, tvTitle);
    }
    // Only a break leads here, so id still holds the ID whose lookup failed. For example, if
    // iv_close is found but iv_whats_app is not, the message names the iv_whats_app resource and
    // the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
