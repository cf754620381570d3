/*
 * Gives typed access to the nine child views of the dialog_wait_free_match layout. Callers get an
 * instance from inflate, which inflates the layout and optionally attaches it, or straight from
 * bind with a tree they already have. bind looks each id up in declaration order and throws a
 * NullPointerException naming the first one it cannot find. The fields are only references: text
 * and listeners are left to the caller.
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

public final class DialogWaitFreeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * tvHour, tvMinute and tvSecond are three separate TextViews. This class holds no clock or
   * timer, so whatever updates them does so through these fields.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNextFree;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all nine views found.
   */
  private DialogWaitFreeMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llRecharge, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvNextFree, @NonNull TextView tvQuit,
      @NonNull TextView tvRecharge, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llRecharge = llRecharge;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNextFree = tvNextFree;
    this.tvQuit = tvQuit;
    this.tvRecharge = tvRecharge;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitFreeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitFreeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.dialog_wait_free_match, parent, false);
    // parent must not be null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitFreeMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ll_dialog is checked first, so it is the id reported when every view is missing.
      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_next_free;
      TextView tvNextFree = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFree == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogWaitFreeMatchBinding((ConstraintLayout) rootView, llDialog, llRecharge,
          tvHour, tvMinute, tvNextFree, tvQuit, tvRecharge, tvSecond, tvTitle);
    }
    // For example, if only tv_second is absent, seven lookups pass, id holds R.id.tv_second, and
    // the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
