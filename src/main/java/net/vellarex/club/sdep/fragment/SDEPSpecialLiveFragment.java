/*
 * Shows one sub-venue's live and playback entries in a two-column grid, fetched page by page
 * through the presenter. initData reads the venue detail from the arguments, styles the nav bar
 * and requests page 1. onBind hands each page to setLiveData, which tags records with a type: 3
 * for half-width playback cells and, on page 1, 1 for a pinned first record followed by an
 * inserted type 5 title row. The span lookup, view-type listener and item decoration all read that
 * type to size, pick and space each cell. Load-more raises mPage and requests the next page, and
 * scroll states go to an optional external listener.
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;
import net.vellarex.club.sdep.widget.SDEPLivePlayerItemView;
import net.vellarex.club.sdep.widget.SDEPSpecialLivePlaybackItemView;
import net.vellarex.club.sdep.widget.SDEPSpecialLivePlayerItemView;
import net.vellarex.club.sdep.widget.SDEPSpecialLiveTitleView;

/**
 * Fragment whose list shape depends on the type field that setLiveData writes into each record
 * before it reaches the adapter.
 */
public class SDEPSpecialLiveFragment extends BaseFragment<CommonHolder> {

    /**
     * Grid columns: a type 3 cell takes one span (half width), every other row takes both.
     */
    private final int Span_Count = 2;
    /**
     * Sent as the page size on every list request.
     */
    private final int mPageSize = 10;
    /**
     * One-based page of the last request; setLiveData uses it to tell the first page from appended
     * ones.
     */
    private int mPage = 1;
    private RecyclerView mRcyclerView;
    private SDEPSpecialDetailInfo mDetailInfo;
    /**
     * Set only while handling page 1: true when the first record is pinned and shown as a
     * full-width player with a title row after it.
     */
    private boolean mHasLivePlayer = false;
    /**
     * Last clicked record, used to build the live address.
     */
    private SDEPSpecialLiveInfo mListDTO;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_special_live;
    }

    @Override
    public void initLayout() {
        // The grid uses mSpanSizeLookup to make non-playback rows full width, and mItemDecoration
        // to space the playback cells.
        $(R.id.rv)
                .gridManager(true, Span_Count, mSpanSizeLookup)
                .adapter($(CommonAdapter.class))
        .addItemDecoration(mItemDecoration);

        // Registers the item views under the view types that mOnGetItemViewTypeListener returns: 1
        // pinned player, 5 title row, 3 playback cell.
        $(CommonAdapter.class)
                .layout(SDEPSpecialLivePlayerItemView.class, 1)
                .layout(SDEPSpecialLiveTitleView.class, 5)
                .layout(SDEPSpecialLivePlaybackItemView.class, 3)
        .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        mRcyclerView = f(R.id.rv, RecyclerView.class);
        mRcyclerView.addOnScrollListener(mScrollListener);

        // Nav bar height is 44dp plus the status bar, with the status bar height as top padding so
        // its content sits below it. At density 3 with a 72px status bar, that is 132 + 72 = 204px
        // tall with 72px padding.
        $(R.id.nbv_bar)
                .heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class)
        .setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The holder view shows state 1 before any request; onBind switches it to 3 on each
        // response, or setEmpty to 2.
        $(CommonHolderView.class).show(1);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The detail is needed for the background, the style and the venue id; with no detail,
            // nothing is requested and the list stays empty.
            mDetailInfo = (SDEPSpecialDetailInfo) bundle.getSerializable(SDEPIntent.Special_Detail);
            if (null != mDetailInfo) {
                //大背景、标题
                $(R.id.iv_bg).image(mDetailInfo.getStyle().getSubBgUrl());
                // Title text colour and back icon come from the style info picked for this venue's
                // special style, not from the nav bar defaults.
                SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils
                        .getStyleInfo(mDetailInfo.getSpecialStyle());
                NavBarItemView centerNavBarItemView = f(R.id.nbv_bar, NavBarView.class)
                        .getCenterNavBarItemView();
                NavBarItemViewInfo viewInfo = centerNavBarItemView.getViewInfo();
                viewInfo.textColor = styleInfo.getUnitedMeetingTitleColor();
                centerNavBarItemView.setViewInfo(viewInfo);
                View view = f(R.id.nbv_bar, NavBarView.class)
                        .getLeft1NavBarItemView().getHolder().getFirstChild();
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageDrawable(ResUtils
                            .getDrawable(styleInfo.getUnitedMeetingBackIcon()));
                }

                //加载当前分会场的直播和回放数据
                mPage = 1;
                // The page resets to 1 so setLiveData treats this response as the first page.
                $(SDEPPresenter.class).getSpecialLiveList(mPage, mPageSize, mDetailInfo.getId());
            }
            // A non-empty title argument sets the centre text whether or not a detail was passed.
            String title = bundle.getString(SDEPIntent.Special_Detail_Title);
            if (!TextUtils.isNull(title)) {
                f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only position 0 can hold the pinned player, so the visibility change is passed just to
        // that view when it is a player item view.
        View itemView0 = $(CommonAdapter.class).getItemView(0);
        if (null != itemView0 && itemView0 instanceof SDEPLivePlayerItemView) {
            ((SDEPLivePlayerItemView) itemView0).setUserVisible(isVisibleToUser);
        }
    }

    /**
     * Opens the live page for a clicked record that has channel info with a non-empty live status.
     * The pinned type 1 record is skipped, so only other rows open the live page. Before opening,
     * it sends a play-status update event with the value "3".
     */
    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (item instanceof SDEPSpecialLiveInfo) {
            SDEPSpecialLiveInfo itemInfo = (SDEPSpecialLiveInfo) item;
            mListDTO = itemInfo;
            SDEPLiveListInfo.MlChannelQueryListVODTO query = mListDTO.getMlChannelQueryListVO();
            //跳转至直播或者回放
            if (null != query
                    && !TextUtils.isNull(query.getLiveStatus())) {
                if (1 != itemInfo.getType()) {
                    EventManager.send(SDEPEvent.Update_Play_Status, "3");
                    SDEPLiveListInfo.MlChannelQueryListVODTO queryListVO = mListDTO.getMlChannelQueryListVO();
                    if (null != queryListVO) {
                        // The address adds the channel id and the user's open id as query
                        // parameters, e.g. channel 42 gives liveVideoUrl + "?channelId=42&token="
                        // + the open id.
                        String url = AppGradles.liveVideoUrl
                                + "?channelId=" + mListDTO.getChannelId()
                                + "&token=" + UserInfoManager.getKdOpenId();
                        ActivityPolyvLiveUtils.goLiveActivityByAddress(
                                (BaseActivity) getActivity(),
                                url,
                                "", queryListVO.getName(), mListDTO.getActivityId());
                    }
                }
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean isSuccess) {
        // Handles both success and failure of the list request. The load-more spinner always
        // stops, and the empty state appears whenever the adapter still has no items after this
        // response.
        if ("Get_Special_Live_List".equals(action)) {
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof PageDataListInfo) {
                PageDataListInfo dataInfo = (PageDataListInfo) data;
                setLiveData(dataInfo.getRecords());
            }
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            }
        }
        return super.onBind(action, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * Reworks holder state 2 into an empty state. The icon and tip lose their bottomToTop
     * constraint so they stay near the top, and the icon sits 110dp below the top instead of
     * centred.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        CommonHolder emptyHolder = $(CommonHolderView.class)
                .$(2, R.id.iv_load);
        emptyHolder.image(R.drawable.common_ic_list_empty).marginTopDp(110);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) $(CommonHolderView.class)
                .$(2, R.id.iv_load).getView().getLayoutParams();
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

        CommonHolder emptyTipHolder = $(CommonHolderView.class)
                .$(2, R.id.tv_tip);
        ConstraintLayout.LayoutParams tipLayoutParams = (ConstraintLayout.LayoutParams) emptyTipHolder.getView().getLayoutParams();
        tipLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet_2)
                .textColor(ResUtils.getColor(R.color.text_2))
                .textSize(15);
    }

    /**
     * Prepares one page of records for the adapter; an empty or null page ends paging by turning
     * off load-more.
     */
    private void setLiveData(List<SDEPSpecialLiveInfo> lists) {
        if (null != lists && !lists.isEmpty()) {
            // Each record is restyled with the venue's special style and defaults to a half-width
            // playback cell.
            for (SDEPSpecialLiveInfo dto : lists) {
                dto.setSpecialStyle(mDetailInfo.getSpecialStyle());
                dto.setType(3);
            }
            if (mPage == 1) {
                SDEPSpecialLiveInfo item0 = lists.get(0);
                // Only a page-1 first record whose top value is "1" becomes the full-width player
                // (type 1). An empty type 5 record inserted at index 1 is the title row, so the
                // list reads player, title, then playback pairs. This relies on the records list
                // accepting insertion.
                if ("1".equals(item0.getTop())) {
                    item0.setType(1);
                    SDEPSpecialLiveInfo dto = new SDEPSpecialLiveInfo();
                    dto.setType(5);
                    lists.add(1, dto);
                    $(R.id.arl_root).bgColor(ResUtils.getColor(R.color.white_FFFFFF));
                    mHasLivePlayer = true;
                }else {
                    mHasLivePlayer = false;
                    $(R.id.arl_root).bgRes(R.drawable.shape_12_dialog_bg);
                }
            }
            // The first argument is true only for page 1, so the first page is passed differently
            // from later pages.
            $(CommonAdapter.class).putItems(1 == mPage, lists);
        } else {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        }
    }

    //加载更多数据
    private void loadMoreData() {
        // The page is raised before the request, and onBind works out first page versus appended
        // page from this new value.
        mPage++;
        $(SDEPPresenter.class).getSpecialLiveList(mPage, mPageSize, mDetailInfo.getId());
    }

    /**
     * Type 3 records return a span of 1 of the 2 columns. Anything else, including non-record
     * items, returns 2 and fills the row.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            Object object = $(CommonAdapter.class).getItem(position);
            //直播回放独自宽度是半屏，一行两个，其他占撑满
            if (object instanceof SDEPSpecialLiveInfo) {
                SDEPSpecialLiveInfo itemInfo = (SDEPSpecialLiveInfo) object;
                if (3 == itemInfo.getType()) {
                    return 1;
                } else {
                    return 2;
                }
            }
            return 2;
        }
    };

    /**
     * Maps each record to the view type equal to its type field, so 1, 3 and 5 match the layouts
     * registered in initLayout; non-record items get 0.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemViewData, CommonAdapter<T> adapter) {
            int itemViewType = 0;
            if (itemViewData instanceof SDEPSpecialLiveInfo) {
                SDEPSpecialLiveInfo itemInfo = (SDEPSpecialLiveInfo) itemViewData;
                if (3 == itemInfo.getType()) {
                    itemViewType = 3;
                } else if (1 == itemInfo.getType()) {
                    itemViewType = 1;
                } else {
                    itemViewType = itemInfo.getType();
                }
            }
            return itemViewType;
        }
    };

    /**
     * Spaces half-width playback cells by column. The outer edge gets 16dp and the inner edge 5dp,
     * so the two cells sit 10dp apart, and each cell has 12dp below it.
     */
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            Object object = $(CommonAdapter.class).getItem(childAdapterPosition);
            //直播回放独自宽度是半屏，一行两个，其他占撑满
            if (object instanceof SDEPSpecialLiveInfo) {
                SDEPSpecialLiveInfo itemInfo = (SDEPSpecialLiveInfo) object;
                if (3 == itemInfo.getType()) {
                    outRect.bottom = (int) ResUtils.dpToPx(12);
                    // The left or right column is chosen from the parity of the adapter position.
                    // This holds because the player and title rows fill positions 0 and 1
                    // together. With them, playback starts at 2, so 2 is left and 3 is right.
                    // Without them, playback starts at 0.
                    boolean isLeft = 0 == childAdapterPosition % 2;
                    outRect.left = (int) ResUtils.dpToPx(isLeft ? 16 : 5);
                    outRect.right = (int) ResUtils.dpToPx(isLeft ? 5 : 16);
                    // Top spacing is 0 only for a playback cell in the first two positions while
                    // mHasLivePlayer is true; otherwise it is 16dp.
                    outRect.top = (int) ResUtils.dpToPx(mHasLivePlayer && childAdapterPosition < 2 ? 0 : 16);
                }
            } else if (object instanceof SDEPSpecialLiveInfo) {
                SDEPSpecialLiveInfo itemInfo = (SDEPSpecialLiveInfo) object;
                //非直播、回顾类型都需要添加上间距
                if (itemInfo.getType() > 3) {
                    if (5 == itemInfo.getType()) {
                        outRect.bottom = (int) ResUtils.dpToPx(12);
                    }
                    outRect.top = (int) ResUtils.dpToPx(16);
                }
            }
        }
    };
    /**
     * Fired by the refresh layout at the list end; stays active until setLiveData disables it on
     * an empty page.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = layout -> {
        //加载更多数据
        loadMoreData();
    };

    /**
     * Optional; scroll state changes are dropped while it is null.
     */
    private OnScrollStateChangedListener mStateChangedListener;
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mStateChangedListener == null) {
                return;
            }
            // Idle is passed on as idle, and both dragging and settling are reported as settling,
            // so the listener sees only two states.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_IDLE);
            } else {
                //非空闲状态统一回调为 settling
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_SETTLING);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * The listener can be set or replaced at any time, since it is read again on each scroll state
     * change.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener stateChangedListener) {
        this.mStateChangedListener = stateChangedListener;
    }
}
