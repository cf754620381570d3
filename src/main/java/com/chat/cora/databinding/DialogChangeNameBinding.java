/*
 * Holds typed references to the name input field, close icon, two containers and two text views of
 * the dialog_change_name layout, rooted at a ConstraintLayout. The three-argument inflate
 * optionally attaches the root to a parent before handing it to bind. bind resolves six ids in
 * sequence and either returns a fully populated binding or throws for the first id missing.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogChangeNameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows
   * ViewBinding's View so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChangeName;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvLlSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClose, @NonNull LinearLayout llChangeName,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvLlSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.llChangeName = llChangeName;
    this.llSubmit = llSubmit;
    this.tvLlSubmit = tvLlSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the returned root wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the returned view is the layout
    // root itself. The manual addView afterwards has the same effect while keeping that root for
    // bind. A true flag with a null parent throws NullPointerException at addView, after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If et_name is absent, nothing else is tried and the error reports
      // et_name even when other ids are also missing.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_change_name;
      LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
      if (llChangeName == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_ll_submit;
      TextView tvLlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLlSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views are non-null. The ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new DialogChangeNameBinding((ConstraintLayout) rootView, etName, ivClose, llChangeName,
          llSubmit, tvLlSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
