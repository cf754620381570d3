/*
 * Gives typed access to the dialog_more layout, whose four option rows are included layouts, each
 * wrapped in its own ItemMoreBinding. inflate builds the tree and calls bind. bind finds each
 * include's root by id, binds it through ItemMoreBinding.bind, then finds the LinearLayout and
 * passes all of them to the private constructor. If any id is missing, bind throws and no binding
 * is built.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMoreBinding includeBlock;

  @NonNull
  public final ItemMoreBinding includeCancel;

  @NonNull
  public final ItemMoreBinding includeClearMessage;

  @NonNull
  public final ItemMoreBinding includeReport;

  @NonNull
  public final LinearLayout llDialog;

  private DialogMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMoreBinding includeBlock, @NonNull ItemMoreBinding includeCancel,
      @NonNull ItemMoreBinding includeClearMessage, @NonNull ItemMoreBinding includeReport,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.includeBlock = includeBlock;
    this.includeCancel = includeCancel;
    this.includeClearMessage = includeClearMessage;
    this.includeReport = includeReport;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, after inflating, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_block;
      // Include roots are found as plain View, since only ItemMoreBinding.bind turns them into
      // typed rows.
      View includeBlock = ViewBindings.findChildViewById(rootView, id);
      if (includeBlock == null) {
        break missingId;
      }
      // Each include is bound right after its own lookup. A missing later id is therefore reported
      // only after the earlier rows were already bound and then dropped.
      ItemMoreBinding binding_includeBlock = ItemMoreBinding.bind(includeBlock);

      id = R.id.include_cancel;
      View includeCancel = ViewBindings.findChildViewById(rootView, id);
      if (includeCancel == null) {
        break missingId;
      }
      ItemMoreBinding binding_includeCancel = ItemMoreBinding.bind(includeCancel);

      id = R.id.include_clear_message;
      View includeClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeClearMessage == null) {
        break missingId;
      }
      ItemMoreBinding binding_includeClearMessage = ItemMoreBinding.bind(includeClearMessage);

      id = R.id.include_report;
      View includeReport = ViewBindings.findChildViewById(rootView, id);
      if (includeReport == null) {
        break missingId;
      }
      ItemMoreBinding binding_includeReport = ItemMoreBinding.bind(includeReport);

      // This is the only lookup that is not an include, and it comes last. A layout missing both
      // include_report and ll_dialog reports include_report.
      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // The nested ItemMoreBinding objects, not the raw include views, are stored in the fields.
      return new DialogMoreBinding((ConstraintLayout) rootView, binding_includeBlock,
          binding_includeCancel, binding_includeClearMessage, binding_includeReport, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
