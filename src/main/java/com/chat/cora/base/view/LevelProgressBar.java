/*
 * Draws six level nodes for levels 5 to 30, spaced evenly across the width and colored against the
 * level given to setCurrentLevel, and reports a tap as its nearest node. nodeX is the only source
 * of node positions and is shared by onDraw and onTouchEvent, so the hit test matches what is
 * drawn. One Paint serves lines, circles and text, so its color is set again before each draw
 * call.
 */
package com.chat.cora.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of level nodes, one per five-level band (LV5, LV10 ... LV30), joined by a line. Nodes and
 * line up to the current level are highlighted. Tapping a node reports its index and level.
 */
public class LevelProgressBar extends View {
    /**
     * NODE_COUNT and LEVEL_STEP together fix the levels: node i stands for level (i + 1) * 5.
     */
    private static final int NODE_COUNT = 6;
    private static final int LEVEL_STEP = 5;
    private static final int COLOR_ON = Color.parseColor("#F73FF3");
    private static final int COLOR_OFF = Color.parseColor("#4DFFFFFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentLevel;
    private OnLevelClickListener onLevelClickListener;

    public interface OnLevelClickListener {
        void onLevelClick(int index, int level);
    }

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts the dp sizes used in measuring, drawing and text into pixels.
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    /**
     * Redraws at once. Values below 5 leave every node unlit, and values of 30 or more light them
     * all.
     */
    public void setCurrentLevel(int level) {
        currentLevel = level;
        invalidate();
    }

    public void setOnLevelClickListener(OnLevelClickListener listener) {
        onLevelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 40dp plus vertical padding, limited by the parent's spec through resolveSize.
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float nodeX(int index) {
        float start = getPaddingLeft() + 16 * density;
        float end = getWidth() - getPaddingRight() - 16 * density;
        // Nodes split the inner span into five equal gaps. With width 680px, no padding and
        // density 2, start is 32 and end is 648, so node 2 sits at 32 + 616 * 2 / 5 = 278.4.
        return start + (end - start) * index / (NODE_COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineY = getPaddingTop() + 10 * density;
        float textY = lineY + 24 * density;
        paint.setStrokeWidth(3 * density);
        for (int i = 0; i < NODE_COUNT; i++) {
            int level = (i + 1) * LEVEL_STEP;
            boolean reached = currentLevel >= level;
            // The segment leading into node i is lit only when node i is reached. At level 12 the
            // 5-to-10 segment is lit and the 10-to-15 segment is not.
            if (i > 0) {
                paint.setColor(reached ? COLOR_ON : COLOR_OFF);
                canvas.drawLine(nodeX(i - 1), lineY, nodeX(i), lineY, paint);
            }
            paint.setColor(reached ? COLOR_ON : COLOR_OFF);
            // Only a node whose level equals currentLevel exactly is enlarged, from a 5dp to a 7dp
            // radius.
            canvas.drawCircle(nodeX(i), lineY, (currentLevel == level ? 7 : 5) * density, paint);
            paint.setColor(reached ? Color.WHITE : COLOR_OFF);
            canvas.drawText("LV" + level, nodeX(i), textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what lets the view receive the following ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            // The strict comparison keeps the lower index on a tie, so a tap exactly midway picks
            // the left node.
            for (int i = 1; i < NODE_COUNT; i++) {
                if (Math.abs(event.getX() - nodeX(i)) < Math.abs(event.getX() - nodeX(nearest))) {
                    nearest = i;
                }
            }
            if (onLevelClickListener != null) {
                onLevelClickListener.onLevelClick(nearest, (nearest + 1) * LEVEL_STEP);
            }
            // performClick runs even with no listener set, so click handling and accessibility
            // events still happen.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
