/*
 * Binds the heading text of one block of a supply-or-demand detail's content into a list row. The
 * row uses the item_title layout. An adapter calls bindView for each position, and the view writes
 * getContent into its own tv through its WidgetHolder rather than through the adapter's holder.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;

/**
 * 类名: 项标题视图(SupplyDemandDetailItemTitleView)<br></br>
 * 功能描述: 项标题视图<br></br>
 */
public class SupplyDemandDetailItemTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init. The first getHolder call
     * sees mHolder still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailItemTitleView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so inflation happens exactly once per
        // instance.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_item_title, this);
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
    public void bindView(final CommonHolder holder, int viewType, View itemView, int position, SupplyDemandContentInfo item) {
        // item must be non-null. The text is set on every bind, so a reused row shows the current
        // item's heading.
        getHolder().$(R.id.tv).text(item.getContent());
    }
}
