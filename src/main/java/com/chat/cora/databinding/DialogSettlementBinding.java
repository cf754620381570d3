/*
 * Binds the dialog_settlement layout's nine text views, two images and one LinearLayout to typed
 * final fields. Views arrive either through the inflate overloads, which inflate the layout, or
 * through a direct call to bind with an existing tree. Both paths end in bind, which finds the
 * twelve children by ID in a fixed order and calls the private constructor once all are found. If
 * any child is absent, bind throws a NullPointerException naming the first missing ID, so a
 * returned binding never has a null field.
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

public final class DialogSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.counter as a TextView; a different view class under that ID fails on the typed
   * assignment in bind.
   */
  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Each value and its title are separate fields, bound from paired IDs such as tv_balance and
   * tv_balance_title.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCallExpense;

  @NonNull
  public final TextView tvCallExpenseTitle;

  @NonNull
  public final TextView tvGiftExpense;

  @NonNull
  public final TextView tvGiftExpenseTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its arguments come only from bind, already checked for null.
   */
  private DialogSettlementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull LinearLayout llDialog,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvCallExpense,
      @NonNull TextView tvCallExpenseTitle, @NonNull TextView tvGiftExpense,
      @NonNull TextView tvGiftExpenseTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.counter = counter;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCallExpense = tvCallExpense;
    this.tvCallExpenseTitle = tvCallExpenseTitle;
    this.tvGiftExpense = tvGiftExpense;
    this.tvGiftExpenseTitle = tvGiftExpenseTitle;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent.
    // addView then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettlementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labelled block exits early on the first null lookup, with id still set to the view just
    // searched for. If tv_balance and tv_nickname were both missing, the error names tv_balance,
    // because it is checked earlier.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_expense;
      TextView tvCallExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvCallExpense == null) {
        break missingId;
      }

      id = R.id.tv_call_expense_title;
      TextView tvCallExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_expense;
      TextView tvGiftExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpense == null) {
        break missingId;
      }

      id = R.id.tv_gift_expense_title;
      TextView tvGiftExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups succeeded; the cast assumes a ConstraintLayout
      // root.
      return new DialogSettlementBinding((ConstraintLayout) rootView, counter, ivAvatar, ivClose,
          llDialog, tvBalance, tvBalanceTitle, tvCallExpense, tvCallExpenseTitle, tvGiftExpense,
          tvGiftExpenseTitle, tvNickname, tvTitle);
    }
    // Reached only by a break, so id is a child ID that was not found; getResourceName gives its
    // readable full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
