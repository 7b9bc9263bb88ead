/*
 * Picks one item of a fragment's search result list and starts or stops its playback as the user
 * scrolls and touches the list. initEvent must run first: it stores the list id and attaches the
 * scroll and touch listeners. When scrolling begins, the scroll listener stops the remembered item
 * view. When scrolling ends, it schedules a new start 1200 ms later. Releasing a finger starts one
 * at once. startFirstVisibleLiveOrPlayback chooses the item from the first visible position,
 * adjusted by the accumulated scroll offset, and remembers that view so a later stop reaches the
 * same one.
 */
package net.vellarex.club.live.proxy;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseproxy.base.BaseProxy;
import net.vellarex.club.live.fragment.LiveSliceSearchFragment;
import net.vellarex.club.live.widget.LivePlaybackSearchItemView;

/**
 * 直播段落代理
 */
public class LivePlaybackSearchListPlayProxy extends BaseProxy<LiveSliceSearchFragment> {

    private int mRecyclerViewId;

    /**
     * True while no finger is on the list. It starts true so a start request can play before any
     * touch.
     */
    private boolean isTouchUpRecyclerView = true;

    private boolean isScrollingRecyclerView = false;

    /**
     * Item view last chosen by startFirstVisibleLiveOrPlayback, and the one that
     * stopFirstVisibleLiveOrPlayback acts on. It is null when the target position was out of range
     * or its holder was not bound.
     */
    private LivePlaybackSearchItemView mFirstVisibleLiveItemView;

    /**
     * Running sum of vertical scroll deltas since the listener was attached; a value of zero or
     * below is treated as the top of the list.
     */
    private int mRecyclerViewScrollY;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Dragging and settling both count as scrolling, so playback stops on the first
            // movement and restarts only once the list is idle.
            isScrollingRecyclerView = newState != RecyclerView.SCROLL_STATE_IDLE;
            if (isScrollingRecyclerView) stopFirstVisibleLiveOrPlayback();
            else startFirstVisibleLiveOrPlaybackDelay(1200);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // For example, scrolling 300 px down and then 100 px up leaves 200, so the list is not
            // at the top.
            mRecyclerViewScrollY += dy;
        }
    };

    public void initEvent(int recyclerViewId) {
        this.mRecyclerViewId = recyclerViewId;
        getEntrust().$(mRecyclerViewId).listener(mScrollListener);
        getEntrust().$(mRecyclerViewId).listener(mTouchListener);
    }

    public void startFirstVisibleLiveOrPlayback() {
        if (getEntrust() == null) return;
        //说明：
        //（1）mRecyclerViewScrollY <= 0：在顶部；mRecyclerViewScrollY > 0：非顶部
        //（2）在顶部时位置不变，非顶部时位置 + 2
        RecyclerView recyclerView = getEntrust().f(mRecyclerViewId, RecyclerView.class);
        int position = getEntrust().$(mRecyclerViewId).gridManager().findFirstVisibleItemPosition();
        boolean isTop = mRecyclerViewScrollY <= 0;
        // Example: with first visible position 4 and the list scrolled, the target becomes 6; at
        // the top, position 0 stays 0.
        position = isTop ? position + 0 : position + 2;
        // Example: with 6 items and a target of 6, the target is out of range, so the remembered
        // view is cleared and a later stop does nothing.
        boolean isOutRange = position < recyclerView.getAdapter().getItemCount() ? false : true;
        if (isOutRange) {
            mFirstVisibleLiveItemView = null;
            return;
        }
        // The holder is null when that position is not laid out, which leaves no remembered view.
        CommonHolder holder = (CommonHolder) recyclerView.findViewHolderForAdapterPosition(position);
        mFirstVisibleLiveItemView = holder != null ? (LivePlaybackSearchItemView) holder.getView() : null;
        // The view is remembered even when playback is skipped here, so a later stop still reaches
        // it.
        if (isScrollingRecyclerView || !isTouchUpRecyclerView) return;
        if (mFirstVisibleLiveItemView != null) {
            mFirstVisibleLiveItemView.startPlay();
        }
    }

    public void startFirstVisibleLiveOrPlaybackDelay(int delayMillis) {
        // When the delayed call runs, it rechecks the scroll and touch flags, so scrolling or a
        // touch within the delay prevents playback.
        getEntrust().getView().postDelayed(() -> {
            startFirstVisibleLiveOrPlayback();
        }, delayMillis);
    }

    public void stopFirstVisibleLiveOrPlayback() {
        if (mFirstVisibleLiveItemView != null) {
            mFirstVisibleLiveItemView.stopPlay();
        }
    }

    private final View.OnTouchListener mTouchListener = (v, event) -> {
        // ACTION_CANCEL is handled like a release, so an interrupted gesture still allows playback
        // to resume.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouchUpRecyclerView = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchUpRecyclerView = true;
                startFirstVisibleLiveOrPlayback();
                break;
            default:
        }
        // Returning false leaves the event to the list, so scrolling is unaffected.
        return false;
    };

    @Override
    public int getSaveRangeOfProxy() {
        return 0;
    }
}
