/*
 * Dialog base class that ties its lifetime to the hosting screen. When the context is a
 * LifecycleOwner, it dismisses itself on ON_DESTROY so it does not outlive its activity. show()
 * does nothing when the context is null or is an Activity that is finishing or destroyed, so no
 * window is added for a dead screen. Show and dismiss calls are logged.
 */
package com.chat.cora.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.chat.cora.base.utils.LogUtils;

public class BaseDialog extends Dialog {
   public Context context;

   public BaseDialog(@NonNull Context context, int themeResId) {
      super(context, themeResId);
      this.context = context;
      // Any exception while registering the observer is logged and swallowed. The dialog is still
      // built, just without dismissing itself automatically.
      try {
         if (context instanceof LifecycleOwner) {
            LogUtils.d("BaseDialog", "生命周期" + this);
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
               @Override
               public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                  if (event == Lifecycle.Event.ON_DESTROY) {
                     dismiss();
                  }
               }
            });
         }
      } catch (Exception e) {
         LogUtils.d("BaseDialog", "e = " + e);
      }
   }

   @Override
   public void show() {
      if (isBadToken()) {
         LogUtils.d("BaseDialog", "isBadToken " + this);
         return;
      }
      super.show();
      LogUtils.d("BaseDialog", "show " + this);
   }

   @Override
   public void dismiss() {
      super.dismiss();
      LogUtils.d("BaseDialog", "dismiss " + this);
   }

   /**
    * Only Activity contexts can be "bad": a non-null context that is not an Activity, such as an
    * application context, returns false.
    */
   private boolean isBadToken() {
      if (context == null) {
         return true;
      } else if (context instanceof Activity) {
         return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
      } else {
         return false;
      }
   }
}
