/*
 * Shows one chamber of commerce as a name with a checkbox, in a list the user picks contacts from.
 * The view inflates its layout during construction and has no click handling of its own; bindView
 * only mirrors the item's name and selected flag.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChamber;

/**
 * @desc : 功能描述：  联系商会 列表 View
 */
public class SupplyDemandSelectChamberView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandChamber, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandSelectChamberView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors end here, so each instance runs init once; the AttributeSet is
        // passed as init's param and is not read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_chamber, this);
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
    public void bindView(CommonHolder holder,
                         int viewType,
                         View itemView,
                         int position,
                         SupplyDemandChamber supplyDemandChamber) {
        //设置商会名称
        getHolder().$(R.id.tv_name).text(supplyDemandChamber.getName());
        boolean selected = supplyDemandChamber.isSelected();
        // The checkbox is fetched as a CheckBox and set from isSelected on every bind, so the row
        // reflects the model's selected flag each time it is bound.
        CheckBox cb = getHolder().f(R.id.cb, CheckBox.class);
        cb.setChecked(selected);
    }
}
