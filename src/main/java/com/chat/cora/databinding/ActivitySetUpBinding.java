/*
 * Connects the settings screen layout to typed fields for later use by its screen code. inflate
 * builds the tree from R.layout.activity_set_up and passes its root to bind. bind looks up a
 * countdown text, five included rows, four linear containers, a switch and three text views by ID.
 * Each included row is wrapped in its own ItemSettingCommonBinding, so the five rows share one
 * binding type. The result is an immutable holder whose fields are all non-null. If any lookup
 * fails, a NullPointerException names the first absent ID and no object is built.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

/**
 * 设置activity
 */
public final class ActivitySetUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  /**
   * Each include field holds a nested binding over the included row's root view rather than the
   * view itself. The row's inner views are therefore reached through it, for example includeLogOut
   * followed by that binding's own fields.
   */
  @NonNull
  public final ItemSettingCommonBinding includeBlockList;

  @NonNull
  public final ItemSettingCommonBinding includeDeleteAccount;

  @NonNull
  public final ItemSettingCommonBinding includeLogOut;

  @NonNull
  public final ItemSettingCommonBinding includePolicy;

  @NonNull
  public final ItemSettingCommonBinding includeTermsOfUse;

  @NonNull
  public final LinearLayout llItemSetting;

  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSwitchEnvironment;

  /**
   * main is the root itself, cast in bind, so it refers to the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * This is typed as the framework Switch class, so the layout must place that class, or a
   * subclass, under switch_toggle, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchToggle;

  @NonNull
  public final TextView tvNotDisturb;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionCode;

  private ActivitySetUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countDown,
      @NonNull ItemSettingCommonBinding includeBlockList,
      @NonNull ItemSettingCommonBinding includeDeleteAccount,
      @NonNull ItemSettingCommonBinding includeLogOut,
      @NonNull ItemSettingCommonBinding includePolicy,
      @NonNull ItemSettingCommonBinding includeTermsOfUse, @NonNull LinearLayout llItemSetting,
      @NonNull LinearLayout llSetting1, @NonNull LinearLayout llSetting2,
      @NonNull LinearLayout llSwitchEnvironment, @NonNull ConstraintLayout main,
      @NonNull Switch switchToggle, @NonNull TextView tvNotDisturb, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.includeBlockList = includeBlockList;
    this.includeDeleteAccount = includeDeleteAccount;
    this.includeLogOut = includeLogOut;
    this.includePolicy = includePolicy;
    this.includeTermsOfUse = includeTermsOfUse;
    this.llItemSetting = llItemSetting;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSwitchEnvironment = llSwitchEnvironment;
    this.main = main;
    this.switchToggle = switchToggle;
    this.tvNotDisturb = tvNotDisturb;
    this.tvVersion = tvVersion;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // constraint-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets layout params suited to
    // that parent. It is added by hand only when asked, which keeps bind working on the same tree
    // in both cases. attachToParent=true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup. A break out of the labelled block therefore carries the
    // ID that failed down to the message-building lines at the end.
    int id;
    missingId: {
      // Unlike several sibling bindings, the lookups here start before the root cast. A root of
      // the wrong type with count_down absent therefore reports the absent ID rather than a
      // ClassCastException.
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.include_block_list;
      View includeBlockList = ViewBindings.findChildViewById(rootView, id);
      if (includeBlockList == null) {
        break missingId;
      }
      // The nested bind receives the row's root as soon as it is found, and it finishes before
      // include_delete_account is looked up. Any failure inside it surfaces here, ahead of the
      // remaining IDs.
      ItemSettingCommonBinding binding_includeBlockList = ItemSettingCommonBinding.bind(includeBlockList);

      id = R.id.include_delete_account;
      View includeDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeDeleteAccount == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_includeDeleteAccount = ItemSettingCommonBinding.bind(includeDeleteAccount);

      id = R.id.include_log_out;
      View includeLogOut = ViewBindings.findChildViewById(rootView, id);
      if (includeLogOut == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_includeLogOut = ItemSettingCommonBinding.bind(includeLogOut);

      id = R.id.include_policy;
      View includePolicy = ViewBindings.findChildViewById(rootView, id);
      if (includePolicy == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_includePolicy = ItemSettingCommonBinding.bind(includePolicy);

      id = R.id.include_terms_of_use;
      View includeTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (includeTermsOfUse == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_includeTermsOfUse = ItemSettingCommonBinding.bind(includeTermsOfUse);

      id = R.id.ll_item_setting;
      LinearLayout llItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (llItemSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.ll_setting2;
      LinearLayout llSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.ll_switch_environment;
      LinearLayout llSwitchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchEnvironment == null) {
        break missingId;
      }

      // The cast is reached only after the ten preceding lookups succeed, so a wrong root type
      // shows up as ClassCastException only when those ten views are all present.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switch_toggle;
      Switch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.tv_not_disturb;
      TextView tvNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Several are of the same type, so
      // swapping two of them, such as two LinearLayouts, would still compile but would cross-wire
      // the fields.
      return new ActivitySetUpBinding((ConstraintLayout) rootView, countDown,
          binding_includeBlockList, binding_includeDeleteAccount, binding_includeLogOut,
          binding_includePolicy, binding_includeTermsOfUse, llItemSetting, llSetting1, llSetting2,
          llSwitchEnvironment, main, switchToggle, tvNotDisturb, tvVersion, tvVersionCode);
    }
    // The message carries the resource name, for example "Missing required view with ID:
    // com.chat.cora:id/tv_version" when tv_version is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
