/*
 * Shows a paged list of LiveInfo episodes in a dialog, with a status footer as the last row. It
 * highlights the selected episode and reports picks and load-more requests to a listener. The
 * footer is the shared mListStatus object: "0" means another page exists, "1" means data is
 * awaited, and "2" means the list has ended. show() puts the footer into an empty adapter,
 * addLiveList inserts each page in front of it and updates its status, and the scroll listener
 * asks for the next page when the list reaches the bottom while the status is "0".
 */
package net.vellarex.club.live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baselog.LogUtils;
import net.vellarex.club.commonlive.bean.LiveEmptyInfo;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveListInfo;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveCompilationDialogListener;
import net.vellarex.club.live.widget.LiveCompilationItemView;
import net.vellarex.club.live.widget.LiveCompilationListFooterView;
import net.vellarex.club.live.widget.LiveTopSmoothScroller;

/**
 * @describe 视频选集弹
 */

public class LiveCompilationsDialog extends BaseDialog<CommonHolder> {
    /**
     * View type of an episode row. Footer is the view type of the trailing status row.
     */
    private static final int Compilation = 1;
    private static final int Footer = 2;

    private int mCurrPage = 1;
    private List<LiveInfo> mLiveList;
    private OnLiveCompilationDialogListener mOnLiveCompilationDialogListener;
    /**
     * Adapter index of the highlighted episode. It stays -1 until setPosition or a click sets it.
     */
    private int selectIndex = -1;
    /**
     * Layout position of the first visible row when scrolling last stopped. It also holds the
     * target of the latest setPosition.
     */
    private int mScrollPosition;
    private boolean shouldMove;
    /**
     * Starts at "1" so that no load-more request can fire before the first page arrives.
     */
    private LiveEmptyInfo mListStatus = new LiveEmptyInfo("1");

    private OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // Any other data maps to type 0, which has no layout registered in initLayout.
            if(data instanceof LiveInfo){
                return Compilation;
            }else if(data instanceof LiveEmptyInfo){
                return Footer;
            }
            return 0;
        }
    };

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtils.d(this, "mScrollPosition->" + mScrollPosition);
                // The log above prints the old value; the first child's layout position is stored
                // only after it.
                mScrollPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));


                if (recyclerView.getChildCount() > 0) {
                    int top = recyclerView.getChildAt(0).getTop();
                    // True when the first visible row's top edge is at or below the list's top,
                    // meaning the row is not partly scrolled off.
                    shouldMove = top >= 0;
                    LogUtils.d(this, "shouldMove->" + shouldMove + ", top->" + top);
                }
                // At the bottom with another page available, the status is set to "1" first so
                // that later idle events do not request the same page again. The footer row is
                // then refreshed and the listener loads the page.
                if(!recyclerView.canScrollVertically(1)
                    && mListStatus.getStatus() == "0"){
                    mListStatus.setStatus("1");
                    obtain(CommonAdapter.class).notifyItemChanged(obtain(CommonAdapter.class).getItemCount() - 1);
                    if(mOnLiveCompilationDialogListener != null){
                        mOnLiveCompilationDialogListener.load();
                    }
                }
            }
        }
    };

    public LiveCompilationsDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.live_dialog_compilations;
    }

    @Override
    public void initLayout() {
        ((CommonHolder) getHolder().getHolder(R.id.rv)
            .linearManager(true))
            .adapter(obtain(CommonAdapter.class));
        obtain(CommonAdapter.class)
            .layout(LiveCompilationItemView.class, Compilation)
            .layout(LiveCompilationListFooterView.class, Footer)
            .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        obtain(CommonAdapter.class).setOnItemListeners();
        getHolder(R.id.iv_close).listener(this);
        getHolder(R.id.cl_root).listener(this);
        findViewAs(R.id.rv, RecyclerView.class).addOnScrollListener(mScrollListener);
    }

    @Override
    public void onClickItemView(int parentPosition, Object parentData, int childPosition, View childView, Object childData, View convertView) {
        super.onClickItemView(parentPosition, parentData, childPosition, childView, childData, convertView);
        if(parentData instanceof LiveInfo){
            // Clicking the episode that is already selected does nothing and keeps the dialog
            // open.
            if(selectIndex == parentPosition){
                return;
            }
            LiveInfo selectInfo = (LiveInfo) parentData;
            ((LiveInfo)obtain(CommonAdapter.class).getItem(selectIndex)).setCurr(false);
            selectInfo.setCurr(true);
            obtain(CommonAdapter.class).notifyItemChanged(selectIndex);
            obtain(CommonAdapter.class).notifyItemChanged(parentPosition);
            selectIndex = parentPosition;
            if(mOnLiveCompilationDialogListener != null){
                mOnLiveCompilationDialogListener.click(parentPosition);
            }
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if(R.id.cl_root == viewId || R.id.iv_close == viewId){
            dismiss();
        }
    }

    /**
     * 设置直播间选集对话框监听器
     * @param listener 直播间选集对话框监听器
     */
    public LiveCompilationsDialog setOnLiveCompilationDialogListener(OnLiveCompilationDialogListener listener){
        mOnLiveCompilationDialogListener = listener;
        return this;
    }

    /**
     * 添加直播列表数据
     * @param liveListInfo 直播列表数据
     */
    public LiveCompilationsDialog addLiveList(LiveListInfo liveListInfo) {
        // Created on first use and appended to with every page.
        if(mLiveList == null){
            mLiveList = new ArrayList<>();
        }
        List<LiveInfo> lives = liveListInfo == null ? null : liveListInfo.getList();
        if(lives != null && lives.size() > 0){
            mLiveList.addAll(lives);
            // Inserts at itemCount - 1, just before the footer, so the footer stays last; show()
            // must already have added the footer. Example: with only the footer present, 10 items
            // go to indices 0 to 9 and the footer moves to 10.
            obtain(CommonAdapter.class).addItems(lives, obtain(CommonAdapter.class).getItemCount() - 1);
        }
        // A null page, or a page without a next page, ends paging with "2". Otherwise "0" lets the
        // scroll listener fetch again.
        mListStatus.setStatus(liveListInfo != null && liveListInfo.isHasNext()
            ? "0" : "2");
        obtain(CommonAdapter.class).notifyItemChanged(obtain(CommonAdapter.class).getItemCount() - 1);
        return this;
    }

    /**
     * 设置位置
     * @param position 位置
     */
    public LiveCompilationsDialog setPosition(int position) {
        LogUtils.d(this, "position->" + position + ", mScrollPosition->" + mScrollPosition
        + ", " + shouldMove);
        if(position < mScrollPosition){
            mScrollPosition = position;
            smoothMoveToPosition(findViewAs(R.id.rv, RecyclerView.class), mScrollPosition);
        }else{
            mScrollPosition = position;
            smoothMoveToPosition(findViewAs(R.id.rv, RecyclerView.class), mScrollPosition);
        }
        this.selectIndex = position;
        // Rebinds every row after the selection index moves.
        obtain(CommonAdapter.class).notifyDataSetChanged();
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The footer is added only to an empty adapter, so showing the dialog again does not add a
        // second one.
        if(obtain(CommonAdapter.class).getItemCount() == 0){
            obtain(CommonAdapter.class).setItems(mListStatus);
        }
    }

    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        LogUtils.d(this, "firstItem->" + firstItem + ", lastItem->" + lastItem + ", position->" + position);

        // Example with rows 4 to 9 visible: target 2 uses the RecyclerView smooth scroll. Target 6
        // scrolls by the top offset of child 2, which brings row 6 to the top. Target 12 starts a
        // LiveTopSmoothScroller through the layout manager.
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            mScrollPosition = position;
            LiveTopSmoothScroller gridTopScroller = new LiveTopSmoothScroller(getContext());
            gridTopScroller.setTargetPosition(position);
            recyclerView.getLayoutManager().startSmoothScroll(gridTopScroller);
        }
    }
}
