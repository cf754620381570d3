/*
 * Wraps the item_local_camera layout, whose root is a single camera PreviewView, so getRoot and
 * previewView return the same object. Bind does no lookup by id; it only checks for null and
 * casts.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.chat.cora.R;

public final class ItemLocalCameraBinding implements ViewBinding {
  @NonNull
  private final PreviewView rootView;

  @NonNull
  public final PreviewView previewView;

  private ItemLocalCameraBinding(@NonNull PreviewView rootView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public PreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the PreviewView itself is returned, which bind needs. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalCameraBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PreviewView throws ClassCastException here.
    PreviewView previewView = (PreviewView) rootView;

    return new ItemLocalCameraBinding((PreviewView) rootView, previewView);
  }
}
