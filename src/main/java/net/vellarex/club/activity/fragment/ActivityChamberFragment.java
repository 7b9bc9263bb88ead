/*
 * Shows a paged, refreshable list of activity entries, loading either a chamber list or a hot list
 * depending on a bundle flag read in initData. initLayout sets up the refresh layout, the adapter
 * and the loading holder; initEvent attaches the refresh listener; initData binds the matching
 * request flag to the adapter, refresh layout and holder view, then starts the first load. Every
 * load, whether initial, pull-to-refresh or load-more, goes through mRefreshListener. That
 * listener records whether the load is a reload, so onBind can tell an empty first page from a
 * finished load-more.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.activity.widget.ActivityHotItemView;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

public class ActivityChamberFragment extends BaseFragment<CommonHolder> {

    public static final String TAG = "ActivityChamberFragment";

    /**
     * Last tapped item; it is written in onClickItemView and used right away to route.
     */
    private ActivityHotInfo mItemInfo;

    /**
     * Key passed to both list requests; it is empty unless setCkey runs before initData's first
     * refresh.
     */
    private String mCkey = "";

    /**
     * Chooses the chamber request over the hot request; it stays false unless the bundle sets it.
     */
    private boolean isChamberHome;

    /**
     * True for a full reload and false for a load-more; onBind reads it to decide whether to end
     * paging.
     */
    private boolean mReload;

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            // Stored before the request is issued so onBind can tell which kind of load returned.
            mReload = reload;
            if(isChamberHome){
                // Both branches request activity type 1; only the list source differs.
                $(ActivityPresenter.class).getChamberActivityList(reload,mCkey,ActivityHotInfo.Activity_Type_1);
            }else{
                $(ActivityPresenter.class).getHotActivityInfo(reload,mCkey,ActivityHotInfo.Activity_Type_1);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_chamber_list;
    }

    @Override
    public void initLayout() {
        //刷新框架
        $(R.id.arl_content).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv_content).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ActivityHotItemView.class);

        // Puts the holder view into state 1 before any data has arrived.
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        //刷新框架
        $(R.id.arl_content).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // With no bundle, isChamberHome keeps its current value, which is false on a first call.
        if(bundle != null){
            isChamberHome = bundle.getBoolean(ChamberIntents.Is_Chamber_Home,false);
        }
        if(isChamberHome){
            // These flag strings must match the ones compared in onBind, or the no-more-data check
            // never runs.
            $(ActivityPresenter.class).get("Get_Chamber_Activity")
                    .bind(CommonAdapter.class).refresh(R.id.arl_content).holder(CommonHolderView.class).setNeedRetry(true);
        }else{
            $(ActivityPresenter.class).get("Get_Activity_Hot")
                    .bind(CommonAdapter.class).refresh(R.id.arl_content).holder(CommonHolderView.class).setNeedRetry(true);
        }
        // The first load counts as a reload, so an empty first page does not end load-more.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Only ActivityHotInfo items open a details screen; taps on any other item type do
        // nothing.
        if (item instanceof ActivityHotInfo) {
            mItemInfo = (ActivityHotInfo) item;
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(),mItemInfo.getId(), ChamberActivityUtils.isNewActivity(mItemInfo.getActivityType()));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(MyEvent.Change_Account)) {
            // An account change reruns initData, so the bundle is read again, the request is
            // rebound and the list reloads from scratch.
            initData();
        }
    }

    @Override
    public boolean onBind(String flag, Object bind, NetWorkBindInfo<?> tag, Object data, Object response, boolean isSuccess) {
        LogUtils.d("onBind type","  " + flag);
        // Example: a load-more that returns 0 records, with mReload false, ends paging; a reload
        // with 0 records leaves load-more on. Failed responses skip this check.
        if (flag.equals("Get_Activity_Hot") && isSuccess) {
            ActivityPageDataInfo<ActivityHotInfo> info = (ActivityPageDataInfo<ActivityHotInfo>) data;
            if(info.getRecords().size() == 0 && !mReload){
                f(R.id.arl_content,AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        } else if("Get_Chamber_Activity".equals(flag) && isSuccess){
            ActivityPageDataInfo<ActivityHotInfo> info = (ActivityPageDataInfo<ActivityHotInfo>) data;
            if(info.getRecords().size() == 0 && !mReload){
                f(R.id.arl_content,AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
        // Delegates to super in every case and returns its result.
        return super.onBind(flag, bind, tag, data, response, isSuccess);
    }

    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    /**
     * Returns this so the call can be chained; it only affects requests made after it is called.
     */
    public ActivityChamberFragment setCkey(String ckey) {
        mCkey = ckey;
        return this;
    }

}
