/*
 * A LinearLayoutManager whose smooth scrolls are all run by one ScrollFixedSmoothScroller, which
 * each constructor creates. smoothScrollToPosition lets the parent start its own scroller, then
 * retargets the shared one and starts it. startSmoothScroll stops the parent's scroller if it is
 * still running, so the shared scroller decides where the item lands.
 */
package net.kd.functionwidget.recycler.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.functionwidget.recycler.scroller.ScrollFixedSmoothScroller;

public class ScrollFixedLayoutManager extends LinearLayoutManager {
    protected ScrollFixedSmoothScroller scroller;

    public ScrollFixedLayoutManager(Context context) {
        super(context);
        scroller = new ScrollFixedSmoothScroller(context);
    }

    public ScrollFixedLayoutManager(Context context, int orientation) {
        super(context);
        scroller = new ScrollFixedSmoothScroller(context);
        // super receives only the context, so the orientation is applied afterwards.
        setOrientation(orientation);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
