/*
 * Supplies a fallback loading screen: a full-size, centered vertical column holding a fixed image
 * above a large text line whose dots animate. getView builds and keeps the views. onStart posts a
 * self-repeating runnable on a handler, and onStop removes it. getView must run before onStart, or
 * the runnable's text update fails on a null view. The dot counter and buffer survive a stop and
 * start, so a restart continues the cycle where it left off.
 */
package com.chat.cora.base.view.loading;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chat.cora.R;
import com.chat.cora.base.view.loading.base.LoadingFragment;
import com.chat.cora.base.view.loading.base.LoadingLayout;

/**
 * Des: 默认实现loadingview
 */

class DefaultLayout extends LoadingLayout {

    private LinearLayout rootView;
    private DefaultLoadingView progressView;
    private TextView textView;
    /**
     * A Handler built with no looper argument binds to the looper of the thread that constructs
     * this layout, so the runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private StringBuilder builder = new StringBuilder();
    /**
     * Each tick adds one dot until three are shown, then clears the text. Starting from empty, the
     * text goes ".", "..", "...", "" and repeats, one step per 500, until onStop removes the
     * runnable.
     */
    private final Runnable updateTextRunnable = new Runnable() {
        int i = 0;
        @Override
        public void run() {
            if (i < 3) {
                builder.append(".");
                i++;
            }
            else {
                builder.setLength(0);
                i = 0;
            }
            textView.setText(builder.toString());
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public View getView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = new LinearLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setGravity(Gravity.CENTER);
        rootView.setOrientation(LinearLayout.VERTICAL);

        progressView = new DefaultLoadingView(context);
        // The same params object is given to both children, so each is wrap-content and centered.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        rootView.addView(progressView, params);

        textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setText("...");
        textView.setTextSize(40f);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FAAFF4));
        rootView.addView(textView, params);

        return rootView;
    }

    @Override
    public void onStart(LoadingFragment loadingFragment) {
        super.onStart(loadingFragment);
        handler.post(updateTextRunnable);
    }

    @Override
    public void onStop(LoadingFragment loadingFragment) {
        super.onStop(loadingFragment);
        handler.removeCallbacks(updateTextRunnable);
    }

    static class DefaultLoadingView extends AppCompatImageView {

        private RotateAnimation rotateAnimation;

        public DefaultLoadingView(Context context) {
            super(context);
            init();
        }

        private void init() {
            setImageResource(R.drawable.customer_loading);
            setScaleType(ScaleType.CENTER);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }
}
