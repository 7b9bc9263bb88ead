/*
 * Shows a like animation: each addLoveIcon call posts the creation of a randomly chosen heart
 * image, which is added to this layout and flown from the bottom centre to a random point at the
 * top. Over two seconds the icon fades and grows, then it is removed from its parent when the
 * animator ends. Measured width and height from onMeasure drive every position, and until the
 * first measure both add and animate return immediately. Visibility changes are forwarded to a
 * listener, and detaching from the window notifies ViewExposeAspect.
 */
package com.easefun.polyv.livecloudclass.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecommon.module.utils.PLVBezierEvaluator;
import com.easefun.polyv.livecommon.ui.widget.imageview.IPLVVisibilityChangedListener;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.kd.libraryviewexpose.aspect.ViewExposeAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PLVLCPortLikeView extends RelativeLayout {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private Interpolator[] interpolators;

    /**
     * A full-size frame added in initChild. Icons from addLoveIcon are added to this layout itself
     * at index 0, so they draw beneath the container and the other children.
     */
    private FrameLayout loveIconContainer;
    private Random random = new Random();
    private Random randomColor = new Random();
    /**
     * Both stay 0 until onMeasure runs, which makes addLoveIcon and startAnimator return early.
     */
    private int width;
    private int height;
    /**
     * Holds the size of the most recently created icon, overwritten each time; startAnimator reads
     * the width to centre its start point.
     */
    private int iconWidth;
    private int iconHeight;

    private int srcWH;
    /**
     * Each icon picks one of these five drawables uniformly.
     */
    private int[] imageId = new int[]{
            R.drawable.plv_like_1, R.drawable.plv_like_2,
            R.drawable.plv_like_3, R.drawable.plv_like_4,
            R.drawable.plv_like_5};

    private View.OnClickListener onButtonClickListener;
    /**
     * Called after the visibility has been applied, with the new value.
     */
    private IPLVVisibilityChangedListener visibilityChangedListener;
    // </editor-fold>

    static class Const {

        /**
         * 爱心背景的宽/高比例
         */
        static final float BG_RATIO = 1.6f;
        /**
         * 点赞时缩放的比例
         */
        static final float BEAT_ZOOM_RATIO = 1.3f;
        /**
         * 爱心的偏移量
         */
        static final int OFFSET_OF_HEART = 5;
        /**
         * 底部离底部的距离(单位:dp)
         */
        static final int BOTTOM_MARGIN_DP = 14;
        /**
         * 右边离右边距离(单位:dp)
         */
        static final int RIGHT_MARGIN_DP = 14;
        /**
         * 冒心动画持续时间
         */
        static final int DURATION_FLY_LOVE_ICON = 2000;
    }

    // <editor-fold defaultstate="collapsed" desc="构造">
    public PLVLCPortLikeView(Context context) {
        this(context, null);
    }

    public PLVLCPortLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCPortLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initInterpolator();
        initChild();
    }

    private void initChild() {
        loveIconContainer = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        loveIconContainer.setLayoutParams(layoutParams);
        addView(loveIconContainer);
    }

    private void initInterpolator() {
        interpolators = new Interpolator[]{
                new LinearInterpolator(),
        };
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="覆写">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached measured size is what the animation positions are computed from.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onChanged(visibility);
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="方法">
    public void setVisibilityChangedListener(IPLVVisibilityChangedListener listener) {
        this.visibilityChangedListener = listener;
    }

    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    private AnimationSet createClickAnimation() {
        // One sine cycle over 200 ms: rotation swings to -30°, through +30° and back to 0, and
        // scale goes to 1.2, down to 0.8 and back to 1, so the view ends unchanged.
        CycleInterpolator cycleInterpolator = new CycleInterpolator(1);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, -30f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Passing true makes every child animation share the set's interpolator and duration.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(200);
        animationSet.setInterpolator(cycleInterpolator);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The aspect runs in finally, so it is notified even if the parent's detach throws.
        JoinPoint joinPoint = Factory.makeJP(onDetachedFromWindowJoinPoint, this, this);
        try {
            super.onDetachedFromWindow();
        } finally {
            ViewExposeAspect.aspectOf().afterOnDetachedFromWindow(joinPoint);
        }
    }

    /**
     * Built once in the static block when the class loads, so it exists before any view can be
     * detached.
     */
    private static JoinPoint.StaticPart onDetachedFromWindowJoinPoint = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("PLVLCPortLikeView.java", PLVLCPortLikeView.class);
        onDetachedFromWindowJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDetachedFromWindow", "com.easefun.polyv.livecloudclass.widget.PLVLCPortLikeView", "", "", "", "void"), 164);
    }

    static {
        initJoinPoints();
    }
    /**
     * 启动动画
     *
     * @param loveIcon 需要做动画的View
     */
    private void startAnimator(final ImageView loveIcon) {
        // Returns early with no size, because the random bounds below depend on width and height.
        if (height <= 0 || width <= 0) {
            return;
        }
        // The two points handed to the evaluator lie in the top half, with y in [0, H).
        int H = height / 2;
        // x is a random value in [0, max(2, width - 16dp)) minus 6dp. For example, with width 400
        // px and 2 px per dp, nextInt(368) minus 12 gives x in [-12, 355]. The max keeps the
        // nextInt bound positive on narrow views.
        PointF pointF0 = new PointF(random.nextInt(Math.max(2, (width - ConvertUtils.dp2px(16))))
                - ConvertUtils.dp2px(6)/*宽度随机*/, random.nextInt(H));
        PointF pointF1 = new PointF(random.nextInt(Math.max(2, (width - ConvertUtils.dp2px(16)))
        ) - ConvertUtils.dp2px(6)/*宽度随机*/, random.nextInt(H));

        //起点
        PointF pointF2 = new PointF((width - iconWidth) / 2f, (float) (height - srcWH));

        //结束
        PointF pointF3 = new PointF(random.nextInt(Math.max(2, (width - ConvertUtils.dp2px(16))))
                - ConvertUtils.dp2px(6)/*宽度随机*/, 0);

        //设置动画
        ValueAnimator floatValueAnimator = ValueAnimator.ofObject(
                new PLVBezierEvaluator(pointF0, pointF1),
                pointF2,
                pointF3
        );
        floatValueAnimator.setTarget(loveIcon);
        floatValueAnimator.setDuration(Const.DURATION_FLY_LOVE_ICON);
        floatValueAnimator.addUpdateListener(new UpdateListener(loveIcon));
        // The parent is captured now, while the icon is attached, so the end listener can remove
        // it later.
        floatValueAnimator.addListener(new AnimatorListener(loveIcon, (ViewGroup) loveIcon.getParent()));
        floatValueAnimator.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        floatValueAnimator.start();
    }

    public void addLoveIcon(int resumeCount) {
        // Nothing is queued before the first measure.
        if (height <= 0 || width <= 0) {
            return;
        }
        // post queues the work on the view's message queue, so icon creation and the animator
        // start run on the UI thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageView loveIcon = new ImageView(getContext());
                loveIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loveIcon.setImageResource(imageId[random.nextInt(imageId.length)]);
                // scale is 7 to 10, giving 70–100 % of the drawable's size: a drawable 80 px wide
                // with scale 8 gives 64 px after integer division.
                int scale = random.nextInt(4) + 7;
                iconWidth = loveIcon.getDrawable().getIntrinsicWidth() * scale / 10;
                iconHeight = loveIcon.getDrawable().getIntrinsicHeight() * scale / 10;
                RelativeLayout.LayoutParams loveIconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                loveIcon.setLayoutParams(loveIconParams);
                // Index 0 places the new icon under every existing child, including earlier icons.
                addView(loveIcon, 0);
                startAnimator(loveIcon);
            }
        };
        post(runnable);
    }

    public void destroy() {

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="私有类">
    private static class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Weak references keep a running animator from holding a removed icon or its parent in
         * memory.
         */
        private WeakReference<View> iv;

        UpdateListener(View iv) {
            this.iv = new WeakReference<>(iv);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            View loveIcon = iv.get();
            if (loveIcon != null) {
                loveIcon.setX(pointF.x);
                loveIcon.setY(pointF.y);
                // Alpha is 1.1 minus the fraction: 0.6 at halfway and 0.1 at the end, so the icon
                // is still faint when it is removed.
                loveIcon.setAlpha(1 - animation.getAnimatedFraction() + 0.1f);
                // Scale grows linearly with the fraction, from 0.5 to 1.5.
                loveIcon.setScaleX(0.5f + animation.getAnimatedFraction());
                loveIcon.setScaleY(0.5f + animation.getAnimatedFraction());
            }
        }
    }

    private static class AnimatorListener extends AnimatorListenerAdapter {
        private WeakReference<View> iv;
        private WeakReference<ViewGroup> parent;

        AnimatorListener(View view, ViewGroup parent) {
            this.iv = new WeakReference<>(view);
            this.parent = new WeakReference<>(parent);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removing the icon when the animation ends keeps finished icons from piling up in the
            // layout.
            View loveIcon = iv.get();
            ViewGroup viewGroup = parent.get();
            if (loveIcon != null && viewGroup != null) {
                viewGroup.removeView(loveIcon);
            }
        }
    }
    // </editor-fold>
}
