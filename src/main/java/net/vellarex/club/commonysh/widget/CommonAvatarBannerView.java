/*
 * Shows a row of avatars that moves one cell to the left on each gotoForward and wraps around the
 * data. setAdapter builds the cells once, and bindItems fills cell i with the item at
 * (mFirstPosition + i) modulo the count. gotoForward slides every cell left by one cell width.
 * When the last cell's animation ends, onScrolled moves mFirstPosition on by one, snaps the cells
 * back and binds again, so the views stay in place and only their data shifts. mIsScrolling keeps
 * a second move from starting before the first one ends.
 */
package net.vellarex.club.commonysh.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonysh.adapter.ICommonHomeBannerAdapter;

/**
 * 一行头像轮播：显示Visible_Count个头像，gotoForward时整行左移一格，左边移出的头像接到队尾，循环滚动
 */
public class CommonAvatarBannerView extends LinearLayout {

    /**
     * 同时显示的头像数；数据不多于这个数时不滚动
     */
    private static final int Visible_Count = 5;
    /**
     * Length of one move, in milliseconds.
     */
    private static final long Scroll_Duration = 500;

    private ICommonHomeBannerAdapter mAdapter;
    /**
     * The cells from left to right; cell i shows the item at (mFirstPosition + i) modulo the
     * count.
     */
    private final List<View> mItemViews = new ArrayList<>();
    /**
     * 最左边一格显示的数据下标
     */
    private int mFirstPosition;
    /**
     * Set while a move runs and cleared in onScrolled; gotoForward does nothing while it is set.
     */
    private boolean mIsScrolling;

    public CommonAvatarBannerView(Context context) {
        this(context, null);
    }

    public CommonAvatarBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(true);
    }

    /**
     * Resets the row to the first item and builds new cells, then returns this so calls can be
     * chained. With a null adapter or no items the row stays empty and gotoForward does nothing.
     */
    public CommonAvatarBannerView setAdapter(ICommonHomeBannerAdapter adapter) {
        mAdapter = adapter;
        mFirstPosition = 0;
        removeAllViews();
        mItemViews.clear();
        if (adapter == null || adapter.getCount() == 0) {
            return this;
        }
        // One extra cell sits off the right edge so that the next avatar slides in during a move.
        int cellCount = adapter.getCount() > Visible_Count ? Visible_Count + 1 : adapter.getCount();
        for (int i = 0; i < cellCount; i++) {
            // Each cell gets a new view for position i; no view is reused.
            View itemView = adapter.getView(i, null, this);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            addView(itemView, params);
            mItemViews.add(itemView);
        }
        // With eight items there are six cells of weight 1 but a weight sum of 5, so each cell
        // takes a fifth of the width and the sixth lies past the right edge, where clipping hides
        // it until a move brings it in. With three items the sum is 3 and the cells share the row.
        setWeightSum(Math.min(cellCount, Visible_Count));
        bindItems();
        return this;
    }

    private void bindItems() {
        int count = mAdapter.getCount();
        for (int i = 0; i < mItemViews.size(); i++) {
            // Example with eight items, mFirstPosition 6 and six cells: the cells show items 6, 7,
            // 0, 1, 2, 3.
            mAdapter.getData(mItemViews.get(i), (mFirstPosition + i) % count);
        }
    }

    /**
     * 向前滚一格；数据不多于Visible_Count个或上一次滚动还没结束时不动
     */
    public void gotoForward() {
        if (mAdapter == null || mAdapter.getCount() <= Visible_Count || mIsScrolling || mItemViews.isEmpty()) {
            return;
        }
        // The width is 0 before the first layout, so a call that comes too early does nothing
        // instead of animating by 0.
        int cellWidth = mItemViews.get(0).getWidth();
        if (cellWidth <= 0) {
            return;
        }
        mIsScrolling = true;
        for (int i = 0; i < mItemViews.size(); i++) {
            View itemView = mItemViews.get(i);
            // Only the last cell's animation reports its end, so onScrolled runs once per move;
            // the other cells set a null listener, which drops any listener left from an earlier
            // call.
            boolean isLast = i == mItemViews.size() - 1;
            itemView.animate()
                    .translationX(-cellWidth)
                    .setDuration(Scroll_Duration)
                    .setListener(!isLast ? null : new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onScrolled();
                        }
                    })
                    .start();
        }
    }

    private void onScrolled() {
        // After the move, the cell that showed mFirstPosition + 1 sits at the left, so the index
        // steps on by one and wraps to 0 after the last item.
        mFirstPosition = (mFirstPosition + 1) % mAdapter.getCount();
        for (View itemView : mItemViews) {
            // Each view's animator keeps its listener, so it is cleared here; otherwise a later
            // animation of these views would call onScrolled again.
            itemView.animate().setListener(null);
            itemView.setTranslationX(0);
        }
        bindItems();
        mIsScrolling = false;
    }
}
