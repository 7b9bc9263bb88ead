/*
 * A Scroller that ignores the duration callers ask for: every scroll runs for the configured fixed
 * duration, or completes at once while smooth scrolling is off.
 */
package net.kd.baseutils.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定滚动时长的Scroller(用于替换ViewPager的滚动)，可临时关闭平滑滚动
 */
public class FixedSpeedScroller extends Scroller {
    /**
     * 1000 ms applies until setFixedDuration is called.
     */
    private int mDuration = 1000;
    private boolean isSmoothScroll = true;
    /**
     * Becomes true on the first setSmoothScroll call and never resets, so callers can tell the
     * default from an explicit choice.
     */
    private boolean isHadSetSmoothScroll;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 固定滚动时长(毫秒)
     */
    public void setFixedDuration(int duration) {
        this.mDuration = duration;
    }

    /**
     * 是否平滑滚动，关闭时立即滚动到位
     */
    public void setSmoothScroll(boolean smoothScroll) {
        this.isSmoothScroll = smoothScroll;
        this.isHadSetSmoothScroll = true;
    }

    /**
     * 是否设置过平滑滚动
     */
    public boolean hadSetSmoothScroll() {
        return isHadSetSmoothScroll;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Routes the four-argument form through the five-argument override, so both entry points
        // follow the same duration rule.
        startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is discarded; a duration of 0 lets the scroll finish at its first
        // offset computation.
        super.startScroll(startX, startY, dx, dy, isSmoothScroll ? mDuration : 0);
    }
}
