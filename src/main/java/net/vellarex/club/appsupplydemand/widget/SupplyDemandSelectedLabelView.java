/*
 * Shows a chosen supply-and-demand label as a plain name chip bound from a SupplyDemandLabel. It
 * uses its own layout and applies no clicked styling, so bindView only writes the name.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;

public class SupplyDemandSelectedLabelView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandLabel, CommonHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSelectedLabelView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectedLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectedLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is cached before init, so getHolder hands WidgetHolder this same instance on
        // each call.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_label_selected, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandLabel data) {
        // The holder, view type and position arguments go unused. The text comes from data.getName
        // and is written through getHolder, so data must be non-null.
        getHolder().$(R.id.tv_name).text(data.getName());

    }
}
