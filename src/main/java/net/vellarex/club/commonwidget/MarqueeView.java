/*
 * A ViewFlipper that cycles views built by a MarqueeFactory every 3000 ms, with fade-in and
 * fade-out animations. setMarqueeFactory stops flipping and replaces all children, and it does not
 * restart flipping. The caller then has to call startFlipping, which does nothing unless there are
 * at least two children.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import net.vellarex.club.commonwidget.util.MarqueeFactory;

/**
 * 竖向轮播的跑马灯，条目由MarqueeFactory生成；每隔Flip_Interval毫秒从下往上换一条
 */
public class MarqueeView extends ViewFlipper {

    private static final int Flip_Interval = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(Flip_Interval);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /**
     * 换成工厂生成的条目；原有条目全部移除
     */
    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        stopFlipping();
        removeAllViews();
        // A null factory leaves the flipper empty and stopped.
        if (factory == null) {
            return;
        }
        for (View view : factory.getMarqueeViews()) {
            // addView throws for a view that already has a parent, so the view is first detached
            // from its old parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    /**
     * 条目不止一条时才轮播
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
