/*
 * Shows one person row from a SupplyDemandChatInfo.ListDTO: name, avatar, certification badge and
 * a selection mark. The constructor caches the holder and runs the empty init steps. bindView
 * fills all four views through getHolder each time it is called.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChatInfo;

public class SupplyDemandSelectPersonView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandChatInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSelectPersonView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectPersonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so later getHolder calls reuse this instance.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_person, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandChatInfo.ListDTO data) {
        // getUserBaseInfoVO is dereferenced for both the name and the avatar, so an item without
        // user info throws a NullPointerException here.
        getHolder().$(R.id.tv_name).text(data.getUserBaseInfoVO().getUname());
        getHolder().$(R.id.iv_head).image(data.getUserBaseInfoVO().getUavatar());
        // authStatus 0 shows the not-certified icon, and any other value, such as 1 or 2, shows
        // the certified icon. The select icon follows isCheck.
        getHolder().$(R.id.iv_certified).image(data.getAuthStatus() == 0 ? R.drawable.common_ic_not_certified : R.drawable.common_ic_certified);
        getHolder().$(R.id.iv_select).image(data.isCheck() ? R.drawable.common_ic_selected : R.drawable.common_ic_unselected);

    }
}
