/*
 * Keeps a CommonNavigator tab strip in step with the RecyclerView item that is first visible,
 * using adapter positions as page indexes. Without advance mode, the navigator hears only when the
 * first visible position changes, and it is recalibrated when scrolling goes idle. With advance
 * mode, it also gets the raw scroll state and a fractional offset within the first item. Both
 * paths may append a blank footer to a CommonQuickAdapter, which lets a short list scroll its last
 * item up. reset and onDestroy undo the cached heights and the footer.
 */
package net.kd.functionwidget.recycler.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OnTabRecyclerScrollListener extends RecyclerView.OnScrollListener implements OnDestroyListener {
    public CommonNavigator navigator;
    public RecyclerView recyclerView;
    private int mLastPosition = 0;
    /**
     * Decorated height for each adapter position, recorded whenever that position is the first
     * visible item.
     */
    private Map<Integer, Integer> mItemHeightMap = new HashMap<>();
    protected int lastScrollY = -1;
    /**
     * Sum of every vertical dy seen in advance mode; reset leaves it unchanged.
     */
    protected int curScrollY = 0;
    //等步通知ViewPager
    protected boolean isAdvanceToNavigation;
    /**
     * Set by onDestroy; after that every scroll callback returns at once, and setNavigator does
     * not clear the flag.
     */
    protected boolean hadDestroy;
    /**
     * Blank footer from fitBottomHolder; while it is non-null, no further footer is added.
     */
    protected View footerView;

    public OnTabRecyclerScrollListener(CommonNavigator navigator) {
        this.navigator = navigator;
    }

    public OnTabRecyclerScrollListener(CommonNavigator navigator, boolean isAdvanceToNavigation) {
        this.navigator = navigator;
        this.isAdvanceToNavigation = isAdvanceToNavigation;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (hadDestroy) {
            return;
        }
        // Stored even when navigator is null, so removeFooter can reach the adapter later.
        this.recyclerView = recyclerView;
        if (null == navigator) {
            return;
        }
        if (isAdvanceToNavigation) {
            // RecyclerView's idle, dragging and settling states are 0, 1 and 2, the same values as
            // a pager's, so they are forwarded unchanged.
            navigator.onPageScrollStateChanged(newState);
        } else {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 如果手指离开屏幕并且滑动列表静止了，则强制校准indicator
                navigator.onPageScrolled(mLastPosition, 0, 1);
                navigator.onPageSelected(mLastPosition);
            }
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (hadDestroy) {
            return;
        }
        if (isAdvanceToNavigation) {
            disposeAdvanceOnScrolled(recyclerView, dx, dy);
        } else {
            disposeUnAdvanceOnScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * 上层等步控制滑动
     */

    private void disposeAdvanceOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.recyclerView = recyclerView;
        if (lastScrollY < 0) {
            lastScrollY = dy;
        }
        if (null == navigator) {
            return;
        }
        // Runs first so the footer check and page selection happen; it stores the new first
        // position in mLastPosition before the comparison below.
        disposeUnAdvanceOnScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        //计算第一个可见和完全可见的所在ITEM位置
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager.canScrollVertically()) {
            // Only vertical scrolling is accumulated, so the percent below holds for vertical
            // lists.
            curScrollY += dy;
        }
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int completelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        //当前ITEM VIEW
        View firstVisiableItemView = layoutManager.findViewByPosition(firstPosition);
        if (null == firstVisiableItemView) {
            return;
        }
        //当前item view的高度
        int firstItemHeight = layoutManager.getDecoratedMeasuredHeight(firstVisiableItemView);
        // Heights are cached as items pass through first place; if positions were never seen, the
        // first item's offset is used instead of the sum below.
        mItemHeightMap.put(firstPosition, firstItemHeight);
        // findFirstCompletelyVisibleItemPosition gives -1 when no item is wholly on screen; the
        // zero-height check keeps the division defined.
        if (completelyPosition >= 0 && firstItemHeight != 0) {
            lastScrollY = curScrollY;
            // 计算第一个可见item之前的所有item总高度和
            float previousItemsHeight = 0;
            int knownCount = 0;
            for (Map.Entry<Integer, Integer> entry : mItemHeightMap.entrySet()) {
                if (entry.getKey() >= firstPosition) {
                    continue;
                }
                previousItemsHeight += entry.getValue();
                knownCount++;
            }
            // If position 3 is first but only positions 0 and 3 were cached, knownCount 1 < 3, so
            // the offset is derived instead: curScrollY 500, decorated top -100, padding 0 gives
            // 400.
            if (knownCount < firstPosition) {
                previousItemsHeight = curScrollY + layoutManager.getDecoratedTop(firstVisiableItemView)
                        - layoutManager.getPaddingTop();
            }
            // With positions 0 and 1 cached at 300 and 250, position 2 first at height 200 and
            // curScrollY 600: (600 - 550) / 200 = 0.25.
            float percent = (curScrollY - previousItemsHeight) / firstItemHeight;
            if (mLastPosition != firstPosition) {
                navigator.onPageSelected(firstPosition);
                mLastPosition = firstPosition;
            } else {
                navigator.onPageScrolled(firstPosition, percent, 0);
            }
        }
    }

    /**
     * 上层不等步，只控制头部
     */
    private void disposeUnAdvanceOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.recyclerView = recyclerView;
        if (lastScrollY < 0) {
            lastScrollY = dy;
        }
        if (null == navigator) {
            return;
        }
        //divide others holder to match recycleView height
        fitBottomHolder(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // -1 means no item is laid out, so nothing is reported.
        if (firstPosition < 0) {
            return;
        }
        if (mLastPosition != firstPosition) {
            // The same zero-offset and select pair used on idle, sent only when the first position
            // changes.
            navigator.onPageScrolled(firstPosition, 0, 1);
            navigator.onPageSelected(firstPosition);
            mLastPosition = firstPosition;
        }
    }


    public void reset() {
        // Cached heights are keyed by position, so they are dropped together with the footer.
        mItemHeightMap.clear();
        removeFooter();
    }

    public void removeFooter() {
        if (null == footerView) {
            return;
        }
        if (null == recyclerView) {
            return;
        }
        // With no adapter, only the reference is dropped; with another adapter type the reference
        // is kept, which still blocks fitBottomHolder from adding a footer.
        if (null == recyclerView.getAdapter()) {
            footerView = null;
            return;
        }
        if (!(recyclerView.getAdapter() instanceof CommonQuickAdapter)) {
            return;
        }
        CommonQuickAdapter adapter = (CommonQuickAdapter) recyclerView.getAdapter();
        adapter.removeFooterView(footerView);
        footerView = null;
    }

    //获取快滩停止后的目标位置
    public int getCurrentPosition() {
        // Last first-visible position sent to the navigator; 0 before any scroll.
        return mLastPosition;
    }

    //页面高度不够时，就加一个底部VIEW
    public void fitBottomHolder(RecyclerView recyclerView) {
        if (!(recyclerView.getAdapter() instanceof CommonQuickAdapter)) {
            return;
        }
        CommonQuickAdapter groupAdapter = (CommonQuickAdapter) recyclerView.getAdapter();
        if (null != footerView) {
            return;
        }
        // Goes on only while the last item is laid out on screen.
        View lastView = recyclerView.getLayoutManager().findViewByPosition(groupAdapter.getItems().size() - 1);
        if (null == lastView) {
            return;
        }
        int recyclerHeight = recyclerView.getHeight();
        // Lists taller than the screen get no footer.
        if (recyclerHeight > ResUtils.getScreenHeight()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        footerView = new View(recyclerView.getContext());
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        int height = recyclerHeight - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        int viewHeight = layoutManager.getDecoratedMeasuredHeight(lastView);
        // Space left after the last item and its decoration fills the padded list height. E.g.
        // height 1000, decorated 300 with view 280: 1000 - 300 = 700.
        int blankHeight = height - viewHeight;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, blankHeight);
        footerView.setLayoutParams(layoutParams);
        groupAdapter.addFooterView(footerView);
    }

    @Override
    public void onDestroy() {
        // Later scroll callbacks do nothing; the footer is removed through the last stored
        // recyclerView.
        navigator = null;
        hadDestroy = true;
        removeFooter();
    }

    public OnTabRecyclerScrollListener setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        return this;
    }
}
