/*
 * Vertical LinearLayoutManager that, with a PagerSnapHelper, settles on one full page after each
 * swipe and reports page events to an OnViewPagerListener. Selection is reported when scrolling
 * becomes idle, release when a child view leaves the RecyclerView, and completion after each
 * finished layout. scrollVerticallyBy records the last scroll direction so release events can tell
 * whether the user moved to the next page. The RecyclerView reference and child listener exist
 * only while the manager is attached to a window.
 */
package net.kd.businessbossinvideo.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.modelbossinvideo.OnViewPagerListener;

/**
 * 竖向整页滑动的列表：每次停在一页上，页面选中、离开与首次布局完成时回调
 */
public class PagerLayoutManager extends LinearLayoutManager {

    /**
     * Snapping makes a fling or drag come to rest with exactly one page filling the view.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * 最近一次滑动的方向，向上（下一页）为正
     */
    private int mDrift;
    /**
     * 是否允许滑动
     */
    public boolean mCanScroll = true;

    public PagerLayoutManager(Context context) {
        // Vertical and not reversed, so position 0 is the top page and a positive scroll moves
        // toward later pages.
        super(context, VERTICAL, false);
    }

    public PagerLayoutManager setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
        return this;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The RecyclerView is kept so the child detach callback can turn a view into its adapter
        // position.
        mRecyclerView = view;
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Fires after every completed layout that has both child views and items, not only the
        // first, so the listener must ignore repeats.
        if (mOnViewPagerListener != null && getChildCount() > 0 && state.getItemCount() > 0) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is handled; while dragging or settling, the snapped page is not
        // final.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // The last argument tells whether the settled page is the final item, for example position
        // 9 of 10 items.
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, snapView);
    }

    @Override
    public boolean canScrollVertically() {
        // Both this flag and the base orientation must allow it, so setting mCanScroll to false
        // blocks user swipes.
        return mCanScroll && super.canScrollVertically();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign matters to the release callback: positive while moving toward later pages,
        // negative toward earlier ones.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null && mRecyclerView != null) {
                        // mDrift of 0 or more is reported as moving to the next page; the position
                        // comes from the RecyclerView, so it is skipped after detachment clears
                        // the reference.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, mRecyclerView.getChildLayoutPosition(view), view);
                    }
                }
            };
}
