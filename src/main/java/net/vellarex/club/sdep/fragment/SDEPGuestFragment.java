/*
 * Shows a paged, three-column grid of guests that can be filtered by label tabs and by a classify
 * dialog. initData asks the presenter for the tab list, the classify list and the first page, and
 * every reply comes back through onBind, keyed by its tag string. A tab click or a dialog result
 * changes mSelectList and calls reset, which clears the grid and reloads from page 1. getList
 * sends a plain paged request when nothing is selected and a label-filtered request otherwise.
 * Load-more advances mCurrentPage until it reaches mTotalPages.
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsdep.request.SDEPGuestRequest;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPGuestClassifyDialog;
import net.vellarex.club.sdep.listener.OnSDEPGuestClassifyPopupWindowClickListener;
import net.vellarex.club.sdep.listener.OnSDEPGuestTabViewClickListener;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPGuestTabView;
import net.vellarex.club.sdep.widget.SDEPGuestView;
import net.vellarex.club.sdep.widget.SDEPRecommendGuestView;

public class SDEPGuestFragment extends BaseFragment<CommonHolder> {

    /**
     * Loaded into the iv_bg header image in initLayout.
     */
    private static final String mHeaderUrl = "https://cdn.example/app/sdep/common_ic_sdep_header_bg.webp";
    private List<SDEPTabInfo> mTabList;
    private List<SDEPTabInfo> mClassifyList;
    private List<SDEPTabInfo> mSelectList;
    /**
     * When true, the classify dialog gets fresh copies of the classify and selection lists. When
     * false, it gets nulls with the false flag. Tab clicks, onReset and initData set it to true,
     * and onFinish copies the dialog's own flag.
     */
    private boolean mIsUpdate;
    /**
     * onBind removes the first tab whose label id equals this value, so that tab is never shown.
     */
    private String All_Label_Id = "1";
    /**
     * Created empty in initData and handed out by getHashMap.
     */
    private HashMap<String, SDEPGuestInfo> mHashMap;
    /**
     * Stays -1 until initLayout converts dp to pixels, so the item decoration must not run before
     * initLayout.
     */
    private int mDp16 = -1;
    private int mDp8 = -1;
    /**
     * One-based page index. It is reset to 1 by reset and rolled back by onBind when a later page
     * fails.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 20;
    /**
     * Taken from the last successful guest-list reply. The load-more listener treats 0 as having
     * no further pages.
     */
    private Integer mTotalPages = 1;
    private static final int Span_Count = 3;
    /**
     * Tab Item 点击事件
     */
    private final OnSDEPGuestTabViewClickListener mOnTabViewClickListener = new OnSDEPGuestTabViewClickListener() {
        @Override
        public void onClick(SDEPTabInfo item) {
            // Adds or removes the item according to the selection state it already carries. It
            // then logs the selection and reloads the grid from page 1.
            mIsUpdate = true;
            if (item.isSelected()) {
                mSelectList.add(item);
            } else {
                mSelectList.remove(item);
            }
            SDEPLogUtils.sendT145ClickLog(mSelectList);
            reset();
        }

        @Override
        public void onClassifyClick(View view) {
            // The dialog cannot open until the classify list has arrived in onBind.
            if (null == mClassifyList || mClassifyList.isEmpty()) {
                return;
            }
            List<SDEPTabInfo> classifyList = null;
            List<SDEPTabInfo> selectList = null;

            // The dialog gets Gson copies, so its edits do not touch the fragment's own lists
            // until onFinish hands a list back.
            if (mIsUpdate) {
                classifyList = getNewList(mClassifyList);
                selectList = getNewList(mSelectList);
            }

            $(SDEPGuestClassifyDialog.class)
                    .setList(classifyList, selectList, mIsUpdate)
                    .setListener(mOnClassifyPopupWindowClickListener).show();
        }
    };
    /**
     * 分类 点击事件
     */
    private final OnSDEPGuestClassifyPopupWindowClickListener mOnClassifyPopupWindowClickListener = new OnSDEPGuestClassifyPopupWindowClickListener() {
        @Override
        public void onReset() {
            // Clears every filter and redraws the tabs from a fresh copy of mTabList before
            // reloading.
            mSelectList.clear();
            mIsUpdate = true;
            setTab();
            reset();
        }

        @Override
        public void onFinish(List<SDEPTabInfo> list, boolean isUpdate) {
            mIsUpdate = isUpdate;
            // If the dialog made no change, only the flag is stored and nothing reloads.
            if (!isUpdate) {
                return;
            }
            // The dialog's list becomes the selection itself, or an empty selection when null. An
            // empty or null list means "all", which shows the tabs with nothing selected.
            mSelectList = null != list ? list : new ArrayList<>();
            if (null != list && !list.isEmpty()) {
                // Works on a copy of mTabList and marks as selected the first tab whose label id
                // matches each chosen item, skipping items with an empty id. For example, choosing
                // ids 5 and 9 marks those two tabs, and the copy is shown as-is because isClearPre
                // is false.
                List<SDEPTabInfo> tabList = getNewList(mTabList);
                if (null != tabList && !tabList.isEmpty()) {
                    for (SDEPTabInfo item : list) {
                        String labelId = item.getLabelId();
                        if (TextUtils.isEmpty(labelId)) {
                            continue;
                        }

                        for (SDEPTabInfo tab : tabList) {
                            String tabId = tab.getLabelId();
                            if (labelId.equals(tabId)) {
                                tab.setSelected(true);
                                break;
                            }
                        }
                    }
                }
                setTab(tabList, false);
            } else {// 全部
                setTab();
            }
            reset();
        }
    };

    public SDEPGuestFragment() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_guest;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_bg).image(mHeaderUrl);
        // The holder stays in state 1 until the first guest page arrives. onBind then switches it
        // to 3, or to 2 when the grid is empty.
        $(CommonHolderView.class).show(1);

        mDp16 = (int) ResUtils.dpToPx(16);
        mDp8 = (int) ResUtils.dpToPx(8);
        // Pull-to-refresh is turned off, so the only reload paths are load-more and reset.
        f(R.id.arl_guest, AppRefreshLayout.class).setEnableRefresh(false);
        $(R.id.rv_guest).gridManager(true, Span_Count).adapter($(CommonQuickAdapter.class))
                .addItemDecoration(mItemDecoration);
        $(CommonQuickAdapter.class).layout(SDEPGuestView.class);
        mRecyclerView = f(R.id.rv_guest, RecyclerView.class);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Makes the bar 44dp plus the status bar height and pads its top by the status bar, so its
        // content sits below the status bar.
        $(R.id.nbv_bar).heightPx(ResUtils.dpToPx(Integer.valueOf(44)) + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());
        f(R.id.gtv_guest, SDEPGuestTabView.class).showClassify(false);
    }

    @Override
    public void initEvent() {
        f(R.id.gtv_guest, SDEPGuestTabView.class).setListener(mOnTabViewClickListener);
        f(R.id.arl_guest, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    private RecyclerView mRecyclerView;
    private OnScrollStateChangedListener mStateChangedListener;

    /**
     * The listener only ever receives SCROLL_STATE_IDLE or SCROLL_STATE_SETTLING; see
     * mOnScrollListener.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mStateChangedListener = listener;
    }

    @Override
    public void initData() {
        mSelectList = new ArrayList<>();
        mIsUpdate = true;
        mHashMap = new HashMap<>();
        // These three requests are sent one after another without waiting, and their replies can
        // reach onBind in any order.
        $(SDEPPresenter.class).getNewGuestTabList();
        $(SDEPPresenter.class).getGuestClassifyList();
        getList();
    }

    private void getList() {
        // With no selection, only page and size are sent. Otherwise the label ids of the non-null
        // selected items go into the request as its second-label id list.
        if (null == mSelectList || mSelectList.isEmpty()) {
            $(SDEPPresenter.class).getGuestList(mCurrentPage, mPageSize);
        } else {
            SDEPGuestRequest request = new SDEPGuestRequest();
            request.setPage(mCurrentPage);
            request.setPageSize(mPageSize);

            List<String> list = new ArrayList<>();
            for (int i = 0; i < mSelectList.size(); i++) {
                SDEPTabInfo info = mSelectList.get(i);
                if (null != info) {
                    list.add(info.getLabelId());
                }
            }

            request.setSecondLabelIdList(list);
            $(SDEPPresenter.class).getGuestList(request);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        List<Object> list = $(CommonQuickAdapter.class).getItems();
        SDEPGuestInfo info = (SDEPGuestInfo) item;
        // A guest with no wx user id cannot be opened: a toast is shown and no click log is sent.
        // Otherwise, free-limit guests use the intercepting route.
        if (TextUtils.isEmpty(info.getWxUserId())) {
            ToastUtils.showToast(R.string.sdep_guest_go_tips);
            return;
        } else {
            if (info.isFreeLimitStatus()) {
                MyRouteUtils.goMyWithIntercept(getContext(), info.getWxUserId());
            } else {
                MyRouteUtils.goMy2(getContext(), info.getWxUserId());
            }
        }
        SDEPLogUtils.sendT146ClickLog(info.getGuestNumber());
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object response, Object extra, boolean isSuccess) {
        // Both tab tags are handled the same way. Visibility is recomputed even when the reply is
        // not a list, so the tab view hides if no tabs have arrived yet.
        if ("Get_Guest_Tab_List".equals(tag) || "Get_New_Guest_Tab_List".equals(tag)) {
            if (response instanceof List) {
                mTabList = (List<SDEPTabInfo>) response;
                for (int i = 0; i < mTabList.size(); i++) {
                    if (All_Label_Id.equals(mTabList.get(i).getLabelId())) {
                        mTabList.remove(i);
                        break;
                    }
                }
                setTab();
            }
            $(R.id.gtv_guest).visible(null != mTabList && !mTabList.isEmpty());
        } else if ("Get_Guest_Classify_List".equals(tag)) {
            if (response instanceof List) {
                mClassifyList = (List<SDEPTabInfo>) response;
                if (!mClassifyList.isEmpty()) {
                    // The first classify item is marked as clicked when the list arrives.
                    mClassifyList.get(0).setClicked(true);
                }
            }
        } else if ("Get_Recommend_Guest_List".equals(tag)) {
            // A non-empty reply becomes the adapter header. Whatever the reply, getList is then
            // called, which fetches the current page again.
            if (response instanceof List) {
                List<SDEPGuestInfo> infoList = (List<SDEPGuestInfo>) response;
                if (!infoList.isEmpty()) {
                    SDEPRecommendGuestView recommendGuestView = new SDEPRecommendGuestView(getActivity());
                    recommendGuestView.setList(infoList, this);
                    $(CommonQuickAdapter.class).setHeaderView(recommendGuestView);
                }
            }
            getList();
        } else if ("Get_Guest_List".equals(tag)) {
            // Page 1 replaces the adapter contents, and later pages are appended after ending the
            // load-more animation. An empty or null page stops load-more.
            if (response instanceof SDEPGuestInfo) {
                $(CommonHolderView.class).show(3);
                SDEPGuestInfo guestInfo = (SDEPGuestInfo) response;
                mTotalPages = guestInfo.getTotalPages();
                List<SDEPGuestInfo> infoList = guestInfo.getList();
                if (mCurrentPage == 1) {
                    $(CommonQuickAdapter.class).clear();
                } else {
                    f(R.id.arl_guest, AppRefreshLayout.class).finishLoadMore();
                }
                $(CommonQuickAdapter.class).addItems(infoList);

                if (null == infoList || infoList.isEmpty()) {
                    f(R.id.arl_guest, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                mCurrentPage -= 1;
                f(R.id.arl_guest, AppRefreshLayout.class).finishLoadMore();
            }
            // Whatever the reply was, an empty adapter shows holder state 2 with the empty-view
            // image.
            if ($(CommonQuickAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2,
                        R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        }
        return super.onBind(tag, sender, info, response, extra, isSuccess);
    }

    private void setTab() {
        setTab(mTabList, true);
    }

    /**
     * With isClearPre true the tab view gets a Gson copy of the list; with false it gets the given
     * list itself.
     */
    private void setTab(List<SDEPTabInfo> list, boolean isClearPre) {
        f(R.id.gtv_guest, SDEPGuestTabView.class).setList(isClearPre ? getNewList(list) : list);
    }

    private void sendOnClickGuestSrdLog() {
        // Joins the names of selected items with commas. For example, A and B build ",A,B", and
        // the leading comma is then cut to give "A,B".
        StringBuilder builder = new StringBuilder();
        if (mSelectList != null && mSelectList.size() > 0) {
            for (SDEPTabInfo info : mSelectList) {
                if (info.isSelected()) {
                    builder.append(",");
                    builder.append(info.getLabelName());
                }
            }
        }
        String labelName = builder.toString();
        labelName = labelName.length() > 0 ? labelName.substring(1) : labelName;
        SDEPLogUtils.sendT146ClickLog2(labelName);
    }

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // When a header exists, it occupies adapter position 0 and gets no offsets; every grid
            // position after it is shifted down by one.
            int position = parent.getChildAdapterPosition(view);
            boolean isHeader = $(CommonQuickAdapter.class).getHeaderLayoutCount() > 0;
            if (isHeader && position == 0) {
                return;
            }
            getItemOffsetsBySpanCount(outRect, position, isHeader);
        }
    };

    /**
     * With mDp8 = 24 and mDp16 = 48 pixels: column 0 gets left 48 and right 8, column 1 gets 16
     * and 16, and column 2 gets 8 and 48. So neighbouring cells are 24 apart and the outer edges
     * are 48. Only the first row gets top spacing, and every cell gets bottom spacing.
     */
    private void getItemOffsetsBySpanCount(Rect outRect, int position, boolean isHeader) {
        position = isHeader ? position - 1 : position;
        int column = position % Span_Count;
        switch (column) {
            case 0:
                outRect.left = mDp16;
                outRect.right = mDp8 * (0 + 1) / Span_Count;
                break;
            // The default branch is reached only for column 1, because Span_Count is 3.
            default:
                outRect.left = mDp8 - mDp8 * column / Span_Count;
                outRect.right = mDp8 * (column + 1) / Span_Count;
                break;
            case 2:
                outRect.left = mDp8 - mDp8 * (2) / Span_Count;
                outRect.right = mDp16;
                break;
        }
        if (position < Span_Count) {
            outRect.top = mDp8;
        }
        outRect.bottom = mDp8;
    }

    /**
     * 刷新数据
     */
    public void reset() {
        // Clears the grid, returns to page 1, requests that page again and re-enables load-more
        // after an earlier no-more-data state.
        $(CommonQuickAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        f(R.id.arl_guest, AppRefreshLayout.class).resetNoMoreData();
    }

    /**
     * Deep-copies the list through a Gson round trip, so later flag changes on the copy leave the
     * source list unchanged. It returns null if serialization throws.
     */
    private List<SDEPTabInfo> getNewList(List<SDEPTabInfo> list) {
        String listJson = "";
        try {
            listJson = new Gson().toJson(list);
        } catch (Exception ignored) {
        }
        return !TextUtils.isEmpty(listJson) ? GsonUtils.creatArray(listJson, SDEPTabInfo.class) : null;
    }

    /**
     * Every state other than idle is passed on as SETTLING, including dragging.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mStateChangedListener == null) return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_IDLE);
            } else {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_SETTLING);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Asks for the next page unless the current page equals the total or the total is 0.
            // For example, with a total of 3 and a current page of 3, it reports no more data
            // instead of sending a request.
            if (!mCurrentPage.equals(mTotalPages) && mTotalPages != 0) {
                mCurrentPage += 1;
                getList();
            } else {
                f(R.id.arl_guest, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
    };

    public HashMap<String, SDEPGuestInfo> getHashMap() {
        return mHashMap;
    }
}
