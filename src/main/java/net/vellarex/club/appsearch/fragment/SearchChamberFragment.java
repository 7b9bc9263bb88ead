/*
 * Searches chambers by keyword and shows the results page by page in a list that can be refreshed
 * and extended. loadData and the refresh listener reset page to 1 and ask
 * ChamberPresenter.searchChamber for that page, while load-more asks for whatever page is current.
 * The answer comes back through onBind under the "Search_Chamber" action. onBind clears the
 * adapter on page 1, turns load-more on or off, and hands the data to setChamberInfo, which
 * appends rows, switches the CommonHolderView state and advances page. Refresh and load-more reuse
 * the keyword stored by the last loadData call.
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
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsearch.R;
import net.vellarex.club.appsearch.widget.SearchChamberView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.SearchChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

public class SearchChamberFragment extends BaseFragment<CommonHolder> {


    /**
     * Keyword reused by refresh and load-more; it starts empty, so initData's first request
     * searches with "".
     */
    private String mKey = "";

    /**
     * One-based page to request next; loadData and refresh set it to 1, and every successful
     * search result raises it by one.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.search_fragment_chamber ;
    }

    @Override
    public void initLayout() {

        // View type 2 binds SearchChamberView and matches what defItemViewTypeListener returns for
        // ChamberInfo, so the two numbers must change together.
        $(CommonQuickAdapter.class).layout(SearchChamberView.class, 2).setOnGetDefItemViewTypeListener(defItemViewTypeListener);

        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));

        // Exactly one footer is added to this adapter; setChamberInfo treats an item count of 1 as
        // the no-results case.
        $(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(R.layout. common_footer_view, f(R.id.rv, RecyclerView.class), false));

    }

    @Override
    public void initData() {
        loadData(mKey);
    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(refreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(loadMoreListener);
    }



    /// 点击
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The empty-state button wired in setChamberInfo lands here; it sends the tab-select and
        // back-home events before finishing the host activity.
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
            // Restarting at page 1 makes onBind clear the old rows when this answer arrives.
            page = 1;
            $(ChamberPresenter.class).searchChamber(page, pageSize, mKey);
        }
    };

    /// 加载
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // No reset here, because page already points past the last page received.
            $(ChamberPresenter.class).searchChamber(page, pageSize, mKey);
        }
    };



    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        LogUtils.d(this, action);

        // Failed requests skip all list handling, so page is not advanced and the refresh and
        // load-more indicators are not finished here.
        if (!(success)) {
            return super.onBind(action, bind, bindInfo, data, response, success);
        } else if (action.equals("Search_Chamber")) {
            SearchChamberInfo info = ((SearchChamberInfo) (data));
            // Checked before setChamberInfo increments page, so page still names the page just
            // received.
            if (page == 1) {
                $(CommonQuickAdapter.class).clear();
            }
            // Load-more stays on until the received page equals totalPages. With totalPages 3,
            // pages 1 and 2 enable it and page 3 disables it. A null result also disables it.
            if (info != null && info.totalPages != page) {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            } else {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            setChamberInfo(info);
        }

        return super.onBind(action, bind, bindInfo, data, response, success);
    }


    private void setChamberInfo(SearchChamberInfo info) {
        if (info != null && info.list != null && info.list.size() != 0) {
            $(CommonHolderView.class).show(3);
            $(CommonQuickAdapter.class).addItems(info.list);
        }
        // A count of 1 means only the footer is left, so the empty image, tip and go-home button
        // are shown, with the button routed to onClick.
        if ( $(CommonQuickAdapter.class).getItemCount() == 1 ) {
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image( ResUtils.getDrawable(R.drawable.search_ic_empty) );
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text( ResUtils.getString(R.string.search_search_tip) );
            $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text( ResUtils.getString(R.string.common_go_home) ).listener(SearchChamberFragment.this);
        }
        // Runs for every successful result, including null or empty ones, so the next load-more
        // asks for the following page.
        page++;
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View clickView, Object adapter, View listView) {
        if(itemData instanceof ChamberInfo){
            ChamberInfo item = (ChamberInfo)itemData;
            // The move to the chamber home is passed as the callback to LoginUtils.goLoginPage,
            // with HTML stripped from the name.
            LoginUtils.goLoginPage(getActivity(), ok -> {
                ChamberRouteUtils.goChamberHome(getActivity(), item.getId(), item.getCkey(), TextUtils.stripHtml(item.getName()), item.getUavatar());
            });
        }
    }



    /**
     * 定制 item view 类型
     */
    private OnGetDefItemViewTypeListener defItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object info, CommonQuickAdapter<T> adapter) {
            // 2 selects the SearchChamberView layout registered in initLayout; any other data gets
            // -1.
            if(info instanceof ChamberInfo){
                return 2;
            }
            return -1;
        }
    };


    public void loadData(String key) {
        mKey = key;
        page = 1;
        // Holder state 1 is shown before the request; setChamberInfo later switches to state 3
        // when rows arrive or state 2 when the list is empty.
        $(CommonHolderView.class).show(1);
        $(ChamberPresenter.class).searchChamber(page, pageSize, mKey);
    }
}
