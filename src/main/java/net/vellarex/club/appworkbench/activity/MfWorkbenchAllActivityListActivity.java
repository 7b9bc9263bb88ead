/*
 * Paginated list of activities for one chamber, whose key comes from the intent. initData binds
 * the presenter's "Get_App_Work_Activity_List" result to the adapter, the refresh layout and a
 * holder view with retry enabled, then fires the first refresh. mRefreshListener issues every
 * request and records whether it was a refresh or a load-more in mReload. onBind reads that flag
 * to show content or an empty placeholder, or to stop load-more. Item taps open activity details,
 * and the search button opens the activity search for the same chamber.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchActivityItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;

/**
 * Function 活动列表页
 */
public class MfWorkbenchAllActivityListActivity extends BaseActivity<CommonHolder> {

    /**
     * Set by each request and read in onBind, so it always refers to the most recent request.
     */
    private boolean mReload;
    /**
     * Replaced by the intent extra when an intent exists; the key is passed to every list request
     * and to search.
     */
    private String mCKey = "";
    /**
     * The last tapped item; only its id is used, for the details route.
     */
    private WorkbenchActivityListInfo mItemInfo;

    /**
     * Serves pull-to-refresh, load-more and the first load in initData; isRefresh is true for a
     * reload and false for the next page.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            mReload = isRefresh;
            $(WorkbenchPresenter.class).getAppWorkActivityList(isRefresh, mCKey, "");
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_all_activity_list;
    }

    @Override
    public void initLayout() {
        // Refresh and load-more are both enabled here, which is why onBind has to handle both the
        // empty-reload and the no-more-data cases.
        $(R.id.arl_root).enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        // Each row is rendered by WorkbenchActivityItemView.
        $(CommonAdapter.class).layout(WorkbenchActivityItemView.class);
        // 1: 加载中
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
        //搜索
        $(R.id.tv_search).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mCKey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            // The enter-page log is sent only when an intent is present.
            WorkBenchLogUtils.sendMfWorkbenchAllActivityListActivityEnterPageLog(this, mCKey);
        }
        // This binding is set up before the first request at the end of initData, so the first
        // result already goes to the adapter, layout and holder.
        $(WorkbenchPresenter.class).get("Get_App_Work_Activity_List")
                .bind(CommonAdapter.class).refresh(R.id.arl_root)
                .holder(CommonHolderView.class).setNeedRetry(true);
        // The first load counts as a refresh, so mReload is true and onBind can switch the holder
        // from loading to content or empty.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_search == id) {//搜索
            WorkbenchRouteUtil.goMfWorkBenchActivitySearchActivity(this, mCKey);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        // Taps on items of any other type are ignored.
        if (itemData instanceof WorkbenchActivityListInfo) {
            mItemInfo = (WorkbenchActivityListInfo) itemData;
            ActivityRouteUtil.goActivityDetailsActivityV2(this, mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        if (type.equals("Get_App_Work_Activity_List")) {
            if (result instanceof PageDataListInfo) {

                // The page records, which the size checks below assume are non-null.
                List<WorkbenchActivityListInfo> data = ((PageDataListInfo) result).getRecords();

                // Example: a refresh that returns 0 records shows the empty placeholder, and one
                // that returns 5 shows content. A load-more that returns 0 marks the list as
                // finished. A non-empty load-more changes nothing here.
                if (mReload) {
                    if (data.size() > 0) {
                        // 3: 正常内容
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }

                if (data.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        }
        return super.onBind(type, bind, bindInfo, result, extra, success);
    }

    /**
     * The state codes used in this class are 1 for loading, 3 for content and 2 for empty.
     */
    public void updateLoading(int stateStatus) {
        $(CommonHolderView.class).show(stateStatus);
    }

    /**
     * 设置占位图（状态 2：空）
     */
    private void setEmpty() {

        // The empty layout must be registered for state 2 before the views inside it can be looked
        // up and filled in below.
        $(CommonHolderView.class)
                .setLayout(2, R.layout.widget_holder_empty_mf)
                .show(2);

        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);

        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);

        // Shows the slogan view that is part of the empty layout.
        $(CommonHolderView.class)
                .$(2, R.id.slogan_view)
                .visible(true);
    }
}
