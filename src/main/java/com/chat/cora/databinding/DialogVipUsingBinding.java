/*
 * Binds the dialog_vip_using layout's ten child views to public final fields of a single immutable
 * object. inflate creates the tree and hands it to bind, which checks each id in turn and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;

public final class DialogVipUsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A LinearLayout held only by reference; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final ImageView ivSubscribe;

  /**
   * Declared as a plain View, so any view class with this id passes the typed lookup in bind.
   */
  @NonNull
  public final View openBg;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipUsing;

  /**
   * The ViewPager2 is stored without an adapter; it shows no pages until the caller sets one.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private DialogVipUsingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout dotsContainer, @NonNull ImageView ivSubscribe, @NonNull View openBg,
      @NonNull TextView tvOpen, @NonNull TextView tvQuit, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTime, @NonNull TextView tvVipUsing, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.dotsContainer = dotsContainer;
    this.ivSubscribe = ivSubscribe;
    this.openBg = openBg;
    this.tvOpen = tvOpen;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
    this.tvVipUsing = tvVipUsing;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view is never attached here; the
    // next lines decide that.
    View root = inflater.inflate(R.layout.dialog_vip_using, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUsingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // The lookup searches the descendants of rootView. The variable's type fixes the cast, so a
      // view of another class at this id throws ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.open_bg;
      View openBg = ViewBindings.findChildViewById(rootView, id);
      if (openBg == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_using;
      TextView tvVipUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUsing == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // makes this throw.
      return new DialogVipUsingBinding((ConstraintLayout) rootView, close, dotsContainer,
          ivSubscribe, openBg, tvOpen, tvQuit, tvTitle, tvVipTime, tvVipUsing, viewpager);
    }
    // For example, with tv_vip_time missing, the first seven lookups succeed, id ends as
    // R.id.tv_vip_time, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
