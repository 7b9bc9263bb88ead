/*
 * Manually paged list of join-application forms for a chamber, using a page counter and a fixed
 * page size. The first load in initData and each load-more call getAuthList with the current page.
 * onBind clears the list and updates the total count on page 1, advances the page only after a
 * full page, and otherwise turns load-more off. An audit notification event restarts from page 1.
 * Tapping a row opens the applicant's profile, and tapping its form view logs a click and opens
 * the application details.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchApplicationFormItemView;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonworkbench.bean.WorkbenchJoinAudiInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchJoinAudiInfo.WorkbenchJoinAudiListInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 申请表列表页
 */
public class MfWorkbenchApplicationFormListActivity extends BaseActivity<CommonHolder> {

    /**
     * The next page to request; it only advances when a full page comes back, so a short or failed
     * page is never skipped.
     */
    private Integer mPage = 1;
    /**
     * Example: if 20 rows come back, mPage goes from 1 to 2 and more can load. If 7 rows come
     * back, load-more is disabled.
     */
    private Integer mPageSize = 20;
    private String mCkey;
    /**
     * Kept as a field because onBind and onEvent switch load-more on and off through it.
     */
    private AppRefreshLayout mRefreshLayout;

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses the current mPage, which onBind already advanced after the last full page.
            $(WorkbenchPresenter.class).getAuthList(mCkey, mPage, mPageSize);
        }
    };


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_application_form_list;
    }

    @Override
    public void initLayout() {
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so a reload only happens through the audit notification event.
        mRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchApplicationFormItemView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);

            // No request is made without an intent, so the list stays empty and mCkey stays null.
            $(WorkbenchPresenter.class).getAuthList(mCkey, mPage, mPageSize);
            WorkBenchLogUtils.sendMfWorkbenchApplicationFormListActivityEnterPageLog(this, mCkey);
        }
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        // Registers the form view for child clicks; without this, onClickItemChildView would not
        // receive cb_form taps.
        $(CommonAdapter.class).addChildClickViewIds(R.id.cb_form);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent noticeEvent) {//当前activity需要更新数据的通知
        super.onEvent(noticeEvent);
        // Reloads from page 1, and onBind clears the old items when the page-1 result arrives.
        // Load-more is enabled again here.
        if (noticeEvent.isIt(WorkbenchEvent.audit_notification)) {
            mPage = 1;
            mRefreshLayout.setEnableLoadMore(true);
            $(WorkbenchPresenter.class).getAuthList(mCkey, mPage, mPageSize);
        }
    }


    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, view, adapter, listView);


        // The row is treated as WorkbenchJoinAudiListInfo, and its wxUserId selects the profile to
        // open.
        MyRouteUtils.goMy(this, ((WorkbenchJoinAudiListInfo) itemData).getWxUserId());

    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, view, adapter, listView);

        int i = view.getId();
        // Only the form view is handled, and only for rows of the expected type.
        if (R.id.cb_form == i) {
            if (itemData instanceof WorkbenchJoinAudiListInfo) {
                WorkBenchLogUtils.sendT073ClickLog(mCkey);
                WorkbenchRouteUtil.MfWorkbenchApplyChamberDetailsActivity(this, mCkey, ((WorkbenchJoinAudiListInfo) itemData).getId());
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Auth_List".equals(type)) {
            if (data instanceof WorkbenchJoinAudiInfo) {
                WorkbenchJoinAudiInfo audiInfo = (WorkbenchJoinAudiInfo) data;
                // Page 1 replaces the list and updates the total. For example, totalRows 35 is
                // formatted into the count string.
                if (mPage == 1) {
                    $(CommonAdapter.class).clear();
                    $(R.id.tv_count).text(ResUtils.getString(R.string.common_application_form_count, audiInfo.getTotalRows() + ""));
                }

                if (null != audiInfo.getList()) {
                    // A full page means more may exist; anything shorter means this was the last
                    // page.
                    if (audiInfo.getList().size() == mPageSize) {
                        mPage++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // Rows are appended, so later pages extend what page 1 left in the adapter.
                    $(CommonAdapter.class).addItems(audiInfo.getList());
                } else {
                    // A null list is treated like an empty last page.
                    mRefreshLayout.setEnableLoadMore(false);
                }

            }
        }


        return super.onBind(type, bind, bindInfo, data, extra, success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
