/*
 * Shows a paged, searchable list of hot activities and opens an activity's detail screen when an
 * item is tapped. Every request path (initData, pull-up load more, search and clear) sets the
 * shared mPage and mSearchKey and then sends the same getHotActivityInfoV2 call. The reply comes
 * back through onBind under "Get_Activity_Hot". updateViewAfterGetActivityHot then compares mPage
 * with First_Page to tell a fresh list from an appended page. A Change_Account event resends the
 * request with the current page and keyword.
 */
package net.vellarex.club.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshFooter2;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.activity.widget.ActivityHotItemView;
import net.vellarex.club.activity.widget.ActivityHotTabSearchView;
import net.vellarex.club.commonactivity.bean.ActivityChamberInfo;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

// 活动--热门--推广 活动tab的热门-
public class ActivityTabHotFragment extends BaseFragment<CommonHolder> {
    private static final int First_Page = 1;// 第一页
    /**
     * Page_Size also decides load more: a reply with fewer than 10 records turns pull-up loading
     * off.
     */
    private static final int Page_Size = 10;// 每页条数

    /**
     * The reply handler reads this to tell a reload from an append, so it must hold the page of
     * the request being answered.
     */
    private int mPage = First_Page;// 页码
    private String mSearchKey = "";// 搜索关键字
    /**
     * The last tapped item of each type is kept here and only written in onClickItemView.
     */
    private ActivityHotInfo mItemInfo;
    private ActivityChamberInfo mChamberItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_tab_hot;
    }

    @Override
    public void initLayout() {
        // The row view class must be registered on the shared adapter before the adapter is
        // attached to the list.
        $(CommonAdapter.class).layout(ActivityHotItemView.class);
        $(R.id.rv_content).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        // Only pull-up loading is on, so the refresh listener is mostly reached with refresh
        // false, which asks for the next page.
        $(R.id.arl_content).enableRefresh(false).enableLoadMore(true);
        // The footer is configured in a posted task, which runs after the layout is attached; the
        // null check covers the view being gone by then.
        f(R.id.arl_content, RefreshLayout2.class).post(() -> {
            // f(...)这个不一定为非空，有可能控件被销毁了，因此这里做判空操作
            if (null == f(R.id.arl_content, RefreshLayout2.class)) {
                return;
            }
            RefreshFooter2 refreshFooter2 = f(R.id.arl_content, RefreshLayout2.class).getRefreshFooter2();
            refreshFooter2.setNotingText(ResUtils.getString(R.string.activity_refresh_nomore_data));
            refreshFooter2.setLoadingText(ResUtils.getString(R.string.activity_refresh_loading));
            refreshFooter2.setFinishText(ResUtils.getString(R.string.activity_refresh_pull_loadmore));
        });
        // Holder state 1 stays visible until the first reply; the reply handler later switches to
        // state 3 for items or state 2 for the empty layout.
        $(CommonHolderView.class).show(1);
        ActivitySkinUtils.coverSkinActivityTabHotFragment(this);
    }

    @Override
    public void initData() {
        // This reuses the current page and keyword: after two load-mores mPage is 3, so a
        // Change_Account resends page 3, and because 3 is not First_Page the reply is appended.
        $(ActivityPresenter.class).getHotActivityInfoV2(mSearchKey, null, ActivityHotInfo.Activity_Type_1, mPage, Page_Size);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_content).listener(mRefreshListener);
        f(R.id.sv, ActivityHotTabSearchView.class).setOnSearchActionListener(onSearchActionListener);
        f(R.id.sv, ActivityHotTabSearchView.class).setOnSearchClearListener(onSearchClearListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Both item types go to the same detail route with their id and whether their activity
        // type counts as new; any other type is ignored.
        if (item instanceof ActivityHotInfo) {
            mItemInfo = (ActivityHotInfo) item;
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), mItemInfo.getId(), ChamberActivityUtils.isNewActivity(mItemInfo.getActivityType()));
        } else if (item instanceof ActivityChamberInfo) {
            mChamberItemInfo = (ActivityChamberInfo) item;
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), mChamberItemInfo.getId(), ChamberActivityUtils.isNewActivity(mChamberItemInfo.getActivityType()));
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(MyEvent.Change_Account)) {
            initData();
        }
    }

    @Override
    public boolean onBind(String urlKey, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        if (urlKey.equals("Get_Activity_Hot")) {
            // Only successful replies touch the list; every reply, successful or not, is still
            // passed to super.onBind.
            if (success)
                updateViewAfterGetActivityHot(data);
        }
        return super.onBind(urlKey, bind, netWorkBindInfo, data, extra, success);
    }

    // 清除关键字
    public void clearKeyWork() {
        f(R.id.sv, ActivityHotTabSearchView.class).clearText();
    }

    // 刷新事件
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean refresh) {
            // 加载前的更新
            mSearchKey = refresh ? "" : mSearchKey;
            // A refresh drops the keyword and restarts at page 1; a load more keeps the keyword
            // and asks for the next page, for example page 2 after the first.
            mPage = refresh ? First_Page : mPage + 1;
            $(ActivityPresenter.class).getHotActivityInfoV2(mSearchKey, null, ActivityHotInfo.Activity_Type_1, mPage, Page_Size);
        }
    };

    // 搜索监听
    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String key) {
            // 为空，不进行搜索
            if (TextUtils.isNull(key.trim())) {
                // A key that is empty or only spaces sends no request; a null key would throw at
                // trim().
                return;
            }
            mPage = First_Page;
            // The untrimmed key is stored and sent, and the page restarts at 1 so the reply
            // replaces the list.
            mSearchKey = key;
            // 重新允许上拉加载更多，等待处理结果再确定
            f(R.id.arl_content, RefreshLayout2.class).setEnableLoadMore(true);
            // 执行请求
            $(ActivityPresenter.class).getHotActivityInfoV2(mSearchKey, null, ActivityHotInfo.Activity_Type_1, mPage, Page_Size);
        }
    };

    // 清除搜索监听
    private final OnSearchClearListener onSearchClearListener = new OnSearchClearListener() {
        @Override
        public void onClear() {
            mPage = First_Page;
            mSearchKey = "";
            // 重新允许上拉加载更多，等待处理结果再确定
            f(R.id.arl_content, RefreshLayout2.class).setEnableLoadMore(true);
            // Clearing behaves like a search with an empty keyword: page 1, load more re-enabled,
            // list replaced by the reply.
            $(ActivityPresenter.class).getHotActivityInfoV2(mSearchKey, null, ActivityHotInfo.Activity_Type_1, mPage, Page_Size);
        }
    };

    // 处理获取热点的返回
    private void updateViewAfterGetActivityHot(final Object data) {
        // 结束加载
        $(R.id.arl_content).finishLoadMore();
        // Data that is not an ActivityPageDataInfo is treated as an empty page. Each record's data
        // type is set to Activity_Type_0 before it reaches the adapter.
        List<ActivityHotInfo> tmps = null;
        if (data instanceof ActivityPageDataInfo) {
            tmps = ((ActivityPageDataInfo) data).getRecords();
        } else {
            tmps = new ArrayList<>();
        }
        for (int i = 0; i < tmps.size(); i++) {
            tmps.get(i).setDataType(ActivityHotInfo.Activity_Type_0);
        }

        // 是否重载数据
        boolean isReload = mPage == First_Page;
        //有则填充数据
        if (!tmps.isEmpty()) {
            // isReload tells the adapter whether this page starts the list or follows earlier
            // pages. Load more stays on only for a full page: 10 records keep it on, 7 turn it
            // off.
            $(CommonAdapter.class).putItems(isReload, tmps);
            // 判断是否可以上拉加载更多
            $(R.id.arl_content).enableLoadMore(tmps.size() >= Page_Size);
            $(CommonHolderView.class).show(3);
        } else {
            //没有则看是否是刷新请求，是刷新没有数据，则都进行占位显示
            if (isReload) {
                // An empty first page clears old rows and shows the empty-layout holder state.
                $(CommonAdapter.class).clear();
                $(CommonHolderView.class).setLayout(2, R.layout.activity_layout_holder_empty);
                $(CommonHolderView.class).show(2);
            } else {
                //没有则是加载更多，则提示没有更多了
                $(R.id.arl_content).enableLoadMore(false);
                // An empty later page turns load more off and keeps the rows already shown.
                f(R.id.arl_content, RefreshLayout2.class).setOverState(true);
                $(CommonHolderView.class).show(3);
            }
        }
    }
}
