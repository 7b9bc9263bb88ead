/*
 * A list of live activities that sends taps to detail pages. initLayout attaches a
 * LiveActivityPageAdapter to the rv list with LiveActivityItemView as the row class. initEvent
 * asks that adapter to set up item listeners, and click callbacks then arrive here through
 * OnAdapterListener. setData hands a new item list to the adapter. isShowHomePage only decides
 * whether Umeng analytics events are sent.
 */
package net.vellarex.club.commonysh.widget;

import ando.file.core.FileOpener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.LiveActivityPageAdapter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;

public class LiveActivityPageView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * False by default, so no analytics events are sent unless setIsShowHomePage(true) is called.
     */
    private boolean isShowHomePage;

    public LiveActivityPageView(Context context) {
        this(context, null);
    }

    public LiveActivityPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveActivityPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        return WidgetHolder.initRootView(R.layout.common_widget_live_activity_page, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true)
                .adapter(getHolder().$(LiveActivityPageAdapter.class));
        // The adapter is looked up through the holder by class here, in initEvent and in setData.
        getHolder().$(LiveActivityPageAdapter.class).layout(LiveActivityItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(LiveActivityPageAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    /**
     * A row tap ignores status and type and always opens activity detail, with the flag taken from
     * ChamberActivityUtils.isNewActivity on the activity type. The cast means the adapter's items
     * must be ActivityLiveInfo.
     */
    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        if(isShowHomePage){
            UmengManager.onEventObject(getContext(), "click_home_activities");
        }

        ActivityLiveInfo item = (ActivityLiveInfo) any;
        ActivityRouteUtil.goActivityDetailsActivity(getContext(), item.getId(), ChamberActivityUtils.isNewActivity(item.getActivityType()));
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // Here itemView is the clicked child. Only tv_status is handled; any other id does
        // nothing.
        int id = itemView.getId();
        ActivityLiveInfo item = (ActivityLiveInfo) any;
        if (R.id.tv_status == id) {
            // Status is compared as a string with the constant first, so a null status matches
            // nothing. "4" and "1"/"2" log different home-page events, "3" logs none, and any
            // other status does nothing. In each handled case, a type of "2" opens investment
            // detail and anything else opens activity detail.
            if ("4".equals(item.getStatus())) {
                if(isShowHomePage){
                    UmengManager.onEventObject(getContext(), "click_activities_involve");
                }
                if ("2".equals(item.getType())) InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), item.getId());
                else ActivityRouteUtil.goActivityDetailsActivity(getContext(), item.getId(), ChamberActivityUtils.isNewActivity(item.getActivityType()));
            } else if ("1".equals(item.getStatus())
                    || "2".equals(item.getStatus())) {
                if(isShowHomePage){
                    UmengManager.onEventObject(getContext(), "click_broadcast_watch");
                }
                if ("2".equals(item.getType())) InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), item.getId());
                else ActivityRouteUtil.goActivityDetailsActivity(getContext(), item.getId(), ChamberActivityUtils.isNewActivity(item.getActivityType()));
            } else if ("3".equals(item.getStatus())) {
                if ("2".equals(item.getType())) InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), item.getId());
                else ActivityRouteUtil.goActivityDetailsActivity(getContext(), item.getId(), ChamberActivityUtils.isNewActivity(item.getActivityType()));
            }
        }
    }

    /**
     * This and setIsShowHomePage return the view so both can be chained after construction.
     */
    public LiveActivityPageView setData(List<ActivityLiveInfo> items){
        getHolder().$(LiveActivityPageAdapter.class).setItems(items);
        return this;
    }

    public LiveActivityPageView setIsShowHomePage(boolean isShow) {
        isShowHomePage = isShow;
        return this;
    }

    /**
     * Opens a live link by channel: "1" goes through WeChatUtils, and "2" opens a browser chooser
     * through FileOpener with a localized prompt. An empty channel or URL, or any other channel,
     * does nothing.
     */
    private void goLive(String live,String liveUrl){
        if (TextUtils.isEmpty(live) || TextUtils.isEmpty(liveUrl))return;
        if ("1".equals(live))WeChatUtils.openCloudMeetingLiveMiniProgram(getContext(), liveUrl);
        else if ("2".equals(live)) FileOpener.INSTANCE.openBrowser(getContext(), liveUrl, ResUtils.getString(R.string.common_please_select_a_browser), false, null);
    }
}
