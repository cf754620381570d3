package com.chat.cora.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that scrolls text too long for it, once setFocus() has been called.
 */
public class MarqueeTv extends AppCompatTextView {

    public MarqueeTv(Context context) {
        super(context);
    }

    public MarqueeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the endless marquee. Selection drives it, so it runs without taking input focus.
     */
    public void setFocus() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
