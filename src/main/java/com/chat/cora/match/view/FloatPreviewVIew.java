/*
 * Draggable floating layout built on AbstractDragFloatLayout that inflates item_local_camera and
 * exposes its root as a CameraX PreviewView for showing the local camera.
 */
package com.chat.cora.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.chat.cora.R;
import com.chat.cora.base.view.AbstractDragFloatLayout;

public class FloatPreviewVIew extends AbstractDragFloatLayout {

    private PreviewView videoReportLayout;

    public FloatPreviewVIew(Context context) {
        super(context);
    }

    public FloatPreviewVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatPreviewVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_local_camera;
    }

    @Override
    public void renderView(View itemView) {
        // The inflated layout's root must be a PreviewView or this cast throws ClassCastException;
        // getPreviewView returns null until this has run.
        videoReportLayout = (PreviewView) itemView;
        refreshLocation();
    }

    public PreviewView getPreviewView() {
        return videoReportLayout;
    }

    /**
     * Empty here, so the call from renderView changes no position.
     */
    public void refreshLocation() {
    }

}
