/*
 * A titled home section that lists live broadcasts and activities horizontally. setParma asks
 * HomePresenter for the data, and the reply comes back through onBind under the key
 * "Get_Home_Activity_Info", where it replaces the adapter items and shows or hides the card. Item
 * taps open the activity details page, and the "more" action opens the activity list. Both send
 * click logs.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.libraryaop.annotation.AopAround1;
import net.vellarex.club.commonhome.bean.HomeActivityInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonwidget.HomeTitleViewV2;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

public class HomeLiveBroadcastEventView extends HomeTitleViewV2 implements OnAdapterListener, OnBindListener {

    public HomeLiveBroadcastEventView(@NonNull Context context) {
        this(context, null);
    }

    public HomeLiveBroadcastEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLiveBroadcastEventView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_live_broadcast_event, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Runs after the parent's layout setup, so the holder's views are available when the list
        // gets its adapter and its HomeLiveBroadcastEventItemView rows.
        getHolder().$(R.id.rv_live_activity).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(HomeLiveBroadcastEventItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemChildView(int position, Object object, int action, View view, Object extras, View itemView) {

    }

    @Override
    public void onClickItemView(int position, Object object, int action, View view, Object extras, View listView) {
        // The details page opens only when tarId is not empty. The flag passed along comes from
        // ChamberActivityUtils.isNewActivity on the activity type. The click log is sent even when
        // tarId is empty.
        if (object instanceof HomeActivityInfo) {
            HomeActivityInfo info = (HomeActivityInfo) object;
            String tarId = info.getTarId();
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(tarId))
                ActivityRouteUtil.goActivityDetailsActivity(getContext(), tarId, ChamberActivityUtils.isNewActivity(info.getActivityType()));
            HomeLogUtils.sendT126ClickLog(tarId);
        }
    }

    /**
     * Calls to this method pass through the AopAround1 advice with CheckPrivacyPolicyProxy, which
     * wraps the jump to the activity list and its log.
     */
    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    protected void onMore() {
        EventManagerUtils.sendActivity(getContext(), false);
        HomeLogUtils.sendT127ClickLog(1);
    }

    @Override
    public boolean onBind(String key, Object sender, BindInfo bindInfo, Object result, Object extra, boolean success) {
        if ("Get_Home_Activity_Info".equals(key)) {
            // The card is hidden first, so a reply that is not a list or is an empty list leaves
            // the section hidden.
            getHolder().$(R.id.cv_live_activity).visible(false);
            if (result instanceof  List) {
                // The cast is unchecked: only the container type is tested, and the elements are
                // assumed to be HomeActivityInfo.
                List<HomeActivityInfo> list = (List<HomeActivityInfo>) result;
                if (!list.isEmpty()) {
                    getHolder().$(CommonAdapter.class).setItems(list);
                    getHolder().$(R.id.cv_live_activity).visible(true);
                }
            }
        }
        // Returns false for every key, including the one handled above.
        return false;
    }

    /**
     * Starts the request with the activity state and type tag. The items arrive later through
     * onBind, so the view stays as it was until then.
     */
    public HomeLiveBroadcastEventView setParma(int parActivityState, int typeTag) {
        getHolder().$(HomePresenter.class).getHomeActivityInfo(parActivityState, typeTag);
        return this;
    }
}
