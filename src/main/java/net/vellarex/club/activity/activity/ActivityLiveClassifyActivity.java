/*
 * Shows a paged, pull-to-refresh list of activities and lives for one classify id, which is read
 * from the intent together with the title shown in the nav bar. initData tells ActivityPresenter
 * to send "Activity_Live_Classify" results to the CommonAdapter, the refresh layout and the holder
 * view. It then starts the first load through mRefreshListener. onBind uses mReload to tell a
 * first-page result from a load-more result. A first-page result switches the holder state, and an
 * empty load-more result ends paging. Tapping an item opens its detail page.
 */
package net.vellarex.club.activity.activity;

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
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityLiveclassifyItemView;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

/**
 * des 活动 直播 分类的页面
 */
public class ActivityLiveClassifyActivity extends BaseActivity<CommonHolder> {

    private final static String Background_Url = "https://cdn.example/app/activity/common_activity_bg.png";

    //存储活动类型的id
    private String mClassifyId;

    private String mTitle;
    /**
     * Set by mRefreshListener on every request. It is true for a first-page load and false for a
     * load-more, and onBind reads it to decide how to treat the returned records.
     */
    private boolean mReload;
    private ActivityApplyCoverListInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_live_classify;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_service_bottom_second_bg).image(Background_Url);

        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(ActivityLiveclassifyItemView.class);


        // Shows holder state 1 until the first response replaces it with state 2 or 3 in onBind.
        updateLoading(1);

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mClassifyId = intent.getStringExtra(ActivityIntents.Activity_Classify_ID);
            mTitle = intent.getStringExtra(ActivityIntents.Activity_Classify_Title);
        }
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mTitle);


        // Binds this request key to the adapter, the refresh layout and the holder view, so the
        // presenter can update the list and the refresh state itself. The retry flag is set on the
        // presenter.
        $(ActivityPresenter.class)
                .get("Activity_Live_Classify")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);


        // Starts with first = true, so mReload is true and the first response sets the holder
        // state.
        mRefreshListener.refresh(true);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type","  " + key);
        if (key.equals("Activity_Live_Classify")) {
            if (data instanceof ActivityPageDataInfo) {
                List<ActivityApplyCoverListInfo> list = ((ActivityPageDataInfo) data).getRecords();
                // On a first-page load, 5 records give state 3 and 0 records give state 2.
                if (mReload) {
                    updateLoading(list.size() > 0 ? 3 : 2);
                }
                // An empty page during load-more (mReload false) ends paging, so the layout stops
                // offering further loads.
                if (list.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        }
        return super.onBind(key, sender, netWorkBindInfo, data, extra, success);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof ActivityApplyCoverListInfo) {
            mItemInfo = (ActivityApplyCoverListInfo) item;
            // Routes by item id, and the flag from ChamberActivityUtils.isNewActivity on the
            // item's activity type chooses which detail screen opens.
            ActivityRouteUtil.goActivityDetailsActivity(
                    this, mItemInfo.getId(), ChamberActivityUtils.isNewActivity(mItemInfo.getActivityType()));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }
    /**
     * Handles both the first load from initData and the callbacks from the refresh layout set in
     * initEvent. Each call records first in mReload before requesting the page, so onBind sees the
     * mode of the latest request.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean first) {
            mReload = first;
            $(ActivityPresenter.class).activityClassifyList(first, mClassifyId);
        }
    };
}
