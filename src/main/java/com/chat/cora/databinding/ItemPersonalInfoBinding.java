/*
 * Binds item_personal_info: a ConstraintLayout root, also exposed as clItem, plus three ImageViews
 * and two TextViews found by id. Both inflate overloads inflate the layout and hand the root to
 * bind, which alone constructs instances. bind casts the root first, so a root of the wrong type
 * throws ClassCastException before any lookup. A missing child throws a NullPointerException that
 * names its id.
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

public final class ItemPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivGoogleDefaultAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivChevron,
      @NonNull ImageView ivGoogleDefaultAvatar, @NonNull ImageView ivIcon,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivChevron = ivChevron;
    this.ivGoogleDefaultAvatar = ivGoogleDefaultAvatar;
    this.ivIcon = ivIcon;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the branch below adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is checked, so a root of the wrong type fails here with no
      // resource name in the error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The order is iv_chevron, iv_google_default_avatar, iv_icon, tv_detail, tv_title, and a
      // null breaks out with id at that lookup. For example, if iv_icon and tv_title are both
      // absent, iv_icon is named.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_google_default_avatar;
      ImageView ivGoogleDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; the second cast yields the same object as
      // clItem.
      return new ItemPersonalInfoBinding((ConstraintLayout) rootView, clItem, ivChevron,
          ivGoogleDefaultAvatar, ivIcon, tvDetail, tvTitle);
    }
    // The label block is left only by a break, so this line runs only for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
