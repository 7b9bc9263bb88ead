/*
 * Smooth scroller that aligns the target item's start edge with the list's start edge on both
 * axes.
 */
package net.vellarex.club.live.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LiveTopSmoothScroller extends LinearSmoothScroller {
    public LiveTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
