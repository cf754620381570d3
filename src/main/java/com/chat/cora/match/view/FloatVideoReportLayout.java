/*
 * Draggable floating layout built on AbstractDragFloatLayout that inflates item_local_video and
 * exposes its root as a VideoReportLayout, for showing local video in a movable window.
 */
package com.chat.cora.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chat.cora.R;
import com.chat.cora.base.view.AbstractDragFloatLayout;
import com.chat.cora.base.view.VideoReportLayout;

public class FloatVideoReportLayout extends AbstractDragFloatLayout {

    private VideoReportLayout videoReportLayout;

    public FloatVideoReportLayout(Context context) {
        super(context);
    }

    public FloatVideoReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatVideoReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_local_video;
    }

    @Override
    public void renderView(View itemView) {
        // The root of item_local_video must be a VideoReportLayout or the cast throws
        // ClassCastException; getVideoReport returns null until this has run.
        videoReportLayout = (VideoReportLayout) itemView;
        refreshLocation();
    }

    public VideoReportLayout getVideoReport() {
        return videoReportLayout;
    }

    /**
     * Empty here, so the call from renderView changes no position.
     */
    public void refreshLocation() {
    }

}
