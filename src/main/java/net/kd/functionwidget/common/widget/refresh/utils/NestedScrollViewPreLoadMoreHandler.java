/*
 * Calls a load-more listener from a NestedScrollView before its content runs out. Each scroll
 * change that increases scrollY compares the space left below the viewport with a fraction of the
 * viewport height. mIsLoadingMore then blocks further calls until finishLoadMore clears it, so the
 * two must be used as a pair.
 */
package net.kd.functionwidget.common.widget.refresh.utils;

import androidx.core.widget.NestedScrollView;

public class NestedScrollViewPreLoadMoreHandler {
    private float mPreLoadPercent = 0.3F;
    private boolean mIsLoadingMore;//是否正在加载数据
    protected NestedScrollView mAttachedNestedScrollView;
    private OnLoadMoreListener mLoadMoreListener;

    public NestedScrollViewPreLoadMoreHandler(float preLoadPercent, OnLoadMoreListener loadMoreListener) {
        this.mPreLoadPercent = preLoadPercent;
        this.mLoadMoreListener = loadMoreListener;
    }

    public void onAttachedToNestedScrollView(NestedScrollView nestedScrollView) {
        if (nestedScrollView == mAttachedNestedScrollView) {
            return;
        }
        this.mAttachedNestedScrollView = nestedScrollView;
        // Example with mPreLoadPercent 0.3, a 3000 px child and a 1000 px viewport: loading fires
        // once 3000 - scrollY - 1000 < 300, that is for scrollY above 1700.
        mAttachedNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //在向上滑才进行监听
            if (scrollY > oldScrollY) {
                //获取全部高度
                int mScrollViewHeight = v.getChildAt(0).getMeasuredHeight();
                //获取展示区域的高度
                int mShowViewHeight = v.getMeasuredHeight();
                //当scrollView的高度 - Y轴坐标 - 展示区域的高度 < 预加载设置的高度 = 加载更多
                //值越大，越容易预先加载
                if (mScrollViewHeight - scrollY - mShowViewHeight < mPreLoadPercent * mShowViewHeight) {
                    // The flag is set before the callback, so scroll events that arrive while the
                    // load runs don't call it again.
                    if (mLoadMoreListener != null && !mIsLoadingMore) {
                        mIsLoadingMore = true;
                        mLoadMoreListener.onLoadMore(nestedScrollView);
                    }
                }
            }
        });
    }

    /**
     * Must be called when a load ends, whether or not it succeeded; until then no further load
     * fires.
     */
    public void finishLoadMore() {
        mIsLoadingMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(NestedScrollView recyclerView);
    }
}
