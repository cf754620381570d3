/*
 * Draws a prize wheel with one equal pie slice per text label, places an optional icon and the
 * label on each slice's centre line, and spins the whole view for a fixed time. setItems supplies
 * the labels and icon resources and derives the slice angle. onSizeChanged fixes the centre and
 * radius, and onDraw reads all of these values. rotate uses the same slice angle to pick a random
 * end angle, and the is_start flag stops a second spin from starting while one is running.
 */
package com.chat.cora.turnable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TurnableView extends View {

    private Paint p_circle;
    private Paint p_img;
    private Paint p_reward;
    private float radius;
    private float dx;
    private float dy;
    /**
     * Degrees per slice, 360 divided by the label count, and zero until items arrive; with 8
     * labels it is 45.
     */
    private float every_angle;


    /**
     * The label list sets the slice count; imgList is matched to it by index and may be shorter.
     */
    private List<String> txtList = new ArrayList<>();
    private List<Integer> imgList = new ArrayList<>();

    /**
     * True while a spin animation runs; rotate ignores calls until the animation ends.
     */
    private boolean is_start = false;

    public TurnableView(Context context) {
        super(context);
        initView();
    }

    public TurnableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TurnableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TurnableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Only p_reward gets a fixed colour and size here; p_circle's colour is set per slice while
     * drawing.
     */
    public void initView() {
        p_circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        p_circle.setStyle(Paint.Style.FILL);
        p_reward = new Paint(Paint.ANTI_ALIAS_FLAG);
        p_reward.setColor(Color.parseColor("#6A35B5"));
        p_reward.setTextSize(ScreenUtils.dip2px(getContext(), 13));
        p_reward.setTextAlign(Paint.Align.CENTER);
        p_img = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wheel centre is the view centre and the radius is 40% of the shorter side, e.g.
        // 1000×800 gives centre (500, 400) and radius 320.
        dx = w / 2f;
        dy = h / 2f;
        radius = Math.min(w, h) * 0.4f;
        // The slice angle is also recomputed here so it matches whatever list is current at layout
        // time.
        every_angle = 360f / txtList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until labels exist, so a wheel without items stays blank.
        if (txtList.isEmpty()) {
            return;
        }
        RectF rect = new RectF(dx - radius, dy - radius, dx + radius, dy + radius);
        for (int i = 0; i < txtList.size(); i++) {
            // Even slices are white and odd slices pale yellow, so neighbouring slices always
            // differ.
            if (i % 2 == 0) {
                p_circle.setColor(Color.WHITE);
            } else {
                p_circle.setColor(Color.parseColor("#ffe9ba"));
            }

            // Slices start at 0°, the 3 o'clock direction, and run clockwise because canvas y
            // grows downward; with 4 labels, slice 1 spans 90° to 180°.
            float each_reward_start_angle = i * every_angle;
            canvas.drawArc(rect, each_reward_start_angle, every_angle, true, p_circle);

            // The slice bisector, 135° in that example, sets the direction for both icon and
            // label; cos and sin turn it into x and y offsets.
            float centralAngle = each_reward_start_angle + every_angle / 2;
            double cx = Math.cos(Math.toRadians(centralAngle));
            double sy = Math.sin(Math.toRadians(centralAngle));

            // The icon sits halfway out along the bisector, and the label sits at 85% of the
            // radius, nearer the rim.
            float rm = radius * 0.5f;
            float img_x = (float) (dx + rm * cx);
            float img_y = (float) (dy + rm * sy);

            float rt = radius * 0.85f;
            float text_x = (float) (dx + rt * cx);
            float text_y = (float) (dy + rt * sy);


            // A slice gets an icon only when imgList has a non-null resource at the same index;
            // the bitmap is scaled into a 32 dp square centred on the icon point.
            if (i < imgList.size() && imgList.get(i) != null) {
                float center_size = ScreenUtils.dip2px(getContext(), 32);
                RectF rtai = new RectF(img_x - center_size / 2, img_y - center_size / 2, img_x + center_size / 2, img_y + center_size / 2);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgList.get(i));
                canvas.drawBitmap(bitmap, null, rtai, p_img);
            }

            canvas.save();
            String text = txtList.get(i);
            float textWidth = p_reward.measureText(text);
            Paint.FontMetrics fontMetrics = p_reward.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;


            float availableWidth = Math.min(textWidth, radius * 0.6f);

            if (centralAngle < 90f || centralAngle > 270f) {
                p_reward.setTextAlign(Paint.Align.CENTER);
                // Subtracting the mean of the top and bottom font metrics shifts the baseline so
                // the glyphs are vertically centred on text_y.
                canvas.drawText(text, text_x, text_y - (fontMetrics.top + fontMetrics.bottom) / 2f, p_reward);
            } else {
                p_reward.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, text_x, text_y - (fontMetrics.top + fontMetrics.bottom) / 2f, p_reward);

            }
            canvas.restore();

        }
        p_reward.setTextAlign(Paint.Align.CENTER);
    }

    public void rotate(int i) {
        // A call made during a running spin returns without doing anything.
        if (is_start) return;
        this.is_start = true;
        Random r = new Random();
        // The end angle is a random 0 to every_angle−1 degrees, plus one slice, plus 2 to 6 full
        // turns; with 45° slices it falls between 765° and 2249°. nextInt needs a positive bound,
        // so every_angle must be at least 1 here.
        int r1 = r.nextInt((int) every_angle);
        int round = r.nextInt(5) + 2;
        float random = r1 + every_angle + round * 360;
        // The whole view turns through setRotation instead of redrawing the slices, at constant
        // speed over 5 seconds.
        ValueAnimator rotation = ValueAnimator.ofFloat(0, random);
        rotation.setDuration(5000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float v = (Float) animation.getAnimatedValue();
                setRotation(v);
            }
        });

        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end the flag clears and the view snaps back to 0°, so the final resting
                // angle is not kept.
                is_start = false;
                setRotation(0);
            }
        });
        rotation.start();
    }

    /**
     * A null argument keeps the current list, and non-null lists are stored as given, not copied.
     * The slice angle changes only for a non-empty label list, so an empty list leaves the
     * previous angle in place.
     */
    public void setItems(List<Integer> imgList, List<String> txtList) {
        if (txtList != null) {
            this.txtList = txtList;
        }
        if (imgList != null) {
            this.imgList = imgList;
        }
        if (!this.txtList.isEmpty()) {
            every_angle = 360f / this.txtList.size();
        }
        requestLayout();
        invalidate();
    }
}
