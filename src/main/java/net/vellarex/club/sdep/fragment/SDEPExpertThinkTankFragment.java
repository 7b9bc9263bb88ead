/*
 * Shows a paged, three-column grid of guest experts for one label, whose id comes from the
 * SDEPIntent.Id argument. Label "1" loads every guest through getGuestList; any other label goes
 * through getGuestListSearch with an SDEPGuestRequestV2. mCurrentPage is shared state: onLoadMore
 * raises it before requesting, and onBind clears the list on page 1, appends on later pages and
 * steps the page back when a later page fails. Taps open the guest's profile and send a click log,
 * and RecyclerView scroll states are forwarded as 0 (idle) or 2 (moving).
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsdep.request.SDEPGuestRequestV2;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPExpertThinkTankItemView;

/***
 * @Description: 专家智库Fragment
 */
public class SDEPExpertThinkTankFragment extends BaseFragment<CommonHolder> {

    /**
     * Optional receiver for scroll states. While it is null, states are dropped.
     */
    private OnScrollStateChangedListener mStateChangedListener;
    //网格布局
    private int mSpanCount = 3;
    /**
     * Spacing in pixels between columns and between rows, spread across cells by mDecoration.
     */
    private int mSpacing = (int) ResUtils.dpToPx(8);
    //全部标签ID
    private String All_Label_Id = "1";
    //当前第几页
    private Integer mCurrentPage=1;
    //一页最大数据数据
    private final Integer mPageSize=10;
    //总共有几页
    private Integer mTotalPages=1;

    /**
     * Label id read from the arguments. It stays null when the key is absent.
     */
    private String mLabelId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_exper_think_tank;
    }

    @Override
    public void initLayout() {
        // The column count comes from mSpanCount, the same value mDecoration uses, so the two stay
        // aligned.
        $(R.id.rv_list).gridManager(true, mSpanCount)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(mDecoration);
        $(CommonAdapter.class).layout(SDEPExpertThinkTankItemView.class);
        // Pull-down refresh is off, so page 1 is requested only from initData, and further pages
        // only come through load-more.
        $(R.id.arl_content).enableRefresh(false).enableLoadMore(true);
    }

    @Override
    public void initData() {
        // Without arguments no request is made and the grid stays empty.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mLabelId = arguments.getString(SDEPIntent.Id);
            getContentList();
        }
    }

    /**
     * 获取内容列表
     */
    private void getContentList() {
        // The constant is compared first, so a null label falls through to the search request.
        if (All_Label_Id.equals(mLabelId)) {
            $(SDEPPresenter.class).getGuestList(mCurrentPage,mPageSize);
        } else {
            getOtherGuestList();
        }
    }

    @Override
    public void initEvent() {
        //点击事件、滚动加载更多事件
        $(CommonAdapter.class).setOnItemListeners();
        // Load-more triggers mOnLoadMoreListener, which requests the next page.
        f(R.id.arl_content, AppRefreshLayout.class)
                .setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rv_list, RecyclerView.class)
                .addOnScrollListener(mOnScrollListener);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.mStateChangedListener = listener;
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, any, viewType, itemView, adapter, listView);
        // Adapter items come from the guest lists added in onBind, so each one is read as
        // SDEPGuestInfo.
        SDEPGuestInfo data = (SDEPGuestInfo) any;
        // Opens the profile for the guest's getWxUserId value.
        MyRouteUtils.goMy(getContext(),data.getWxUserId());
        /* 专家智库列表点击埋点 */
        SDEPLogUtils.sendT146ClickLog(data.getGuestNumber());
    }

    /**
     * 网格间距
     */
    private RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The column comes from the adapter position. With 3 columns, position 4 is column 1.
            int position = parent.getChildAdapterPosition(view);
            int columnIndex = position % mSpanCount;
            // With spacing S = 24 px and 3 columns, left/right offsets are 24/8, 16/16 and 8/24
            // for columns 0, 1 and 2. Neighbouring cells are therefore 8 + 16 = 24 px apart, and
            // the outer edges also get 24 px.
            outRect.left = mSpacing - columnIndex * mSpacing / mSpanCount;
            outRect.right = (columnIndex + 1) * mSpacing / mSpanCount;
            // Only rows after the first get top spacing, so the first row sits flush with the top.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object rSuccess, Object extra, boolean success) {
        // Neither branch advances mCurrentPage; both rely on onLoadMore to increment it.
        if ("Get_Guest_List".equals(tag)) {
            if (rSuccess instanceof SDEPGuestInfo) {
                // Switches the holder view to state 3 before the list is filled.
                $(CommonHolderView.class).show(3);
                SDEPGuestInfo data = (SDEPGuestInfo) rSuccess;
                mTotalPages = data.getTotalPages();
                List<SDEPGuestInfo> list = data.getList();
                // Page 1 replaces the list. Later pages append and close the running load-more.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    f(R.id.arl_content, AppRefreshLayout.class)
                            .finishLoadMore();
                }
                $(CommonAdapter.class).addItems(list);
                // A null or empty page marks the list as having no more data.
                if (null==list||list.isEmpty()) {
                    f(R.id.arl_content, AppRefreshLayout.class)
                            .finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                mCurrentPage--;
                f(R.id.arl_content, AppRefreshLayout.class)
                        .finishLoadMore();
            }
            // After any response, including a failed first page, an empty adapter shows holder
            // state 2 with the empty-view image.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2,
                        R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        } else if ("Get_Guest_List_Search".equals(tag)) {
            // Same handling as Get_Guest_List, for responses to label-specific requests.
            if (rSuccess instanceof SDEPGuestInfo) {
                $(CommonHolderView.class).show(3);
                SDEPGuestInfo data = (SDEPGuestInfo) rSuccess;
                mTotalPages = data.getTotalPages();
                List<SDEPGuestInfo> list = data.getList();
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    f(R.id.arl_content, AppRefreshLayout.class)
                            .finishLoadMore();
                }
                $(CommonAdapter.class).addItems(list);
                if (null==list||list.isEmpty()) {
                    f(R.id.arl_content, AppRefreshLayout.class)
                            .finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                mCurrentPage--;
                f(R.id.arl_content, AppRefreshLayout.class)
                        .finishLoadMore();
            }
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2,
                        R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        }
        // The base class sees every response after local handling.
        return super.onBind(tag, sender, bindInfo, rSuccess, extra, success);
    }

    /**
     * 加载更多监听
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is raised before the request so getContentList reads the new value. onBind
            // rolls it back on failure.
            mCurrentPage++;
            getContentList();
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (null == mStateChangedListener) {
                return;
            }
            // Idle maps to 0; dragging and settling both map to 2.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(0);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Item listeners and the load-more listener are registered again on every scroll
            // callback.
            $(CommonAdapter.class).setOnItemListeners();
            f(R.id.arl_content, AppRefreshLayout.class)
                    .setOnLoadMoreListener(mOnLoadMoreListener);
        }
    };

    /**
     * 获取其他标签列表
     */
    private void getOtherGuestList() {
        // Carries the label, current page and page size for the label-specific search.
        SDEPGuestRequestV2 request = new SDEPGuestRequestV2(mLabelId, mCurrentPage, mPageSize);
        $(SDEPPresenter.class).getGuestListSearch(request);
    }

}
