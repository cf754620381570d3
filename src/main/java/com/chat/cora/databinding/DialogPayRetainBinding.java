/*
 * Gives typed access to the views of the dialog_pay_retain layout: a button, a close icon, three
 * LinearLayouts and three TextViews. inflate builds the tree and passes its root to bind. bind
 * finds all eight views by id in a fixed order and only then calls the private constructor. If any
 * is absent bind throws, so no partly filled binding can exist.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogPayRetainBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToServer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llKeep;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogPayRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToServer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llKeep,
      @NonNull LinearLayout llLeave, @NonNull TextView tvKeep, @NonNull TextView tvLeave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToServer = btnToServer;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.llKeep = llKeep;
    this.llLeave = llLeave;
    this.tvKeep = tvKeep;
    this.tvLeave = tvLeave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRetainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btn_to_server, iv_close, ll_dialog, ll_keep, ll_leave, tv_keep, tv_leave, tv_title.
    // The first absent one in that order is the one reported, e.g. ll_keep ahead of tv_keep.
    missingId: {
      id = R.id.btn_to_server;
      Button btnToServer = ViewBindings.findChildViewById(rootView, id);
      if (btnToServer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_keep;
      LinearLayout llKeep = ViewBindings.findChildViewById(rootView, id);
      if (llKeep == null) {
        break missingId;
      }

      id = R.id.ll_leave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass, so a root of another type still fails
      // here with ClassCastException.
      return new DialogPayRetainBinding((ConstraintLayout) rootView, btnToServer, ivClose, llDialog,
          llKeep, llLeave, tvKeep, tvLeave, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
