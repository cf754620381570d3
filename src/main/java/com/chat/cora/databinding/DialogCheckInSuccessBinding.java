/*
 * Holds typed references to the text views and layouts of the dialog_check_in_success layout, with
 * a ConstraintLayout root. Inflation produces the root, optionally adds it to a parent, and passes
 * it to bind. bind finds five child ids in order and either builds the binding or throws for the
 * first one it cannot find.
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

public final class DialogCheckInSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkInSuccess;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout remindTomorrow;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvRemindTomorrow;

  /**
   * Only bind calls this, and only with non-null views, so each field holds a real view for the
   * binding's lifetime.
   */
  private DialogCheckInSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkInSuccess, @NonNull LinearLayout llVip,
      @NonNull LinearLayout remindTomorrow, @NonNull TextView tvCoin,
      @NonNull TextView tvRemindTomorrow) {
    this.rootView = rootView;
    this.checkInSuccess = checkInSuccess;
    this.llVip = llVip;
    this.remindTomorrow = remindTomorrow;
    this.tvCoin = tvCoin;
    this.tvRemindTomorrow = tvRemindTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root by parent's layout rules without
    // attaching it. Attaching is then done by addView only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_check_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup matches by id only. A view found under check_in_success that is not a TextView
      // fails with ClassCastException at this assignment, not with the missing-id error.
      id = R.id.check_in_success;
      TextView checkInSuccess = ViewBindings.findChildViewById(rootView, id);
      if (checkInSuccess == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.remind_tomorrow;
      LinearLayout remindTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (remindTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_remind_tomorrow;
      TextView tvRemindTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTomorrow == null) {
        break missingId;
      }

      return new DialogCheckInSuccessBinding((ConstraintLayout) rootView, checkInSuccess, llVip,
          remindTomorrow, tvCoin, tvRemindTomorrow);
    }
    // Example: if tv_coin is missing, the first three lookups succeed and id is R.id.tv_coin at
    // the break. The exception message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
