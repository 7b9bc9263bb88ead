/*
 * A titled home section listing supply/demand entries through a CommonAdapter whose rows are
 * HomeSupplyDemandItemView. It extends HomeTitleView, and each setup step calls super before
 * adding its own list wiring. Both the "more" action and row taps first go through
 * LoginUtils.goLoginPage, and only its success callback navigates and logs. initList just hands
 * the entries to the adapter.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandModuleInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * 供求通
 */
@SuppressWarnings("rawtypes")
public class HomeSupplyDemandViewV2 extends HomeTitleView implements OnAdapterListener {

    public HomeSupplyDemandViewV2(Context context) {
        this(context, null);
    }

    public HomeSupplyDemandViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSupplyDemandViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_supply_demand_v2, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The list gets a linear manager and the holder's CommonAdapter, and the adapter is told
        // to build each row from HomeSupplyDemandItemView, so row content comes from that class's
        // bindView.
        getHolder().$(R.id.rv_supply_demand).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(HomeSupplyDemandItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Item callbacks are enabled here; this view implements OnAdapterListener, and of its two
        // click handlers only onClickItemView does anything.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    @Override
    protected void onMore() {
        // The business-opportunity event and the T127 click log are sent only from onSuccess.
        LoginUtils.goLoginPage(getContext(), new OnLoginCallback() {
            @Override
            public void onSuccess(boolean alreadyLogin) {
                // 商机
                EventManagerUtils.sendBusinessOpportunity(getContext(), false);
                HomeLogUtils.sendT127ClickLog(2);
            }
        });
    }

    @Override
    public void onClickItemView(int position, Object item, int layoutId, View itemView, Object extra, View listView) {
        // Items of any other type are ignored, and no login page is opened for them.
        if (item instanceof HomeSupplyDemandModuleInfo) {
            LoginUtils.goLoginPage(getContext(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean alreadyLogin) {
                    String id = ((HomeSupplyDemandModuleInfo) item).getId();
                    // An entry without an id neither opens a detail page nor logs, even though the
                    // login step has already run.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // 进入详情
                    SupplyDemandRouteUtil.goSupplyDemandDetail(getContext(), id);
                    HomeLogUtils.sendT128ClickLog(id);
                }
            });
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int layoutId, View itemView, Object extra, View listView) {

    }

    public HomeSupplyDemandViewV2 initList(List<HomeSupplyDemandModuleInfo> list) {
        // The list is handed to the adapter as given, with no null or empty check in this method.
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
