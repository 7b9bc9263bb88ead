/*
 * Shows a paged list of applicants for one activity, filtered by the audit status passed in the
 * intent, with pull-to-refresh and load-more. initData reads the intent and asks for page 1. Every
 * refresh, load-more and audit notification also goes through postData. The presenter's reply
 * comes back through onBind, which clears the adapter on page 1 and hands the rows to setListInfo.
 * The page field is the shared cursor: it is reset to 1 before a fresh load and advanced only
 * after a non-empty page is appended. Tapping a row opens that participant's profile.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.MfWorkbenchRegistrationListItemView;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityAuditApplyInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.ActivityAuditApplyListRequest;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：已报名&待审核页面
 */
public class MfWorkbenchRegistrationListActivity extends BaseActivity<CommonHolder> {
    private String mActivityId;
    private String mCKey;
    private String mAuditStatus;//0为 待审核， 1为已报名
    private String mActivityName;
    /**
     * Next page to request. It is incremented in setListInfo only after rows arrive, so a reply
     * without rows leaves it unchanged.
     */
    private Integer page = 1;
    /**
     * Sent as the page size and also used by setListInfo as the threshold for deciding that no
     * further pages exist.
     */
    private Integer pageSize = 20;
    private WorkbenchActivityAuditApplyInfo mItemInfo;
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.workbench_activity_registration_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(MfWorkbenchRegistrationListItemView.class);

        // Shows holder state 1 until the first reply replaces it with state 2 (empty, see
        // setEmpty) or state 3 (rows present).
        updateLoading(1);
    }


    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        //下拉刷新
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(refreshListener);
        //加载更多
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Pull-to-refresh restarts from page 1, so onBind clears the old rows before the new ones are
     * added.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            postData();
        }
    };

    /**
     * Load-more leaves page as it is, because setListInfo has already advanced it past the last
     * appended page.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            postData();
        }
    };


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityId = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
            mAuditStatus = intent.getStringExtra(WorkbenchIntent.Audit_Status);
            mActivityName = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Name);
            mCKey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            // The page-entry event is logged only when an intent exists, together with the chamber
            // key it carried.
            WorkBenchLogUtils.sendMfWorkbenchRegistrationListActivityEnterPageLog(this,mCKey);//埋点
        }
        // Only status "0" picks the pending-review title. Any other value, including null when
        // there was no intent, gets the registered title.
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString("0".equals(mAuditStatus) ? R.string.common_apply_verify_status : R.string.common_apply_success));
        $(R.id.tv_title).text(mActivityName);
        page = 1;
        postData();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // An audit notification reloads from page 1 so the list reflects the changed review state.
        if (event.isIt(WorkbenchEvent.audit_notification)){
            page = 1;
            postData();
        }
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        if (item instanceof WorkbenchActivityAuditApplyInfo) {
            WorkbenchActivityAuditApplyInfo workbenchActivityAuditApplyInfo = (WorkbenchActivityAuditApplyInfo) item;
            mItemInfo = workbenchActivityAuditApplyInfo;
            // A profile opens only for a participant with a user id; otherwise a toast is shown
            // instead.
            if (!TextUtils.isNull(workbenchActivityAuditApplyInfo.getParticipantUserId())) {
                MyRouteUtils.goMy(this, workbenchActivityAuditApplyInfo.getParticipantUserId());
            } else {
                ToastUtils.showToast(R.string.common_go_home_page_not_register);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, type, itemView, adapter, listView);

    }

    @Override
    public boolean onBind(String requestId, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        LogUtils.d("onBind type", "  " + requestId);
        if (requestId.equals("Activity_Audit_Apply_List")) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageDataListInfo = (PageDataListInfo) data;
                List<WorkbenchActivityAuditApplyInfo> list = pageDataListInfo.getRecords();
                // The total row count from the reply is shown for every page, not only the first.
                $(R.id.tv_total).text(ResUtils.getString(R.string.common_people_total, String.valueOf(pageDataListInfo.getTotalRows())));
                // only the first page replaces the list; later pages are appended
                if (page == 1) {
                    $(CommonAdapter.class).getItems().clear();
                    // A new first page turns load-more back on, undoing any earlier switch-off
                    // made in setListInfo.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                }
                setListInfo(list);
            }
        }
        return super.onBind(requestId, bind, bindInfo, data, response, success);
    }

    private void postData() {
        ActivityAuditApplyListRequest activityAuditApplyListRequest = new ActivityAuditApplyListRequest();
        activityAuditApplyListRequest.setActivityId(mActivityId);
        activityAuditApplyListRequest.setAuditStatus(mAuditStatus);
        activityAuditApplyListRequest.setPage(page);
        activityAuditApplyListRequest.setPageSize(pageSize);
        // The keyword and the seat, sign and source filters are fixed here; only the activity id,
        // audit status and page vary between calls.
        activityAuditApplyListRequest.setKeyWord("");
        activityAuditApplyListRequest.setSeatStatus("-1");
        activityAuditApplyListRequest.setSignStatus("-1");
        activityAuditApplyListRequest.setSource("1");

        $(WorkbenchPresenter.class).activityAuditApplyList(activityAuditApplyListRequest);

    }

    private void setListInfo(List<WorkbenchActivityAuditApplyInfo> list) {
        // Both the refresh and the load-more indicators are finished on every reply, whichever one
        // started the request.
        f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
        f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        if (list == null || list.size() == 0) {
            // An empty first page shows the empty state, while an empty later page only means the
            // end of the list was reached.
            if (page == 1) {
                setEmpty();
            } else {
                // Load-more is switched off here; the next first-page response switches it back
                // on.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
        } else {
            // A short page means there is no more data. With pageSize 20, a reply of 7 rows
            // disables load-more; a reply of 20 rows keeps it on, and the next request asks for
            // page+1.
            if (list.size() < pageSize) {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
            $(CommonHolderView.class).show(3);
            for (int i = 0; i < list.size(); i++) {
                // Each record is stamped with this screen's audit status before it reaches the
                // adapter.
                list.get(i).setAuditStatus(mAuditStatus);
            }
            $(CommonAdapter.class).addItems(list);
            $(CommonAdapter.class).notifyDataSetChanged();
            // Advanced only here, so page N+1 is requested only after page N actually returned
            // rows.
            page++;
        }
    }

    /**
     * 当前 非正常显示view
     */
    public void updateLoading(int state) {
        // Passes the state number straight to the holder view; initLayout calls this with 1.
        $(CommonHolderView.class).show(state);
    }

    private void setEmpty(){
        // State 2 is the empty view, and its image and tip are set again each time it is shown.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet);
    }
}
