/*
 * Shows a recommendation feed as a two-column staggered grid that loads page after page through
 * HomePresenter and fills in from the results delivered to onBind. The request side (initData,
 * load-more, refreshDataList) and onBind share the paging state: page number, cursor, next id and
 * the has-more flag. Each response stores these values for the next request. Item clicks open a
 * screen chosen by the item's type string, and taps on certain slots also send an analytics event.
 * Scroll-state changes and a targeted scroll-to-top event link the list to its host.
 */
package net.vellarex.club.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeRecommendInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeRecommendFlowView;

import org.greenrobot.eventbus.Subscribe;

public class HomeRecommendFragmentV2 extends BaseFragment<CommonHolder> {

    /**
     * Receives each RecyclerView scroll-state change. It may stay null, and then changes are
     * dropped.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    private String mSourceType;
    /**
     * Starts true so the first request asks for more. After that, only onBind or refreshDataList
     * change it.
     */
    private boolean mHasMore = true;
    /**
     * Cursor from the last response. It is null until the first page arrives and after a refresh.
     */
    private String mCursor;
    private String nextId;
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int mCurrentPage;
    private String mTarId;

    /**
     * Maps one-based odd list positions to slot labels for the click analytics event.
     */
    private HashMap<Integer, String> mFixedIndexMap;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_page_tab;
    }

    @Override
    public void initLayout() {
        // Selects holder state 1 at start and gives its cl_empty layout a transparent colour.
        $(CommonHolderView.class)
                .show(1)
                .$(1, R.id.cl_empty)
                .bg(R.color.black_00000000);

        // Pull-to-refresh is turned off, so load-more is the only gesture that starts a request
        // here.
        $(R.id.arl_root).enableRefresh(false);

        // Two-column staggered grid, with a divider of 11.0 spacing set for 2 columns.
        $(R.id.rv)
                .staggeredManager(true, 2)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(11.0F, 2));

        // 设置布局
        $(CommonAdapter.class).layout(HomeRecommendFlowView.class);

        // Must have run before any click, because onClickItemView reads mFixedIndexMap without a
        // null check.
        initFixedHashMap();
    }

    /**
     * Fills positions 1, 3, …, 19 with labels "0" to "9". For example, key 7 maps to "3".
     */
    private void initFixedHashMap() {
        mFixedIndexMap = new HashMap<>();
        mFixedIndexMap.put(1, "0");
        mFixedIndexMap.put(3, "1");
        mFixedIndexMap.put(5, "2");
        mFixedIndexMap.put(7, "3");
        mFixedIndexMap.put(9, "4");
        mFixedIndexMap.put(11, "5");
        mFixedIndexMap.put(13, "6");
        mFixedIndexMap.put(15, "7");
        mFixedIndexMap.put(17, "8");
        mFixedIndexMap.put(19, "9");
    }

    @Override
    public void initEvent() {
        // Load-more is the only refresh-layout listener registered here.
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Forwards the list's scroll states to mOnScrollStateChangedListener.
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The first request has no cursor or next id and always sends has-more as true.
        mCurrentPage = 1;
        // With no arguments, the id and source type stay null and are sent as null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mTarId = bundle.getString(HomeIntent.Id);
            mSourceType = bundle.getString(HomeIntent.SourceType);
        }

        // 请求网络
        $(HomePresenter.class)
                .getHomePageRecommendInfo(null, String.valueOf(mCurrentPage), mTarId, mSourceType, null, true);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Increments before the request so that it asks for the following page. It reuses the
            // cursor, next id and has-more flag stored by the last onBind.
            mCurrentPage++;
            // 请求网络
            $(HomePresenter.class)
                    .getHomePageRecommendInfo(mCursor, String.valueOf(mCurrentPage), mTarId, mSourceType, nextId, mHasMore);
        }
    };

    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refreshDataList();
        }
    };

    /**
     * Resets every paging field to its starting value, then sends the same kind of request as
     * initData.
     */
    private void refreshDataList() {
        mCurrentPage = 1;
        mHasMore = true;
        mCursor = null;
        nextId = null;
        // 请求网络
        $(HomePresenter.class)
                .getHomePageRecommendInfo(mCursor, String.valueOf(mCurrentPage), mTarId, mSourceType, nextId, mHasMore);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The event data is expected to be the hash code of the fragment that should scroll.
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object data = event.getData();
            if (data instanceof Integer) {
                int hashCode = (int) data;
                // Only the instance whose hashCode matches scrolls. Other instances on the same
                // bus ignore the event.
                if (this.hashCode() == hashCode) {
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    /**
     * item点击
     */
    @Override
    public void onClickItemView(int position, Object data, int itemID, View itemView, Object bindInfo, View listView) {
        super.onClickItemView(position, data, itemID, itemView, bindInfo, listView);
        if (data instanceof HomeRecommendInfo) {
            HomeRecommendInfo info = (HomeRecommendInfo) data;
            // 详情点击跳转
            String type = info.getType();
            // Type strings are matched exactly. Any type without a branch opens nothing, but it
            // can still send the analytics event below.
            if ("1".equals(type)) {
                ActivityRouteUtil.goActivityDetailsActivity(getActivity(), info.getId(), ChamberActivityUtils.isNewActivity(info.getActivityType()));
            } else if ("2".equals(type)) {
                String articleId = info.getId();
                // An empty id stops the whole method here, so the analytics event is skipped too.
                if (TextUtils.isEmpty(articleId)) return;
                CourseRouteUtil.goCourseDetails(getActivity(), articleId);
            } else if ("3".equals(type)) {
                DynamicRouteUtil.goDynamicDetails(getActivity(), info.getId());
            } else if ("4".equals(type)) {
                // The video list opens only after the privacy policy has been agreed to. Otherwise
                // the click does nothing.
                if (CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(getActivity())) {
                    DynamicRouteUtil.goToVideoList(getActivity(), info.getId());
                }
            } else if ("5".equals(type)) {
                NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), info.getId());
            } else if ("6".equals(type)) {
                InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getActivity(), info.getId());
            } else if ("99".equals(type)) {
                goToFFDetailsActivity(getActivity(), info.getId());
            } else if ("7".equals(type)) {
                TopicRouteUtil.goTopicDetailsActivity(getActivity(), info.getId());
            }
            // Fires only when the one-based position is a mapped key and fixed content is exactly
            // "1". For example, a tap at position 4 uses key 5 and sends name "2".
            if (mFixedIndexMap.containsKey(position + 1) && !net.vellarex.club.commonysh.utils.TextUtils.isNull(info.getFixedContent()) && info.getFixedContent().equals("1")) {
                Map<String, Object> params = new HashMap<>();
                params.put("name", mFixedIndexMap.get(position + 1));
                UmengManager.onEventObject(getActivity(), "click_home_reference_position", params);
            }
        }
    }

    /**
     * 进入FireFly文章详情页
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goToFFDetailsActivity(Context context, String articleId) {
        // Passes the caller's context and article id straight to the route helper.
        FireFlyRouteUtils.goToFFDetailsActivity(context, articleId);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object bindData, Object response, boolean success) {
        // Other bind types skip this block and go straight to super.
        if ("Get_Home_Page_Recommend_List".equals(type)) {
            // Both finish calls are made because the same response type answers both the first
            // load and load-more.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (bindData instanceof HomeRecommendPageInfo) {
                // 切换状态
                $(CommonHolderView.class).show(3);
                HomeRecommendPageInfo data = (HomeRecommendPageInfo) bindData;
                // Stores the paging values that the next load-more request sends back.
                mCursor = data.getNextCursor();
                mHasMore = data.isHasMore();
                nextId = data.getNextId();
                // A non-empty list is appended. An empty first page shows holder state 2. An empty
                // later page ends load-more with no more data.
                if (null != data.getDataList() && data.getDataList().size() > 0) {
                    $(CommonAdapter.class).addItems(data.getDataList());
                } else if (mCurrentPage == 1) {
                    $(CommonHolderView.class)
                            .show(2)
                            .$(2, R.id.cl_empty)
                            .bg(R.color.black_00000000);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
                // Has-more false ends loading even when this page added items.
                if (!mHasMore) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage == 1) {
                $(CommonHolderView.class)
                        .show(2)
                        .$(2, R.id.cl_empty)
                        .bg(R.color.black_00000000);
            }
        }

        // Every bind, handled here or not, is still passed to super and its result returned.
        return super.onBind(type, bind, bindInfo, bindData, response, success);
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (null != mOnScrollStateChangedListener) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    /**
     * 设置监听
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        // Replaces any earlier listener. Passing null stops the forwarding.
        mOnScrollStateChangedListener = onScrollStateChangedListener;
    }
}
