/*
 * Wraps the views of one coin-spend record row: a ConstraintLayout root and four TextViews, held
 * in final fields so callers fetch them once instead of searching the tree on each use. Both
 * inflate overloads lead to bind, which finds each TextView by id below the root and hands all
 * five views to the private constructor. A layout that lacks any of the four ids makes bind throw
 * a NullPointerException naming the first one absent, so no half-filled instance is ever returned.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ItemCoinSpendRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinSpend;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSpend;

  private ItemCoinSpendRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoinSpend, @NonNull TextView tvCoins, @NonNull TextView tvCreateTime,
      @NonNull TextView tvSpend) {
    this.rootView = rootView;
    this.tvCoinSpend = tvCoinSpend;
    this.tvCoins = tvCoins;
    this.tvCreateTime = tvCreateTime;
    this.tvSpend = tvSpend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinSpendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinSpendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row itself, not the parent; parent
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_coin_spend_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinSpendRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_coin_spend;
      TextView tvCoinSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSpend == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      return new ItemCoinSpendRecordBinding((ConstraintLayout) rootView, tvCoinSpend, tvCoins,
          tvCreateTime, tvSpend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
