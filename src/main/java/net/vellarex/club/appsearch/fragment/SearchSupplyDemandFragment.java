/*
 * Searches supply-and-demand entries by keyword and shows them in a paged list that can be
 * refreshed and extended. The item layout comes from an ISupplyDemandItemViewProvider looked up by
 * route path, and SupplyDemandRecommendListInfo entries map to view type 1 for it. loadData and
 * refresh ask SupplyDemandListPresenter.searchDemand for page 1, and load-more asks for the
 * current page. The "Search_Supply_Demand" result in onBind clears the list on page 1, toggles
 * load-more, advances page and passes the data to setSupplyDemand. Tapping an entry opens its
 * detail screen through the login helper, and the empty-state button returns to the home tab.
 */
package net.vellarex.club.appsearch.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsearch.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonmain.event.MainEvent;

public class SearchSupplyDemandFragment extends BaseFragment<CommonHolder> {

    /**
     * Starts null, so initData searches with null unless loadData has already stored a key.
     */
    private String mKey;
    /**
     * Next page to request; onBind advances it itself, before setSupplyDemand runs.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.search_fragment_supply_demand;
    }

    @Override
    public void initLayout() {
        $(CommonQuickAdapter.class).setOnGetDefItemViewTypeListener(defItemViewTypeListener);
        // The provider is looked up twice by the same path. If the lookup returns null, no layout
        // is registered for view type 1, even though defItemViewTypeListener still returns 1 for
        // entries.
        if($(ISupplyDemandItemViewProvider.class, new Object[]{"/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider"}) != null ) {
            $(CommonQuickAdapter.class).layout($(ISupplyDemandItemViewProvider.class, new Object[]{"/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider"}).getViewClass(), 1);
        }
        $(R.id.rv_supply_demand).linearManager(true).adapter($(CommonQuickAdapter.class));
        // Exactly one footer is added; setSupplyDemand treats an item count of 1 as no results.
        $(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(R.layout.common_footer_view, f(R.id.rv_supply_demand, RecyclerView.class), false));
    }

    @Override
    public void initData() {
        loadData(mKey);
    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();
        f(R.id.arl_supply_demand, AppRefreshLayout.class).setOnRefreshListener(refreshListener);
        f(R.id.arl_supply_demand, AppRefreshLayout.class).setOnLoadMoreListener(loadMoreListener);
    }


    @Override
    public void onClickItemView(int position, Object info, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemView(position, info, viewType, clickView, adapter, listView);
        // The clicked data is cast to SupplyDemandRecommendListInfo inside the callback given to
        // LoginUtils.goLoginPage, and its id selects the detail screen.
        LoginUtils.goLoginPage(getActivity(), ok -> {
            SupplyDemandRecommendListInfo item = (SupplyDemandRecommendListInfo) info;
            SupplyDemandRouteUtil.goSupplyDemandDetailActivity(item.getId(), getActivity());
        });
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // On failure nothing below runs, so page stays the same and the indicators are not
        // finished here.
        if (!(success)) {
            return super.onBind(action, bind, bindInfo, data, response, success);
        } else if (action.equals("Search_Supply_Demand")) {
            SupplyDemandRecommendInfo info = ((SupplyDemandRecommendInfo) (data));
            // page still names the page just received, so only a first-page answer replaces the
            // old rows.
            if(page == 1){
                $(CommonQuickAdapter.class).clear();
            }
            // With totalPages 2, page 1 enables load-more and page 2 disables it; a null result
            // disables it.
            if (info != null && page != info.getTotalPages() ) {
                f(R.id.arl_supply_demand, AppRefreshLayout.class).setEnableLoadMore(true);
            } else {
                f(R.id.arl_supply_demand, AppRefreshLayout.class).setEnableLoadMore(false);
            }
            // Advanced for every successful result, including null or empty ones, so the next
            // load-more asks for the following page.
            page++;
            f(R.id.arl_supply_demand, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_supply_demand, AppRefreshLayout.class).finishRefresh();
            setSupplyDemand(info);
        }

        return super.onBind(action, bind, bindInfo, data, response, success);
    }




    /**
     * 定制 item view 类型
     */
    private OnGetDefItemViewTypeListener defItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object info, CommonQuickAdapter<T> adapter) {
            if(info instanceof SupplyDemandRecommendListInfo){
                return 1;
            }
            return -1;
        }
    };

    private void setSupplyDemand(SupplyDemandRecommendInfo info) {
        if (info != null && info.getList() != null && info.getList().size() != 0) {
            $(CommonHolderView.class).show(3);
            $(CommonQuickAdapter.class).addItems(info.getList());
        }
        // Only the footer remains, so the empty image, tip and go-home button are shown, with the
        // button routed to onClick.
        if ( $(CommonQuickAdapter.class).getItemCount() == 1 ) {
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image( ResUtils.getDrawable(R.drawable.search_ic_empty) );
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text( ResUtils.getString(R.string.search_search_tip) );
            $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text( ResUtils.getString(R.string.common_go_home) ).listener(SearchSupplyDemandFragment.this);
        }
    }


    /// 点击
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sends the tab-select and back-home events, then finishes the host activity.
        if(v.getId() == R.id.tv_operate){
            EventManager.send(MainEvent.Select_Recommend_Tab, 0);
            EventManager.send(ChamberEvent.Back_Home);
            getActivity().finish();
        }
    }

    ///// 刷新
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Restarting at page 1 makes onBind clear the list when the answer comes back.
            page = 1;
            $(SupplyDemandListPresenter.class).searchDemand(page, pageSize, mKey);
        }
    };

    /// 加载
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses page as onBind left it, which is one past the last page received.
            $(SupplyDemandListPresenter.class).searchDemand(page, pageSize, mKey);
        }
    };


    public void loadData(String key) {
        mKey = key;
        // Holder state 1 is shown before the request; setSupplyDemand later switches to state 3
        // for rows or state 2 for an empty list.
        $(CommonHolderView.class).show(1);
        page = 1;
        $(SupplyDemandListPresenter.class).searchDemand(page, pageSize, key);
    }
}
