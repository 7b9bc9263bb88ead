/*
 * A small chip view that shows one label name in a single text view, inflated from
 * supply_demand_widget_label_item. Parent item views create it in code and call setName. An
 * adapter can also bind it from a SupplyDemandItemViewInfo.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandItemViewInfo;

public class SupplyDemandLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandItemViewInfo, CommonHolder> {
    /**
     * This holder is built before the constructor body calls init, so later getHolder() calls
     * reuse it.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandLabelItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_label_item, this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandItemViewInfo supplyDemandItemViewInfo) {
        setName(supplyDemandItemViewInfo.getName());
    }

    /**
     * Returns this so a caller can create, name and add a chip in one chain.
     */
    public SupplyDemandLabelItemView setName(String name) {
        getHolder().$(R.id.tv).text(name);
        return this;
    }
}
