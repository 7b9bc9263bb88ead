/*
 * A RelativeLayout item that inflates supply_demand_widget_operate_item and binds nothing from its
 * SupplyDemandContentInfo. What it shows therefore comes only from that layout. Its init hooks are
 * also empty, so no listeners or data are set up.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;

public class SupplyDemandOperateItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandOperateItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandOperateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandOperateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The root view comes from WidgetHolder with this view as its parent.
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_operate_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * This bind ignores every argument, so rebinding leaves the view exactly as its layout made
     * it.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandContentInfo supplyDemandContentInfo) {

    }
}
