/*
 * Binds the toolbar_common layout: a back ImageView, a title and a subtitle TextView under a
 * ConstraintLayout root. It follows the same inflate-then-bind flow, so a missing child makes bind
 * throw with that child's resource name.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class ToolbarCommonBinding implements ViewBinding {

   public final ImageView ivBack;
   public final TextView tvSubtitle;
   public final TextView tvTitle;
   private final ConstraintLayout rootView;

   private ToolbarCommonBinding(ConstraintLayout constraintLayout, ImageView ivBack, TextView tvSubtitle, TextView tvTitle) {
      this.rootView = constraintLayout;
      this.ivBack = ivBack;
      this.tvSubtitle = tvSubtitle;
      this.tvTitle = tvTitle;
   }


    public static ToolbarCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * flag true adds the detached root to viewGroup, so viewGroup must not be null in that case;
     * the inflater still uses viewGroup to create the root's LayoutParams.
     */
    public static ToolbarCommonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean flag) {
        View inflate = inflater.inflate(R.layout.toolbar_common, viewGroup, false);
        if (flag) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


   /**
    * Lookups are nested, so the constructor is reached only when all three views exist.
    */
   public static ToolbarCommonBinding bind(View view) {
      // i is reassigned before each lookup; when a check fails, it still holds the failing id. For
      // example, a missing tv_subtitle leaves i == R.id.tv_subtitle for the message below.
      int i = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(view, i);
      if (ivBack != null) {
         i = R.id.tv_subtitle;
         TextView tvSubtitle = ViewBindings.findChildViewById(view, i);
         if (tvSubtitle != null) {
            i = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, i);
            if (tvTitle != null) {
               // The root is cast to ConstraintLayout, so any other root type fails here.
               return new ToolbarCommonBinding((ConstraintLayout) view, ivBack, tvSubtitle, tvTitle);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
