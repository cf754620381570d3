/*
 * Shows seven circular avatars that slide horizontally, grow toward the middle and fade at the
 * edges, in an endless loop. The constructor computes seven horizontal slot positions once. The
 * first setImageUrls call with at least seven URLs builds the views and starts one looping
 * AnimatorSet per avatar. Each avatar uses the shared slot tables rotated by its own index, so at
 * any moment the seven avatars fill seven different slots. clearAnimations and release stop and
 * remove everything and reset the flag so the banner can be built again.
 */
package com.chat.cora.match.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchHostHeaderBanner extends RelativeLayout {

    // 常量定义
    private static final int AVATAR_COUNT = 7;
    /**
     * Time spent moving from one slot to the next; one full lap is 2000 ms times 7 slots, which is
     * 14000 ms.
     */
    private static final long ANIM_DURATION = 2000L;
    private static final int AVATAR_SIZE_DP = 60;
    private static final int BANNER_WIDTH_DP = 334;
    private static final int AVATAR_SPACING_DP = 180;


    // 数据成员
    private final List<ImageView> avatarViews = new ArrayList<>();
    private final List<AnimatorSet> animatorSets = new ArrayList<>();
    /**
     * Scale for each slot; the middle slot, index 3, is largest at 1.5, and the two end slots stay
     * at 1.0.
     */
    private final List<Float> scaleValues = Arrays.asList(1.0f, 1.0f, 1.25f, 1.5f, 1.25f, 1.0f, 1.0f);
    /**
     * Both end slots have alpha 0, so an avatar is invisible while it wraps from the last slot
     * back to the first.
     */
    private final List<Float> alphaValues = Arrays.asList(0f, .75f, 1f, 1f, 1f, .75f, 0f);
    /**
     * Pixel translationX for each slot, filled once in the constructor and read by every
     * translation animator.
     */
    private final List<Integer> translationXValues = new ArrayList<>();

    // 内部状态
    private boolean isInitialized = false;
    private final Context context;

    // 构造函数
    public MatchHostHeaderBanner(Context context) {
        this(context, null);
    }

    public MatchHostHeaderBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchHostHeaderBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initializeTranslationValues();
    }

    // 初始化组件
    private void initializeTranslationValues() {
        // Only the constructor calls this, so the guard just keeps the seven entries from being
        // added twice.
        if (!translationXValues.isEmpty()) return;

        int bannerWidth = ScreenUtils.dip2px(context, BANNER_WIDTH_DP);
        int itemWidth = bannerWidth / 2;
        int spacing = ScreenUtils.dip2px(context, AVATAR_SPACING_DP);
        // If dip2px returns the dp value unchanged at density 1, bannerWidth is 334, itemWidth is
        // 167, spacing is 180 and offset is (180 - 167) / 2 = 6 by integer division.
        int offset = (spacing - itemWidth) / 2;

        LogUtils.d("BannerWidth = " + itemWidth + ", Margin = " + offset);

        // With those numbers the slots are -30, 29, 91, 167, 243, 305 and 364. They are symmetric
        // about itemWidth, with 197, 138 and 76 px on each side.
        translationXValues.add(-ScreenUtils.dip2px(context, 30));
        translationXValues.add(itemWidth + 2 * offset - ScreenUtils.dip2px(context, 150));
        translationXValues.add(itemWidth + offset - ScreenUtils.dip2px(context, 82));
        translationXValues.add(itemWidth);
        translationXValues.add(itemWidth - offset + ScreenUtils.dip2px(context, 82));
        translationXValues.add(itemWidth - 2 * offset + ScreenUtils.dip2px(context, 150));
        translationXValues.add(2 * itemWidth + ScreenUtils.dip2px(context, 30));

        LogUtils.d("translationXValues = " + translationXValues);
    }

    // 公共方法
    public void setImageUrls(List<String> imageUrls) {
        // 输入验证
        if (imageUrls == null || imageUrls.size() < AVATAR_COUNT) {
            LogUtils.d("Avatar list is null or insufficient");
            return;
        }

        // Later calls, even with different URLs, change nothing until clearAnimations resets
        // isInitialized.
        if (!isInitialized) {
            initializeAvatarViews(imageUrls);
            isInitialized = true;
            startAllAnimations();
        }
    }

    // 头像初始化
    private void initializeAvatarViews(List<String> imageUrls) {
        removeAllViews();
        avatarViews.clear();

        int size = ScreenUtils.dip2px(context, AVATAR_SIZE_DP);
        int padding = ScreenUtils.dip2px(context, 1);

        for (int i = 0; i < AVATAR_COUNT; i++) {
            ImageView avatarView = createAvatarView(size, padding);
            loadAvatarImage(imageUrls.get(i), avatarView);
            avatarViews.add(avatarView);
            addView(avatarView);
        }
    }

    // 创建头像视图
    private ImageView createAvatarView(int size, int padding) {
        ImageView imageView = new ImageView(context);
        LayoutParams params = new LayoutParams(size, size);
        // All avatars start at the same spot, at the parent's start and vertically centred, so
        // their horizontal spread comes entirely from the translationX animation.
        params.addRule(ALIGN_PARENT_START);
        params.addRule(CENTER_VERTICAL);

        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 1 dp padding insets the circle-cropped image slightly inside its square bounds.
        imageView.setPadding(padding, padding, padding, padding);

        return imageView;
    }

    // 加载头像图片
    private void loadAvatarImage(String url, ImageView imageView) {
        GlideUtils.with().load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    // 动画管理
    private void startAllAnimations() {
        for (int i = 0; i < avatarViews.size(); i++) {
            startAvatarAnimation(avatarViews.get(i), i);
        }
    }

    private void startAvatarAnimation(View avatarView, int index) {
        AnimatorSet animatorSet = createAvatarAnimatorSet(avatarView, index);
        animatorSets.add(animatorSet);
        animatorSet.start();
    }

    private AnimatorSet createAvatarAnimatorSet(View avatarView, int index) {
        ObjectAnimator scaleXAnim = createScaleXAnimator(avatarView, index);
        ObjectAnimator scaleYAnim = createScaleYAnimator(avatarView, index);
        ObjectAnimator translationAnim = createTranslationXAnimator(avatarView, index);
        ObjectAnimator alphaAnim = createAlphaAnimator(avatarView, index);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, translationAnim, alphaAnim);
        // Eight keyframes over 14000 ms give seven equal intervals of 2000 ms, one per slot move.
        animatorSet.setDuration(ANIM_DURATION * AVATAR_COUNT);
        // Linear timing keeps speed constant between slots, so the hand-off between avatars does
        // not stutter.
        animatorSet.setInterpolator(new LinearInterpolator());

        return animatorSet;
    }

    // 动画创建方法
    private ObjectAnimator createScaleXAnimator(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", getAnimationValue(scaleValues, index));
        setupInfiniteAnimation(animator);
        return animator;
    }

    private ObjectAnimator createScaleYAnimator(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", getAnimationValue(scaleValues, index));
        setupInfiniteAnimation(animator);
        return animator;
    }

    private ObjectAnimator createTranslationXAnimator(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", getAnimationValues(translationXValues, index));
        setupInfiniteAnimation(animator);
        return animator;
    }

    private ObjectAnimator createAlphaAnimator(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", getAnimationValue(alphaValues, index));
        setupInfiniteAnimation(animator);
        return animator;
    }

    private void setupInfiniteAnimation(ObjectAnimator animator) {
        // RESTART jumps back to the first keyframe, and the wrap-around value arrays make that
        // jump seamless.
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Returns the table rotated by startIndex with its first value repeated at the end, so the
     * last keyframe equals the first. For startIndex 2 on scaleValues the result is 1.25, 1.5,
     * 1.25, 1, 1, 1, 1, 1.25.
     */
    private float[] getAnimationValue(List<Float> source, int startIndex) {
        float[] values = new float[source.size() + 1];
        for (int i = 0; i <= source.size(); i++) {
            values[i] = source.get((i + startIndex) % source.size());
        }
        return values;
    }

    /**
     * Same rotation as getAnimationValue, for the integer pixel table, with each value widened to
     * float for ObjectAnimator.
     */
    private float[] getAnimationValues(List<Integer> source, int startIndex) {
        float[] values = new float[source.size() + 1];
        for (int i = 0; i <= source.size(); i++) {
            values[i] = source.get((i + startIndex) % source.size());
        }
        return values;
    }

    // 清理资源
    public void clearAnimations() {
        // Cancelling leaves each view at its current animated values, but the views are removed
        // below anyway, and resetting isInitialized lets the next setImageUrls build a fresh set.
        for (AnimatorSet animatorSet : animatorSets) {
            animatorSet.cancel();
        }
        animatorSets.clear();
        for (ImageView avatarView : avatarViews) {
            avatarView.clearAnimation();
        }
        avatarViews.clear();
        removeAllViews();
        isInitialized = false;
    }

    // 生命周期管理
    public void release() {
        clearAnimations();
    }
}
