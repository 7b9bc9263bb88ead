/*
 * Binds a plain text block of a supply-or-demand detail's content into a list row, using the item
 * layout instead of the title or image layouts. An adapter calls bindView for each position, and
 * the view writes the item's content into its own tv through its WidgetHolder, ignoring the holder
 * the adapter passes.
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
 * 类名: 项视图(SupplyDemandDetailItemView)<br></br>
 * 功能描述: 项视图<br></br>
 */
public class SupplyDemandDetailItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init, so the holder exists when
     * the layout is inflated. At that moment mHolder is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends here, and the AttributeSet handed to init is not read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_item, this);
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
        // item must be non-null. getContent is written on every bind, including when it is empty.
        getHolder().$(R.id.tv).text(item.getContent());
    }
}
