/*
 * Lists supply and demand drafts page by page and lets each be opened, shown in delete mode or
 * deleted. loadData asks SupplyDemandDetailPresenter for a page, and onBind handles the replies by
 * tag, filling the adapter and updating the load-more, status and header views. mPage is shared
 * state: refresh and update events reset it to 1, and load more increments it before each request.
 * A delete first shows a confirmation dialog, which carries the id to the presenter, while
 * mPosition remembers which row to remove once the delete succeeds.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDraftItemView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 供需草稿列表
 */
public class SupplyDemandDraftActivity extends BaseActivity<CommonHolder> {


    private int mPage = 1;

    /**
     * Drafts requested per page; a reply shorter than this ends load more.
     */
    private final int mPageSize = 10;

    /**
     * Adapter position of the draft whose delete button was last tapped, used to remove that row
     * after a successful delete reply.
     */
    private int mPosition;

    @Override
    public Object initRootView(LayoutInflater param1LayoutInflater, ViewGroup param1ViewGroup) {
        return R.layout.supply_demand_activity_draft;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status),
                ResUtils.getColor(R.color.white_FFFFFF));
        // The list uses the shared CommonAdapter, and each item is drawn with
        // SupplyDemandDraftItemView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandDraftItemView.class);
    }

    @Override
    public void initData() {
        // The first request uses mPage 1; the status view is then set to state 1 until onBind sets
        // it to 2 or 3.
        loadData();
        $(CommonHolderView.class).show(1);
        SupplyDemandLogUtils.sendSupplyDemandDraftActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Registering tv_delete makes taps on each row's delete button reach onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_delete);
        $(R.id.iv_edit).listener(this);
        $(R.id.iv_back).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // An update to either a demand or a draft restarts from page 1, so the reload replaces the
        // whole list.
        if (event.isIt(SupplyDemandEvent.Update_Supply_Demand) || event.isIt(SupplyDemandEvent.Update_Supply_Demand_Draft)) {
            mPage = 1;
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_edit == id) {
            setManagerStates(true);
        } else if (R.id.tv_cancel == id) {
            setManagerStates(false);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, clickView, adapter, listView);
        if (item instanceof SupplyDemandDraftInfo.ListInfo) {
            String id = ((SupplyDemandDraftInfo.ListInfo) item).getId();
            // The draft's page value decides where editing resumes: 1 opens the release screen
            // with the id, and 2 opens the enterprise information screen with the id and true; any
            // other value, or an empty id, does nothing.
            int page = ((SupplyDemandDraftInfo.ListInfo) item).getPage();
            if (!TextUtils.isNull(id)) {
                if (page == 1) {
                    SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(this, id);
                } else if (page == 2) {
                    SupplyDemandRouteUtil.goSupplyDemandEnterpriseInformationActivity(this, id, true);
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, clickView, adapter, listView);
        if (item instanceof SupplyDemandDraftInfo.ListInfo) {
            String id = ((SupplyDemandDraftInfo.ListInfo) item).getId();
            if (!TextUtils.isNull(id)) {
                // The position is stored now because the dialog carries only the id; the row is
                // removed later in onBind when the delete succeeds.
                mPosition = position;
                // The id is passed as the dialog payload, which onRight hands to the presenter.
                DialogUtils.show(this, "", ResUtils.getString(R.string.supply_demand_delete_draft_confirm),
                        mCustomBaseDialogListener, id, R.string.cancel, R.string.common_delete);
            }
        }
    }


    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object result, Object response, boolean isSuccess) {
        if ("Get_SupplyDemand_Draft_List".equals(tag)) {
            // Both the refresh and load-more animations are ended whatever the outcome, since
            // either one may have started the request.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (result instanceof SupplyDemandDraftInfo) {
                List<SupplyDemandDraftInfo.ListInfo> data = ((SupplyDemandDraftInfo) result).getList();
                // A null list counts as 0; with mPageSize 10, a full page of 10 keeps load more
                // on, while 7 or 0 items turn it off.
                int dataSize = data == null ? 0 : data.size();
                // Page 1 replaces the items, even when it is empty; later pages append them and an
                // empty later page leaves the list as it is.
                if (mPage == 1) {
                    $(CommonAdapter.class).setItems(data == null ? new ArrayList<SupplyDemandDraftInfo.ListInfo>() : data);
                } else if (data != null && !data.isEmpty()) {
                    $(CommonAdapter.class).addItems(data);
                }
                //本页未满时不再加载更多
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(dataSize >= mPageSize);
            }
            // This runs even when the result is not draft data, so the status and edit icon follow
            // whatever items the adapter already holds: state 2 when it is empty, state 3
            // otherwise.
            boolean noData = $(CommonAdapter.class).getItemCount() <= 0;
            $(CommonHolderView.class).show(noData ? 2 : 3);
            $(R.id.iv_edit).visible(!noData);
        } else if ("Delete_Supply_Demand_Draft_Detail".equals(tag)) {
            if (isSuccess) {
                $(CommonAdapter.class).removeItem(mPosition);
                // With rows left, iv_edit and tv_cancel show and iv_back hides; once the list is
                // empty only iv_back shows.
                boolean hasData = $(CommonAdapter.class).getItemCount() > 0;
                $(R.id.iv_edit).visible(hasData);
                $(R.id.iv_back).visible(!hasData);
                $(R.id.tv_cancel).visible(hasData);
            }
        }
        return super.onBind(tag, sender, info, result, response, isSuccess);
    }

    private void setManagerStates(boolean isEdit) {
        $(R.id.iv_back).visible(!isEdit);
        $(R.id.tv_cancel).visible(isEdit);
        $(R.id.iv_edit).visible(!isEdit);
        // The raw-List cast relies on the adapter holding only ListInfo items, which is all onBind
        // puts into it.
        List<SupplyDemandDraftInfo.ListInfo> data = (List<SupplyDemandDraftInfo.ListInfo>) (List) $(CommonAdapter.class).getItems();
        for (SupplyDemandDraftInfo.ListInfo info : data) {
            info.setShowDelete(isEdit);
        }
        // A full refresh binds every row again with its updated showDelete flag.
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is incremented before the request, so load more asks for the next page.
            mPage++;
            loadData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPage = 1;
            loadData();
        }
    };

    private void loadData() {
        $(SupplyDemandDetailPresenter.class).getSupplyDemandDraftList(mPage, mPageSize);
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object any) {
            // The payload is the draft id given to DialogUtils.show in onClickItemChildView.
            $(SupplyDemandDetailPresenter.class).deleteSupplyDemandDraft((String) any);
        }

        @Override
        public void onLeft(Object any) {
        }
    };
}
