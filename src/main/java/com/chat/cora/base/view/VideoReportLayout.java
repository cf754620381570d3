package com.chat.cora.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds one user's video view. The RTC uid shown in it is recorded with setReportUid.
 */
public class VideoReportLayout extends FrameLayout {
    private int reportUid = -1;

    public VideoReportLayout(Context context) {
        super(context);
    }

    public VideoReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReportUid(int uid) {
        reportUid = uid;
    }
}
