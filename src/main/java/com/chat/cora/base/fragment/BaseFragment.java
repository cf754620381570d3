package com.chat.cora.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds the fragment's page in a FrameLayout root from initLayoutBindingView(), then hands it to
 * inflatePageView, where subclasses wire their views.
 */
public abstract class BaseFragment extends BaseContentFragment {

    protected abstract View initLayoutBindingView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(requireContext());
        inflatePageView(rootView, 0, initLayoutBindingView());
        return rootView;
    }

    /**
     * viewType is a layout id to inflate into rootView, or 0 to add baseView instead.
     */
    public void inflatePageView(View rootView, int viewType, View baseView) {
        ViewGroup root = (ViewGroup) rootView;
        if (viewType != 0) {
            root.addView(LayoutInflater.from(root.getContext()).inflate(viewType, root, false));
        } else {
            if (baseView.getParent() != null) {
                ((ViewGroup) baseView.getParent()).removeView(baseView);
            }
            root.addView(baseView);
        }
    }
}
