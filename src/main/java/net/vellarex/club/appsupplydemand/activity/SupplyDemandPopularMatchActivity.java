/*
 * Lists supply-demand entries in pages of ten with pull-to-refresh and load-more. initData reads
 * the mode and id from the intent, sets the nav title and asks getList for page 1. getList picks
 * one of three presenter requests, and onBind handles the answer to all three by key. mPage is the
 * state shared by the refresh listener, getList and onBind: refresh resets it to 1 and load-more
 * increments it before requesting. Tapping an item opens its detail by id.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandItemView;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;

/**
 * 供需“热门”或者“匹配”人脉列表。“热门”：{@link SupplyDemandIntent#Id} 是商会 ckey 时为该商会的热门供需，
 * 没有时为首页热门供需；“匹配”：{@link SupplyDemandIntent#Id} 是商会 id，为该商会的供需匹配。
 */
public class SupplyDemandPopularMatchActivity extends BaseActivity<CommonHolder> {
    /**
     * Pages are counted from 1; onBind treats page 1 as a replacement of the list and any other
     * page as an append.
     */
    private int mPage = 1;
    private final int mPageSize = 10;
    private boolean mIsPopular;
    private String mId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.supply_demand_activity_popular_match;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandItemView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mIsPopular = intent.getBooleanExtra(SupplyDemandIntent.Is_Popular, false);
            mId = intent.getStringExtra(SupplyDemandIntent.Id);
        }
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(
                mIsPopular ? R.string.common_popular_supply_demand : R.string.common_supply_demand_match));
        getList();
    }

    private void getList() {
        if (!mIsPopular) {
            // Not popular: the match list of the chamber in mId, whether or not mId is set.
            $(SupplyDemandListPresenter.class).getChamberHomeSupplyDemandMatchList(mId, mPage, mPageSize);
        } else if (TextUtils.isEmpty(mId)) {
            // Popular without an id: the home hot list, requested with a null id.
            $(SupplyDemandListPresenter.class).getHomeHotSupplyDemandList(null, mPage, mPageSize);
        } else {
            $(SupplyDemandListPresenter.class).getChamberHomeHotSupplyDemandList(mId, mPage, mPageSize);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int itemType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, itemType, itemView, adapter, listView);
        if (item instanceof SupplyDemandRecommendListInfo) {
            SupplyDemandRouteUtil.goSupplyDemandDetail(this, ((SupplyDemandRecommendListInfo) item).getId());
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // The three keys match the three requests getList can make, so one handler serves every
        // mode.
        if ("Get_Chamber_Home_Supply_Demand_Match_List".equals(key)
                || "Get_Home_Hot_SupplyDemand_List".equals(key)
                || "Get_Chamber_Home_Hot_Supply_Demand_List".equals(key)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            // Both spinners are stopped first, whatever the answer, so a failed or empty response
            // still ends the refresh or load-more animation.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (data instanceof SupplyDemandRecommendInfo) {
                List<SupplyDemandRecommendListInfo> list = ((SupplyDemandRecommendInfo) data).getList();
                // Page 1 replaces the items even when the list is null; later pages append only a
                // non-null list.
                if (mPage == 1) {
                    $(CommonAdapter.class).setItems(list);
                } else if (list != null) {
                    $(CommonAdapter.class).addItems(list);
                }
                // A short page ends paging: with a page size of 10, page 2 returning 7 items
                // appends them and turns off load-more, and a null list does the same.
                if (list == null || list.size() < mPageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        // The base onBind still runs for every key, including these three.
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }

    // 刷新、加载监听
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // Incremented before the request, so getList asks for the next page; for example,
            // after page 1, load-more requests page 2.
            mPage++;
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Refresh starts over at page 1, which makes onBind replace the list.
            mPage = 1;
            getList();
        }

        @Override
        public void refresh(boolean isRefresh) {
        }
    };
}
