/*
 * Shows a paged list of invitation entries fetched by ChamberPresenter.joinList, with
 * pull-to-refresh off and load-more on. initData requests page 1 with 10 rows, and each load-more
 * requests mPage again. Results arrive in onBind under Join_List, which appends them, shows the
 * total count, and either moves to the next page or turns load-more off. setEmpty then switches
 * the holder view between the empty layout and the list. Tapping a row opens its activity details,
 * and the search view opens the invite search screen.
 */
package net.vellarex.club.appchamber.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberAlreadyEnteredItemView;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 商会模块-我的邀约-我的发起
 */
public class ChamberAlreadyEnteredFragment extends BaseFragment<CommonHolder> {

    /**
     * Next page to request. It advances only after a full page arrives, and a short page turns
     * load-more off.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_fragment_alread_entered;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberAlreadyEnteredItemView.class);

        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);

        // Holder state 1 is shown until the first response replaces it through setEmpty.
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).joinList("", mPage, mPageSize);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();

        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(onLoadMoreListener);
        $(R.id.tv_search).listener(this);
    }

    @Override
    public boolean onBind(String who, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object tag, boolean isSuccess) {
        if ("Join_List".equals(who)) {
            // Stopped for every Join_List response, including failures, so the load-more footer is
            // not left running.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof ChamberInviteListInfo) {
                ChamberInviteListInfo info = (ChamberInviteListInfo) data;
                // The total comes from the response, not from the number of rows loaded so far.
                $(R.id.tv_success_count).text(info.getTotalRows() + "");
                if (null != info &&
                        null != info.getList()) {
                    $(CommonAdapter.class).addItems(info.getList());
                    // Example with 23 rows: pages 1 and 2 bring 10 rows each and move mPage to 2
                    // and then 3. Page 3 brings 3 rows, so load-more is switched off and mPage
                    // stays at 3.
                    if (info.getList().size() >= mPageSize) {
                        mPage = mPage + 1;
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
                setEmpty();
            } else {
                // A response without list data still updates the state, which shows the empty
                // layout when nothing has loaded yet.
                setEmpty();
            }
        }

        return super.onBind(who, sender, netWorkBindInfo, data, tag, isSuccess);
    }

    private void setEmpty() {
        // Counts all rows appended so far, so a failed later page keeps the list and the total
        // visible.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2);
            $(R.id.cl_total).visible(false);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty);
            $(CommonHolderView.class).$(2, R.id.cl_empty).bg(R.color.black_F6F6F6);
        } else {
            $(R.id.cl_total).visible(true);
            $(CommonHolderView.class).show(3);
        }
    }

    /**
     * Uses mPage as onBind left it, so after a full page this asks for the next one.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(ChamberPresenter.class).joinList("", mPage, mPageSize);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_search == id) {
            // false selects the search mode for this list; ChamberAlreadyInvitedFragment passes
            // true.
            ChamberRouteUtils.goChamberInviteSearchActivity(getActivity(), false);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, type, view, adapter, listView);
        if (item instanceof ChamberInviteListInfo.InviteListInfo) {
            ChamberInviteListInfo.InviteListInfo info = (ChamberInviteListInfo.InviteListInfo) item;
            // Rows without chamber info do nothing, because the detail screen needs the chamber
            // key.
            if (null != info.getChamberInfo()) {
                ChamberRouteUtils.goChamberActiveDetailsActivity(getActivity(), info.getChamberInfo().getCkey(), info.getInvitingActivitiesId());
            }
        }
    }
}
