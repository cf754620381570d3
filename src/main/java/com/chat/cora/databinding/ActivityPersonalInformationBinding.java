/*
 * Maps the activity_personal_information layout onto final fields: an avatar image, the root
 * ConstraintLayout, and five included rows, each exposed as its own ItemPersonalInfoBinding. bind
 * finds each include's root view by id and immediately wraps it with ItemPersonalInfoBinding.bind,
 * so callers reach a row's inner views through that nested binding rather than through this class.
 * Lookups run in a fixed order and stop at the first absent id with a NullPointerException naming
 * it.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five include fields share one type. Each holds the nested binding built from its own
   * include's root view, so the rows are told apart only by which field they sit in.
   */
  @NonNull
  public final ItemPersonalInfoBinding includeBirthday;

  @NonNull
  public final ItemPersonalInfoBinding includeCountry;

  @NonNull
  public final ItemPersonalInfoBinding includeGender;

  @NonNull
  public final ItemPersonalInfoBinding includeGoogleAccount;

  @NonNull
  public final ItemPersonalInfoBinding includeName;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same view as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPersonalInfoBinding includeBirthday,
      @NonNull ItemPersonalInfoBinding includeCountry,
      @NonNull ItemPersonalInfoBinding includeGender,
      @NonNull ItemPersonalInfoBinding includeGoogleAccount,
      @NonNull ItemPersonalInfoBinding includeName, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.includeBirthday = includeBirthday;
    this.includeCountry = includeCountry;
    this.includeGender = includeGender;
    this.includeGoogleAccount = includeGoogleAccount;
    this.includeName = includeName;
    this.ivAvatar = ivAvatar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_birthday;
      // Fetched as a plain View rather than a typed widget because only the include's root is
      // needed here. Wrapping it in a binding is left to ItemPersonalInfoBinding.bind on the next
      // step.
      View includeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (includeBirthday == null) {
        break missingId;
      }
      // The wrap happens before the next id is looked up, so ItemPersonalInfoBinding.bind runs for
      // birthday even when a later lookup, such as include_country, then fails.
      ItemPersonalInfoBinding binding_includeBirthday = ItemPersonalInfoBinding.bind(includeBirthday);

      id = R.id.include_country;
      View includeCountry = ViewBindings.findChildViewById(rootView, id);
      if (includeCountry == null) {
        break missingId;
      }
      ItemPersonalInfoBinding binding_includeCountry = ItemPersonalInfoBinding.bind(includeCountry);

      id = R.id.include_gender;
      View includeGender = ViewBindings.findChildViewById(rootView, id);
      if (includeGender == null) {
        break missingId;
      }
      ItemPersonalInfoBinding binding_includeGender = ItemPersonalInfoBinding.bind(includeGender);

      id = R.id.include_google_account;
      View includeGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeGoogleAccount == null) {
        break missingId;
      }
      ItemPersonalInfoBinding binding_includeGoogleAccount = ItemPersonalInfoBinding.bind(includeGoogleAccount);

      id = R.id.include_name;
      View includeName = ViewBindings.findChildViewById(rootView, id);
      if (includeName == null) {
        break missingId;
      }
      ItemPersonalInfoBinding binding_includeName = ItemPersonalInfoBinding.bind(includeName);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type is reported
      // as ClassCastException rather than as an absent id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPersonalInformationBinding((ConstraintLayout) rootView,
          binding_includeBirthday, binding_includeCountry, binding_includeGender,
          binding_includeGoogleAccount, binding_includeName, ivAvatar, main);
    }
    // Reached only through a break. For example, if include_gender is absent, id still holds
    // R.id.include_gender and the exception text ends with that resource's name, even though the
    // birthday and country rows were already wrapped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
