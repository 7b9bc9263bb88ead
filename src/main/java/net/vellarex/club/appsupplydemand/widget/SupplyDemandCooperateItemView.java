/*
 * Displays one cooperation entry as a single text holding the item's name. The text is set either
 * by a list adapter through bindView or directly by a caller through setName.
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

/**
 * 供需合作节点
 */
public class SupplyDemandCooperateItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandItemViewInfo, CommonHolder> {

    /**
     * Assigned after the FrameLayout super constructor returns and before init runs in the
     * constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandCooperateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three init hooks are empty, so the view's only work is setting the name text.
        init(attrs);
    }

    public SupplyDemandCooperateItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandCooperateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_cooperate_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandItemViewInfo item) {
        // Delegates to setName, so list binding and direct callers fill the text the same way.
        setName(item.getName());
    }

    /**
     * Returns this so a caller can chain further setup on the same view.
     */
    public SupplyDemandCooperateItemView setName(String name) {
        getHolder().$(R.id.tv).text(name);
        return this;
    }
}
