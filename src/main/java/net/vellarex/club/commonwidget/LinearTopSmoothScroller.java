/*
 * A smooth scroller that lines up the target item's start edge with the list's start edge on both
 * axes, at one of two fixed speeds.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标项并让它停在列表顶部（字母索引跳转用）
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {

    private final boolean mIsFast;

    /**
     * @param isFast 为true时滚得更快，适合跨度大的跳转
     */
    public LinearTopSmoothScroller(Context context, boolean isFast) {
        super(context);
        this.mIsFast = isFast;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel, so a smaller value is faster. At 480 dpi, fast mode gives about 0.021 ms
        // per pixel and normal mode gives about 0.052 ms per pixel.
        return (mIsFast ? 10f : 25f) / displayMetrics.densityDpi;
    }
}
