/*
 * Lists the staff allowed to scan check-in codes for one activity, with pull-to-refresh, paging,
 * removal and routes to the add and edit page. initData reads the activity id, chamber key and
 * chamber name from the intent, binds the Get_Scan_User_List request to the adapter, refresh
 * layout and holder view, and loads page one through mRefreshListener. mReload records whether the
 * latest request was a reload or a next page, and onBind uses it to pick between the loaded or
 * empty holder and ending paging. A successful delete or a Refresh_Code_Sign_Permission event
 * reloads from page one.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchCodeSignPermissionItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchScanUserListInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.WorkBenchDelScanUesrRequest;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;

import org.greenrobot.eventbus.Subscribe;

public class MfWorkbenchCodeSignPermissionActivity extends BaseActivity<CommonHolder> {

    /**
     * True when the latest list request was a full reload, false for load-more; written in
     * mRefreshListener, read in onBind.
     */
    private boolean mReload;
    private String mActivityId = "";
    private String mCkey = "";
    private String mChamberName = "";
    /**
     * Row last tapped, or whose button was tapped; null until then. It is handed to the add and
     * edit page.
     */
    private WorkBenchScanUserListInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_code_sign_permission;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);
        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        // Every row uses this one item view.
        $(CommonAdapter.class)
                .layout(WorkbenchCodeSignPermissionItemView.class)//人员设置
        ;
        //显示loading
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        $(R.id.arl_root)
                .listener(mRefreshListener);
        // Registers the remove and edit buttons in each row so their taps reach
        // onClickItemChildView.
        $(CommonAdapter.class)
                .addChildClickViewIds(R.id.tv_remove, R.id.tv_edit);//签到管理移除人员
        $(R.id.tv_add_scan)
                .listener(this);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (null != mIntent) {
            mActivityId = mIntent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
            mCkey = mIntent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = mIntent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
        }
        //扫码签到工作人员列表
        $(WorkbenchPresenter.class)
                .get("Get_Scan_User_List")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // The only load initData starts; later ones come from the refresh layout, the refresh
        // event and a successful delete.
        mRefreshListener.refresh(true);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        //刷新扫码工作人员列表
        if (iEvent.isIt(WorkbenchEvent.Refresh_Code_Sign_Permission)) {
            // The Refresh_Code_Sign_Permission event reloads the list from page one.
            mRefreshListener.refresh(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        //添加扫码人员
        if (id == R.id.tv_add_scan) {
            // Passes the last tapped row, or null if none was tapped, with false, while the edit
            // button passes its row with true.
            WorkbenchRouteUtil.goMfWorkBenchAddScanningStaffActivity(this, mActivityId, mCkey, mChamberName, mItemInfo, false);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof WorkBenchScanUserListInfo) {
            // Only remembers the row; tapping it opens nothing.
            mItemInfo = (WorkBenchScanUserListInfo) data;
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        int viewId = itemView.getId();
        if (data instanceof WorkBenchScanUserListInfo) {
            // Stored before branching, so remove, edit and a later add click all use this row.
            mItemInfo = (WorkBenchScanUserListInfo) data;
            //通过id移除扫码人员
            if (R.id.tv_remove == viewId) {
                // The delete request takes a list of ids; one row id is sent per tap.
                List<String> ids = new ArrayList<>();
                ids.add(mItemInfo.getId());
                WorkBenchDelScanUesrRequest delScanUesrRequest = new WorkBenchDelScanUesrRequest();
                delScanUesrRequest.setIds(ids);
                $(WorkbenchPresenter.class).delScanUser(delScanUesrRequest);
            } else if (R.id.tv_edit == viewId) {//签到管理修改扫码人员
                WorkbenchRouteUtil.goMfWorkBenchAddScanningStaffActivity(this, mActivityId, mCkey, mChamberName, mItemInfo, true);
            }
        }
        // The base handler runs after the local handling, for every child view.
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        // This branch never sets items itself; it only switches the holder view and ends paging.
        if (type.equals("Get_Scan_User_List")) {
            //扫码签到工作人员列表
            if (data instanceof PageDataListInfo) {
                PageDataListInfo dataListInfo = ((PageDataListInfo) data);
                List list = dataListInfo.getRecords();
                // After a reload, a non-empty first page shows holder state 3 and zero records
                // show the empty no-person layout.
                if (mReload) {
                    if (list.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }
                // An empty page during load-more means the list is exhausted, so the layout stops
                // asking for more; a non-empty next page needs nothing here.
                if (list.size() == 0 && !mReload) {
                    AppRefreshLayout arl_root = f(R.id.arl_root, AppRefreshLayout.class);
                    arl_root.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                }


            }
        } else if (type.equals("Del_Scan_User")) {
            // A successful delete reloads from page one instead of removing the row locally;
            // failure only shows a toast.
            if (success) {
                //刷新扫码签到人员列表
                mRefreshListener.refresh(true);
            } else {
                ToastUtils.showToast("删除扫码工作人员失败");
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }


    /**
     * Field initializers run at construction, so this listener exists before initData uses it
     * though it is declared last.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            // Recorded before the request so onBind can tell a reload from a next page.
            mReload = reload;
            //扫码签到人员列表
            MfWorkbenchCodeSignPermissionActivity.this.$(WorkbenchPresenter.class)
                    .getScanUserList(reload, mActivityId);
        }
    };

    /**
     * 展示loading加载动画
     */
    public void updateLoading(int updateState) {
        this.$(CommonHolderView.class).show(updateState);

    }

    /**
     * 设置空布局
     */
    private void setEmpty() {
        // Installs the empty-scan layout in holder slot 2 and shows it, then sets its image and
        // tip and hides the slogan view.
        this.$(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf)
                .show(2);
        this.$(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view_scan);
        this.$(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_person);
        this.$(CommonHolderView.class).$(2, R.id.slogan_view)
                .visible(false);
    }

}
