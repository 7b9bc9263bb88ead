/*
 * Shows one industry label of a supply-or-demand detail as a list cell. An adapter calls bindView
 * for each position with a SupplyDemandIndustryLabelsInfo, and the cell writes the label's trade
 * name into its own tv through its WidgetHolder. Construction only inflates the label layout,
 * because every init step is empty.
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
import net.vellarex.club.commonscommon.bean.SupplyDemandIndustryLabelsInfo;

/**
 * 类名: 标签视图(SupplyDemandDetailLabelView)<br></br>
 * 功能描述: 标签视图<br></br>
 */
public class SupplyDemandDetailLabelView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandIndustryLabelsInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init. The first getHolder call
     * sees mHolder still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailLabelView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so the layout is inflated once per instance and attrs is
        // ignored.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(final CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIndustryLabelsInfo item) {
        // item must be non-null. Only getTradeName is shown, and no other field of the label is
        // read.
        getHolder().$(R.id.tv).text(item.getTradeName());
    }
}
