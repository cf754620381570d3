/*
 * Supplies the content view for a loading dialog; the fragment calls onStart from its onResume and
 * onStop from onDismiss, and both do nothing by default.
 */
package com.chat.cora.base.view.loading.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoadingLayout {

    @Nullable
    public abstract View getView(Context context, @NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void onStart(LoadingFragment fragment) {
    }

    public void onStop(LoadingFragment fragment) {
    }
}
