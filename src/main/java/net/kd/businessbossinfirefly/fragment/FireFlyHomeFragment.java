/*
 * Shows one channel's feed in a two-column staggered grid with pull-to-refresh and load-more
 * paging. initData binds the channel data API to the list adapter, the refresh layout and the
 * holder view, then starts the first load. Every refresh or load-more goes through
 * mRefreshListener, which records whether it was a reload and builds the request parameters.
 * onBind reads that flag when a successful result arrives, saves the next cursor for the following
 * page, and either sets the holder state or ends load-more.
 */
package net.kd.businessbossinfirefly.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.adapter.FireFlyListAdapter;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.modelbossinfirefly.FireFlyChannelDataInfo;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.data.FireFlyConfigs;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;
import net.kd.servicebossinfirefly.presenter.FireFlyPresenter;

public class FireFlyHomeFragment extends BaseFragment<CommonHolder> {
    private int mChannelId;
    /**
     * Cursor from the last successful response; it is sent only with load-more requests.
     */
    private String mNextCursor;
    /**
     * Set by each refresh call and read by onBind, so a result is handled according to the most
     * recent request kind.
     */
    private boolean mReload;
    private boolean mHasMore;
    private StaggeredGridLayoutManager mStaggeredManager;

    /**
     * 下拉刷新
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            mReload = reload;
            Map<String, String> sParams = new LinkedHashMap<>();
            sParams.put("channelId", String.valueOf(mChannelId));
            if (!reload) {
                sParams.put("cursor", mNextCursor);
            }
            sParams.put("source", String.valueOf(
                FireFlyConfigs.Source));
            FireFlyPresenter presenter = $(FireFlyPresenter.class);
            presenter.getChannelDataMap(reload, sParams);
        }
    };

    @Override public void initLayout() {
        $(R.id.arl_content).enableRefresh(true).enableLoadMore(true).loadState(true);
        mStaggeredManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        f(R.id.rv_content, RecyclerView.class).addItemDecoration(new CommonDividerItemDecoration(7.0F, 2));
        $(R.id.rv_content).layoutManager(mStaggeredManager).adapter(
            $(FireFlyListAdapter.class));
        // The holder starts in state 1 before any data is requested.
        updateLoading(1);
    }

    @Override public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.business_bossinfirefly_fragment_home;
    }

    @Override public void initEvent() {
        $(FireFlyListAdapter.class).setOnItemListeners();
        $(R.id.arl_content).listener(mRefreshListener);
    }

    @Override public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the channel id stays 0 and is sent as "0".
            mChannelId = bundle.getInt(FireFlyIntent.Channel_Id);
        }
        // The API binding is set up before the first refresh so that result reaches the adapter,
        // the refresh layout and the holder view.
        $(FireFlyPresenter.class).get(FireFlyApis.Get_Channel_Data_Map)
            .bind(FireFlyListAdapter.class).refresh(R.id.arl_content).holder(CommonHolderView.class).setNeedRetry(true);
        mRefreshListener.refresh(true);
    }

    @Override public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Only results with success true update the cursor and paging state.
        if (api.equals(FireFlyApis.Get_Channel_Data_Map) && success) {
            FireFlyChannelDataInfo tempInfo = (FireFlyChannelDataInfo) data;
            mHasMore = tempInfo.hasMore;
            mNextCursor = tempInfo.nextCursor;
            List<FireFlyChannelDataItemsInfo> list = tempInfo.items;

            // On a reload the holder shows state 3 when items arrived and state 2 when the first
            // page is empty.
            if (mReload) {
                if (list.size() > 0) {
                    updateLoading(3);
                } else {
                    updateLoading(2);
                }
            }
            // On load-more, paging ends when a page comes back empty, judged by the item count.
            if (list.size() == 0 && !mReload) {
                f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
        return super.onBind(api, bind, info, data, response, success);
    }

    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }
}
