/*
 * Loads one tab of the supply and demand list page by page and appends each page to a single
 * adapter. The list type and tab position come from the fragment arguments and are turned into a
 * request type, a status and a card layout. initData builds one request that is reused for every
 * later load. onBind appends each result, advances the page and either shows the empty state or
 * reports the total to the hosting activity. Later pages that come back short get a no-more
 * footer. A publish result with code 2044 reloads the in-effect tab from page 1.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandListActivity;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandMyListCardView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRecommendCardView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandTypeListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.NoLoadMoreView;

/**
 * 供需列表
 */
public class SupplyDemandListFragment extends BaseFragment<CommonHolder> {

    private int mPosition;
    /**
     * This is the next page to request. It starts at 1 and goes up by one after each successful
     * result.
     */
    private int mPage = 1;

    private int mPageSize = 10;
    private int status = 1;
    private int type = 0;
    private SupplyDemandTypeListRequest request;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.supplydemand_fragment_list;
    }

    @Override
    public void initLayout() {
        Bundle arguments = getArguments();
        int anInt = arguments.getInt(SupplyDemandIntent.Supply_Demand_List_Type);
        mPosition = arguments.getInt(SupplyDemandIntent.Supply_Demand_Tab_Position);

        // Tab 0 asks for status 1 (in effect) and any other tab asks for status 2.
        if (mPosition == 0) {
            status = 1;
        } else {
            status = 2;
        }

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));

        // List type 1 maps to request type 0 with the "my list" card. Types 2 and 3 map to request
        // types 1 and 2 with the recommend card. Each case also registers NoLoadMoreView for the
        // no-more footer.
        switch (anInt) {
            case 1:
                type = 0;
                $(CommonAdapter.class).layout(SupplyDemandMyListCardView.class, SupplyDemandRecommendListInfo.Normal_Type).layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);
                break;
            case 2:
                type = 1;
                $(CommonAdapter.class).layout(SupplyDemandRecommendCardView.class, SupplyDemandRecommendListInfo.Normal_Type).layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);
                break;
            case 3:
                type = 2;
                $(CommonAdapter.class).layout(SupplyDemandRecommendCardView.class, SupplyDemandRecommendListInfo.Normal_Type).layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);
                break;
        }

        // Pull-to-refresh is off, which is why the refresh callback below is empty. Only load-more
        // is enabled.
        $(R.id.arl).enableRefresh(false).enableLoadMore(true);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        $(CommonHolderView.class).show(1);
        // The request is kept in a field, so onLoadMore and onActivityResult reuse the same status
        // and type and change only the page.
        request = new SupplyDemandTypeListRequest();
        request.page = mPage;
        request.pageSize = mPageSize;
        request.status = status;
        request.type = type;
        $(SupplyDemandListPresenter.class).getSupplyDemandTypeList(request);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {

        @Override
        public void refresh(boolean isRefresh) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Sends the same request again. Its page was already advanced by onBind after the
            // previous result.
            $(SupplyDemandListPresenter.class).getSupplyDemandTypeList(request);
        }
    };

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Handles only this key with success set; other results go straight to the base class.
        if (key.equals("getSupplyDemandByUserList") && success) {
            // State 3 is shown as soon as a successful result arrives. On an empty first page, it
            // is replaced by state 2, which gets the empty-list image.
            $(CommonHolderView.class).show(3);
            SupplyDemandRecommendInfo response = (SupplyDemandRecommendInfo) data;
            if (mPage == 1) {
                if (response == null || response.getList().size() == 0) {
                    $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(R.drawable.supply_ic_empty);
                } else {
                    // The total goes to this tab's title in the activity. For example, a total of
                    // 120 shows as "99+".
                    int total = response.getTotalRows();
                    ((SupplyDemandListActivity) getActivity()).setNum(mPosition, total);
                }
            } else {
                // Example: with a page size of 10, a later page of 7 rows gets a No_More footer
                // item appended and load-more is closed, so no further pages are requested.
                if (response.getList().size() < mPageSize) {
                    SupplyDemandRecommendListInfo noMoreInfo = new SupplyDemandRecommendListInfo();
                    noMoreInfo.type = SupplyDemandRecommendListInfo.No_More;
                    response.getList().add(noMoreInfo);
                    f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
            // Load-more is finished on every successful result.
            f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
            if (response != null) {
                $(CommonAdapter.class).addItems(response.getList());
            }
            // Pre-increment keeps the field and the request in step. After page 1 arrives, both
            // become 2 for the next load.
            request.page = ++mPage;
        }
        return super.onBind(key, bind, netWorkBindInfo, data, extra, success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 2044 is the request code the activity uses for the publish screen. Only the
            // in-effect tab (status 1) reloads: it clears the list and resets the page to 1 in
            // both the field and the request.
            if (requestCode == 2044) {
                if (status == 1) {
                    $(CommonAdapter.class).clear();
                    mPage = 1;
                    request.page = 1;
                    $(SupplyDemandListPresenter.class).getSupplyDemandTypeList(request);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        // Item data is cast to the list info to read its id
        // for the detail screen.
        SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = (SupplyDemandRecommendListInfo) item;
        // The record id and the hosting activity are handed to the route helper, which opens the
        // detail screen.
        SupplyDemandRouteUtil.goSupplyDemandDetailActivity(supplyDemandRecommendListInfo.getId(), getActivity());
    }
}
