/*
 * Shows one project-amount option. bindView writes the item's content into a single text and
 * colors it with the theme color when the item is selected, or the regular text color otherwise.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCooperationAmountInfo;

/**
 * 供需合作项目金额节点
 */
public class SupplyDemandCooperationAmountItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandCooperationAmountInfo, CommonHolder> {

    /**
     * Assigned after the super constructor returns, before init runs in the constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandCooperationAmountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initLayout, initEvent and initData are all empty here; everything is set in bindView.
        init(attrs);
    }

    public SupplyDemandCooperationAmountItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandCooperationAmountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_cooperation_amount_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandCooperationAmountInfo item) {
        // Selection is read on every bind: a selected item shows theme_main and an unselected one
        // shows text_1. A change in selection therefore appears only after the item is rebound.
        getHolder().$(R.id.tv).text(item.getContent())
                .textColor(ResUtils.getColor(item.isSelect() ? R.color.theme_main : R.color.text_1));
    }
}
