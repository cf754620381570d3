/*
 * Maps the layout_main_list_mask layout onto typed fields: an avatar image, an unlock row, two
 * text views, and maskLayout, which is the root ConstraintLayout itself. inflate hands the
 * inflated root to bind, which requires avatar, ll_unlock, tv_desc and tv_unlock to exist below it
 * and throws naming the first one absent. getRoot and maskLayout return the same view.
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

public final class LayoutMainListMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout llUnlock;

  /**
   * Never looked up by id; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnlock;

  private LayoutMainListMaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout llUnlock, @NonNull ConstraintLayout maskLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llUnlock = llUnlock;
    this.maskLayout = maskLayout;
    this.tvDesc = tvDesc;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainListMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainListMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout params. Attaching is done by addView
    // below, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.layout_main_list_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainListMaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // left at the lookup that failed. For example, if only tv_desc is absent, avatar and ll_unlock
    // pass and the message names tv_desc.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      ConstraintLayout maskLayout = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new LayoutMainListMaskBinding((ConstraintLayout) rootView, avatar, llUnlock,
          maskLayout, tvDesc, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
