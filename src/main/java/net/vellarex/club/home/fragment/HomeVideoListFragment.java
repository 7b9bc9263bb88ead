/*
 * Shows recommended videos in a two-column grid, loaded page by page through HomePresenter and
 * received in onBind. loadData fetches page 1, and the load-more listener asks for later pages
 * with the cursor and next id from the last response. Video items take one column and use
 * HomeVideoListView. Any other item, such as the plain Object appended when a later page comes
 * back empty, fills a whole row as NoLoadMoreView. Tapping a video first goes through
 * LoginUtils.goLoginPage, and the video browser opens from its callback.
 */
package net.vellarex.club.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeTabAdapter;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeVideoListView;
import net.vellarex.club.home.widget.NoLoadMoreView;

public class HomeVideoListFragment extends BaseFragment<CommonHolder> {

    /**
     * View type for HomeVideoListInfo.ListDTO items. Every other item gets -1, which is bound to
     * NoLoadMoreView.
     */
    public static final int Video_List = 1;

    /***支持分页加载*/
    private final Integer mPageSize = 10;
    /***当前页码*/
    private int mPage = 1;
    /***是否还有更多数据*/
    private boolean mHasMore;
    /***目标id*/
    private String mTarId;
    /***来源类型*/
    private String mSourceType;
    /***扩展参数*/
    private String mExtend;

    private HomeRecommendRequest.ExtendDTO mExtendInfo;

    /***位置外层的上报*/
    private String mTabName;

    /**
     * Cursor and next id from the last response of this type. Only load-more requests send them,
     * and a null or empty next id is sent as an empty string.
     */
    private String mCursor;
    private String mNextId;

    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    /***Grid的总列数*/
    private final int mSpanCount = 2;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_video_list;
    }

    @Override
    public void initLayout() {
        // Columns are spaced 12dp apart by GridSpacingItemDecoration, and mSpanSizeLookup decides
        // for each position how many of the mSpanCount columns it spans.
        $(R.id.rv).gridManager(true, mSpanCount, mSpanSizeLookup)
                .adapter($(HomeTabAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(mSpanCount, (int) ResUtils.dpToPx(12), false));
        $(HomeTabAdapter.class).layout(HomeVideoListView.class, Video_List)
                .layout(NoLoadMoreView.class, -1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Missing arguments leave the request fields null, and loadData runs either way.
        // mExtendInfo is parsed from mExtend only when the project's TextUtils.isNull rejects it.
        if (bundle != null) {
            mTarId = bundle.getString(HomeIntent.Id);
            mSourceType = bundle.getString(HomeIntent.Tar_Type);
            mExtend = bundle.getString(HomeIntent.Extend);
            mTabName = bundle.getString(HomeIntent.Tab_Name);
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(mExtend)) {
                mExtendInfo = GsonUtils.creatObject(mExtend, HomeRecommendRequest.ExtendDTO.class);
            }
        }
        loadData();
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        $(HomeTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int type, Object tag, int viewType, @Nullable View view, @Nullable Object tag2, View listView) {
        super.onClickItemView(type, tag, viewType, view, tag2, listView);
        if (tag instanceof HomeVideoListInfo.ListDTO) {
            // The item handling runs only when goLoginPage invokes this callback. The callback
            // body does not read isSuccess.
            LoginUtils.goLoginPage(getActivity(), (isSuccess) -> {
                HomeVideoListInfo.ListDTO listDTO = (HomeVideoListInfo.ListDTO) tag;
                String videoId = listDTO.getId();
                // The browse screen opens only for a non-empty video id with the value 16 passed
                // along, but the click is logged with the tab name and the item's JSON in both
                // cases.
                if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(videoId)) {
                    HomeRouteUtils.goHomeVideoBrowseActivity(getActivity(), videoId, 16);
                }
                HomeLogUtils.sendT132ClickLog(mTabName, GsonUtils.creatJsonString(listDTO));
            });
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> networkBindInfo, Object data, Object response, boolean success) {
        // Only the recommend video list response is handled here. Every tag still goes to
        // super.onBind, and its result is returned.
        if ("Get_Home_Recommend_Video_List".equals(tag)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeVideoListInfo) {
                $(CommonHolderView.class).show(3);
                HomeVideoListInfo info = (HomeVideoListInfo) data;
                // hasMore, the cursor and the next id are refreshed from every response of this
                // type and feed the next load-more request.
                mHasMore = info.isHasMore();
                mCursor = info.getNextCursor();
                mNextId = info.getNextId();
                List<HomeVideoListInfo.ListDTO> homeList = info.getList();
                if (homeList != null && !homeList.isEmpty()) {
                    // Page 1 replaces the items, and later pages append to them.
                    if (mPage == 1) {
                        $(HomeTabAdapter.class).setItems(homeList);
                    } else {
                        $(HomeTabAdapter.class).addItems(homeList);
                    }
                } else {
                    // An empty page 1 switches the holder to state 2. An empty later page appends
                    // a bare Object, which the view-type listener maps to -1 and the span lookup
                    // stretches over both columns.
                    if (mPage == 1) {
                        $(CommonHolderView.class).show(2);
                    } else {
                        $(HomeTabAdapter.class).addItem(new Object());
                    }
                }
                // Load more is switched on or off to match this response's hasMore.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(mHasMore);
            } else {
                // A response of another type shows state 2 on page 1 and turns load more off on
                // later pages.
                if (mPage == 1) {
                    $(CommonHolderView.class).show(2);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                }
            }
        }
        return super.onBind(tag, bind, networkBindInfo, data, response, success);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before sending, so the matching onBind sees mPage above 1 and
            // appends. After the first page, the next request asks for page 2 with the saved
            // cursor and next id.
            mPage++;
            HomeRecommendRequest requestInfo = new HomeRecommendRequest();
            if (mExtendInfo != null) {
                requestInfo.setExtend(mExtendInfo);
            }
            requestInfo.setPage(mPage);
            requestInfo.setPageSize(mPageSize);
            requestInfo.setTarId(mTarId);
            requestInfo.setTarType(mSourceType);
            requestInfo.setHasMore(mHasMore);
            requestInfo.setCursor(mCursor);
            requestInfo.setNextId(TextUtils.isEmpty(mNextId) ? "" : mNextId);
            $(HomePresenter.class).getHomeRecommendVideoListInfo(requestInfo);
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (null != mOnScrollStateChangedListener) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    private void loadData() {
        // Resets to page 1 with hasMore true and sends no cursor or next id, so the response
        // replaces the list. The holder shows state 1 until onBind handles the reply.
        mPage = 1;
        mHasMore = true;
        HomeRecommendRequest requestInfo = new HomeRecommendRequest();
        if (mExtendInfo != null) {
            requestInfo.setExtend(mExtendInfo);
        }
        requestInfo.setPage(mPage);
        requestInfo.setPageSize(mPageSize);
        requestInfo.setTarId(mTarId);
        requestInfo.setTarType(mSourceType);
        requestInfo.setHasMore(mHasMore);
        $(CommonHolderView.class).show(1);
        $(HomePresenter.class).getHomeRecommendVideoListInfo(requestInfo);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.mOnScrollStateChangedListener = onScrollStateChangedListener;
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof HomeVideoListInfo.ListDTO) {
                return Video_List;
            }
            return -1;
        }
    };

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            Object object = $(HomeTabAdapter.class).getItem(position);
            if (object instanceof HomeVideoListInfo.ListDTO) {
                return 1;
            } else {
                return mSpanCount;
            }
        }
    };
}
