/*
 * Starts loading the next page of a RecyclerView before the user reaches the end. onScrolled arms
 * isEnding while a downward scroll leaves no more than mPreLoadNumber unseen items. The next
 * scroll-state change then fires the listener once and disarms the flag. mIsLoadingMore blocks
 * repeat calls until finishLoadMore, mEnablePreLoadMore gates only the firing step, and nothing
 * arms unless an adapter and a listener are set and onAttachedToRecyclerView has registered the
 * scroll listener.
 */
package net.kd.functionwidget.common.widget.refresh.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewPreLoadMoreHandler {

    public static final int Default_PreLoadNumber = 5;

    private int mPreLoadNumber = Default_PreLoadNumber; //预加载个数
    /**
     * Armed or cleared in onScrolled, consumed and cleared in onScrollStateChanged.
     */
    private boolean isEnding = false;
    private boolean mIsLoadingMore;//是否正在加载数据
    private boolean mEnablePreLoadMore = true;//是否允许加载更多，
    protected RecyclerView mAttachRecyclerView;
    protected RecyclerView.Adapter mAttachAdapter;
    private OnLoadMoreListener mLoadMoreListener;

    public RecyclerViewPreLoadMoreHandler() {
    }

    public RecyclerViewPreLoadMoreHandler(RecyclerView.Adapter adapter, OnLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
        this.mAttachAdapter = adapter;
    }


    public void setEnablePreLoadMore(boolean enablePreLoadMore) {
        this.mEnablePreLoadMore = enablePreLoadMore;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        this.mPreLoadNumber = preLoadNumber;
    }

    public void setAttachAdapter(RecyclerView.Adapter adapter) {
        if (mAttachAdapter == adapter) {
            return;
        }
        this.mAttachAdapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        if (this.mLoadMoreListener == loadMoreListener) {
            return;
        }
        this.mLoadMoreListener = loadMoreListener;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same RecyclerView again returns early, so its scroll listener isn't added
        // twice.
        if (recyclerView == mAttachRecyclerView) {
            return;
        }
        this.mAttachRecyclerView = recyclerView;
        this.mAttachRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change counts, for example the drag ending or a fling settling, so the
                // load begins when the gesture that crossed the threshold changes phase.
                if (isEnding && mLoadMoreListener != null && !mIsLoadingMore && mEnablePreLoadMore) {
                    mIsLoadingMore = true;
                    isEnding = false;
                    mLoadMoreListener.onLoadMore(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向下滚动
                if (mLoadMoreListener != null && dy > 0 && mAttachAdapter != null) {
                    // Example with mPreLoadNumber 5 and 20 items: last visible position 14 gives
                    // 14 + 1 + 5 = 20 >= 20 and arms; position 13 gives 19 and doesn't. A dy of 0
                    // leaves the flag as it was.
                    int lastVisibleItem = getLastVisiblePosition(recyclerView);
                    //剩余未显示的条目不多于预加载个数时，标记为接近底部
                    isEnding = lastVisibleItem + 1 + mPreLoadNumber >= mAttachAdapter.getItemCount();
                } else if (dy < 0) {
                    isEnding = false;
                }
            }
        });
    }

    private int getLastVisiblePosition(RecyclerView recyclerView) {
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; both branches
        // read the adapter position of the last visible item.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Staggered grids report one last position per span, and the largest is the furthest
            // item shown.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
            lastVisibleItemPosition = getMaxPosition(lastPositions);
        } else {
            // Other layout managers are treated as showing the last item, so any downward scroll
            // arms the flag.
            lastVisibleItemPosition = layoutManager.getItemCount() - 1;
        }
        return lastVisibleItemPosition;
    }

    private int getMaxPosition(int[] positions) {
        // Starting from Integer.MIN_VALUE lets any reported position win the comparison.
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    public void finishLoadMore() {
        mIsLoadingMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }
}
