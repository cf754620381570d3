/*
 * Gives callers typed references to every required view of the activity_login_information layout.
 * Inflation goes through the inflate overloads into bind, which looks up each id under the root
 * and calls the private constructor only once all are found. The first absent id, in the
 * alphabetical order of the field names, is reported in a NullPointerException. The root must be a
 * ConstraintLayout; getRoot returns it and it is also stored as main. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ActivityLoginInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although etName, with the same prefix, is an EditText. Any TextView or
   * subclass under et_birth satisfies the lookup.
   */
  @NonNull
  public final TextView etBirth;

  /**
   * Also a TextView, so et_country may hold a plain TextView or any subclass.
   */
  @NonNull
  public final TextView etCountry;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoosePhoto;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final ConstraintLayout main;

  /**
   * radioButton1 and radioButton2 are looked up on their own ids, separately from rgGender, so all
   * three ids must be present in the tree.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  private ActivityLoginInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etBirth, @NonNull TextView etCountry, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull ImageView ivChoosePhoto, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llStart, @NonNull ConstraintLayout main,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup rgGender, @NonNull RecyclerView rvAvatar, @NonNull TextView tvBirth,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryTip, @NonNull TextView tvName,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etBirth = etBirth;
    this.etCountry = etCountry;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivChoosePhoto = ivChoosePhoto;
    this.llAvatar = llAvatar;
    this.llStart = llStart;
    this.main = main;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.rgGender = rgGender;
    this.rvAvatar = rvAvatar;
    this.tvBirth = tvBirth;
    this.tvCountry = tvCountry;
    this.tvCountryTip = tvCountryTip;
    this.tvName = tvName;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no container LayoutParams until it is attached somewhere.
   */
  @NonNull
  public static ActivityLoginInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Otherwise
   * it only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityLoginInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_login_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInformationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // This order decides which id is reported when several are absent. For example, with et_name
    // and tv_start both missing, the message names et_name.
    missingId: {
      id = R.id.et_birth;
      TextView etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_photo;
      ImageView ivChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePhoto == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, before radioButton1 and the
      // later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_tip;
      TextView tvCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast root fills both rootView and
      // main.
      return new ActivityLoginInformationBinding((ConstraintLayout) rootView, etBirth, etCountry,
          etName, ivBack, ivChoosePhoto, llAvatar, llStart, main, radioButton1, radioButton2,
          rgGender, rvAvatar, tvBirth, tvCountry, tvCountryTip, tvName, tvStart);
    }
    // Resolves the failing numeric id to its resource name, so the message shows, for example,
    // id/rg_gender rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
