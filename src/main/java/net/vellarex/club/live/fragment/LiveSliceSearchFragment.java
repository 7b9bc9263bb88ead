/*
 * Shows paged live slice search results in a two-column grid that supports load-more but not
 * pull-to-refresh. initData reads the keyword, search type and entry tab from the arguments. The
 * refresh listener, called by load-more or by refreshActivityLiveData, sets mPage and asks
 * LivePresenter for that page. The reply arrives in onBind, which fills the adapter, settles the
 * footer and switches the holder view. The play proxy starts or stops the first visible item on
 * resume, on pause and after each new first page.
 */
package net.vellarex.club.live.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.appcommon.widget.CustomItemDecoration;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshFooter;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveListInfo;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonlive.utils.LiveRouteUtils;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.proxy.LivePlaybackSearchListPlayProxy;
import net.vellarex.club.live.widget.LivePlaybackSearchItemView;

/**
 * 直播分片搜索列表
 */
public class LiveSliceSearchFragment extends BaseFragment<CommonHolder> {
    /**
     * Page number of the latest request. onBind compares it with First_Page to decide whether the
     * results replace the list or extend it.
     */
    private int mPage = First_Page;
    private static final int First_Page = 1;
    /**
     * Items asked for per request. A reply shorter than this ends paging, so 7 items means there
     * are no more pages.
     */
    private static final int Page_Size = 10;

    /**
     * Defaults to 1 unless the arguments hold another "Search_Type". It is sent with every request
     * and passed on when a slice is opened.
     */
    private int mSearchType = 1;
    private String mSearchKeyword;
    /**
     * Entry tab type from the arguments, defaulting to 0. It is only forwarded to the slice page.
     */
    private int mEnterType;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.live_fragment_slice_search;
    }

    @Override
    public void initLayout() {
        $(CommonAdapter.class).layout(LivePlaybackSearchItemView.class);
        $(R.id.rv_content).gridManager(true, 2).addItemDecoration(CustomItemDecoration.build(5, 8, 5, 0));
        $(R.id.rv_content).adapter($(CommonAdapter.class));

        // Pull-to-refresh is off, so a new first page only comes through refreshActivityLiveData,
        // while load-more fetches the later pages.
        $(R.id.arl_content).enableRefresh(false).enableLoadMore(true);
        f(R.id.arl_content, AppRefreshLayout.class).post(() -> {
            AppRefreshFooter appRefreshFooter = f(R.id.arl_content, AppRefreshLayout.class).getAppRefreshFooter();
            appRefreshFooter.setNotingText(ResUtils.getString(R.string.live_refresh_nomore_data));
            appRefreshFooter.setLoadingText(ResUtils.getString(R.string.live_refresh_loading));
            appRefreshFooter.setFinishText(ResUtils.getString(R.string.live_refresh_pull_loadmore));
            // Keeps the footer showing its no-more text once every page is loaded.
            f(R.id.arl_content, AppRefreshLayout.class).setEnableFooterFollowWhenNoMoreData(true);
        });
    }


    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_content).listener(mRefreshListener);
        $(LivePlaybackSearchListPlayProxy.class).initEvent(R.id.rv_content);
    }

    @Override
    public void initData() {
        // Needs arguments to be set before this runs, as LiveProvider does. A missing keyword
        // falls back to an empty string.
        mSearchKeyword = getArguments().getString(LiveIntents.Search_Keyword, "");
        mSearchType = getArguments().getInt("Search_Type", 1);
        mEnterType = getArguments().getInt(LiveIntents.Enter_Tab_Type, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback follows the fragment lifecycle: it starts here and stops in onPause.
        $(LivePlaybackSearchListPlayProxy.class).startFirstVisibleLiveOrPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        $(LivePlaybackSearchListPlayProxy.class).stopFirstVisibleLiveOrPlayback();
    }

    @Override
    public void onClickItemView(int parentIndex, Object parentItem, int index, View view, Object adapter, View listView) {
        super.onClickItemView(parentIndex, parentItem, index, view, adapter, listView);
        LiveInfo mLiveInfo = null;
        if (parentItem instanceof LiveInfo) {
            mLiveInfo = (LiveInfo) parentItem;
        }
        // Items without a channel id cannot be opened and show a toast instead.
        if (null != mLiveInfo && !TextUtils.isEmpty(mLiveInfo.getChannelId())) {
            // Type "1" opens the live room by channel. Any other type opens the slice page with
            // the whole current list, the keyword, the search type and the entry tab.
            if ("1".equals(mLiveInfo.getType())) {
                //直播跳转
                ActivityPolyvLiveUtils.goLiveActivityByChannelId((BaseActivity) getActivity(), mLiveInfo.getChannelId(), mLiveInfo.getCkey(), mLiveInfo.getName(), mLiveInfo.getId());
            } else {
                //分片跳转
                List<LiveInfo> liveInfoList = (List<LiveInfo>) $(CommonAdapter.class).getItems();
                LiveRouteUtils.goLiveSearchSliceActivity(getActivity(), mLiveInfo, liveInfoList, mSearchKeyword, mSearchType, mEnterType);
            }
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.live_no_live_tip));
        }
    }

    /**
     * 网络回调
     *
     * @param type 接口标识
     * @param data 解析后的数据
     */
    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Only this request type is handled here; every reply still goes on to super.
        if ("Search_Live_Slice_List".equals(type)) {
            List<LiveInfo> list = null;
            if (data instanceof LiveListInfo) {
                list = ((LiveListInfo) data).getList();
            }
            // mPage is set before the request is sent, so a value of 1 marks this reply as a first
            // page.
            boolean isRefresh = mPage == First_Page;
            boolean hasData = null != list && !list.isEmpty();
            // A null or short list stops load-more. With Page_Size 10, a page of 10 keeps
            // load-more on, while 9 or 0 items end it.
            boolean isNoMore = list == null || list.size() < Page_Size;
            f(R.id.arl_content, AppRefreshLayout.class).finish(isRefresh, true, isNoMore);
            if (hasData) {
                $(CommonAdapter.class).putItems(isRefresh, list);
                // Holder state 3 is shown whenever a reply has items.
                $(CommonHolderView.class).show(3);
                // 自动播放
                if (isRefresh) {
                    // Autoplay runs only for a first page, with a delay of 100.
                    $(LivePlaybackSearchListPlayProxy.class).startFirstVisibleLiveOrPlaybackDelay(100);
                }
            } else {
                // An empty first page clears the old results and shows the empty state, which
                // names the keyword.
                if (isRefresh) {
                    $(CommonAdapter.class).clear();
                    showEmptyHolderView();
                } else {
                    // An empty later page keeps the items already listed and shows state 3.
                    $(CommonHolderView.class).show(3);
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Refresh goes back to page 1, and load-more moves on, for example from 2 to 3. onBind
            // then sees the page that was requested.
            mPage = isRefresh ? First_Page : mPage + 1;
            if (isRefresh) {
                // A new search switches the holder to state 1 and stops the playing item before
                // the list is replaced.
                $(CommonHolderView.class).show(1);
                $(LivePlaybackSearchListPlayProxy.class).stopFirstVisibleLiveOrPlayback();
            }
            $(LivePresenter.class).searchLiveSliceList(mPage, mSearchKeyword, Page_Size, mSearchType);
        }
    };

    /**
     * Runs a new search from outside. It resets the footer's no-more flag so load-more works
     * again, then requests page 1 with the new keyword.
     */
    public void refreshActivityLiveData(String keyword) {
        mSearchKeyword = keyword;
        f(R.id.arl_content, AppRefreshLayout.class).resetNoMoreData();
        mRefreshListener.refresh(true);
    }

    private void showEmptyHolderView() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        // The empty tip formats the current keyword into common_friend_empty.
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.common_friend_empty, mSearchKeyword));
    }

}
