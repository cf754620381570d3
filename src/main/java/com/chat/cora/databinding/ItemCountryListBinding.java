/*
 * Holds the views of one country list row: a ConstraintLayout root, a LinearLayout and a TextView.
 * inflate turns the item_country_list layout into views and bind finds the two children by id, so
 * callers reach them through final fields without repeated searching; a missing id makes bind
 * throw instead of returning a partly filled binding.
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

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemSetting;

  @NonNull
  public final TextView tvCountry;

  private ItemCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemSetting, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.llItemSetting = llItemSetting;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_item_setting;
      LinearLayout llItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (llItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemCountryListBinding((ConstraintLayout) rootView, llItemSetting, tvCountry);
    }
    // If ll_item_setting is absent, tv_country is never looked up and the message names
    // ll_item_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
