/*
 * A LinearSmoothScroller that ends vertical scrolls with the target item aligned to the list's
 * start edge, whichever way it scrolls.
 */
package net.kd.functionwidget.recycler.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class ScrollFixedSmoothScroller extends LinearSmoothScroller {
    public ScrollFixedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
