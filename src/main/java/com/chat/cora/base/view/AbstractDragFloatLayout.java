/*
 * Turns a subclass's layout into a view the user can drag and release inside its parent. Each
 * gesture's start position comes from startDrag, on whichever of the two touch methods sees the
 * down first. Moves are clamped to the parent by moveTo, and a release may snap the view sideways
 * through adsorb.
 */
package com.chat.cora.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view the user can drag inside its parent. Subclasses give the layout to inflate and
 * bind its root in renderView. A touch that moves less than the touch slop stays a click. With
 * drag adsorption on, a released view snaps to the nearer side edge.
 */
public abstract class AbstractDragFloatLayout extends FrameLayout {
    private final int touchSlop;
    private boolean dragAdsorption;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public AbstractDragFloatLayout(Context context) {
        this(context, null);
    }

    public AbstractDragFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractDragFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The slop is in pixels and is compared against raw screen distances in isBeyondSlop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // getLayoutId and renderView run from this constructor, before a subclass's own field
        // initializers, so renderView must not rely on fields the subclass sets.
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(itemView);
        renderView(itemView);
    }

    public abstract int getLayoutId();

    public abstract void renderView(View itemView);

    public void setDragAdsorption(boolean dragAdsorption) {
        this.dragAdsorption = dragAdsorption;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their clicks until the finger moves far enough to start a drag.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isBeyondSlop(ev)) {
                    dragging = true;
                }
                break;
        }
        // Returning true steals the rest of the gesture from the children, so later moves reach
        // onTouchEvent with the down position already stored.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                // A down that no child took lands here; returning true keeps the rest of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isBeyondSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    // Raw coordinates are used because the view itself moves; for example, a down
                    // at rawX 100 with x 50, then a move to rawX 130, puts x at 80.
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (dragAdsorption) {
                        adsorb();
                    }
                } else {
                    // A release that never passed the slop counts as a click.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only ends the drag: no snap and no click.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startDrag(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean isBeyondSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Keeps the view inside its parent.
     */
    private void moveTo(float x, float y) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // With a parent 1080 wide and a view 200 wide, x stays within 0..880; a view wider
            // than its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void adsorb() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Compares the view's centre with the parent's: x 300 and width 200 give a centre of 400,
        // below 540, so it snaps to 0, otherwise to 880. Only x is animated; y stays where it was
        // released.
        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
