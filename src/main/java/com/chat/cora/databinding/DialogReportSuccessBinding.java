/*
 * Binds the dialog_report_success layout's three images and two text views to typed final fields.
 * Both inflate overloads inflate that layout and pass its root to bind, and bind can also be
 * called on a view tree inflated elsewhere. bind resolves the five children by ID. It either
 * returns a fully populated binding or throws a NullPointerException naming the first ID it could
 * not find.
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

public final class DialogReportSuccessBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvReportSuccess;

  @NonNull
  public final TextView tvReportSuccessDesc;

  /**
   * Private: the only caller is bind, after its null checks.
   */
  private DialogReportSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivTitle,
      @NonNull TextView tvReportSuccess, @NonNull TextView tvReportSuccessDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTitle = ivTitle;
    this.tvReportSuccess = tvReportSuccess;
    this.tvReportSuccessDesc = tvReportSuccessDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_success, parent, false);
    // addView on a null parent would throw, so passing attachToParent as true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress; on a break it still holds that ID, which the code after
    // the block reports. If only iv_title were absent, iv_close and iv_dialog_bg would resolve
    // first and the error would name iv_title.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_success;
      TextView tvReportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuccess == null) {
        break missingId;
      }

      id = R.id.tv_report_success_desc;
      TextView tvReportSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuccessDesc == null) {
        break missingId;
      }

      return new DialogReportSuccessBinding((ConstraintLayout) rootView, ivClose, ivDialogBg,
          ivTitle, tvReportSuccess, tvReportSuccessDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
