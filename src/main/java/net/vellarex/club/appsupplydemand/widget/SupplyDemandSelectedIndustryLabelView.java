/*
 * Binds an industry label row that accepts either of two item types through the type parameter T:
 * SupplyDemandIndustryLabel's nested SubListDTO or SupplyUserIndustryLabelInfo.ChildDTO. The
 * constructor caches the holder and runs the empty init steps. bindView checks the runtime type,
 * then writes the name to tv_name and the selected flag to the cb checkbox.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;

public class SupplyDemandSelectedIndustryLabelView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSelectedIndustryLabelView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectedIndustryLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectedIndustryLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so later getHolder calls reuse this instance.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_selected_industry_label, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T data) {
        // Dispatch is by instanceof. A null item or any other type falls through both branches and
        // leaves the row showing whatever it last held.
        if (data instanceof SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO) {
            SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO) data;
            // SubListDTO supplies its name through getTypeName.
            getHolder().$(R.id.tv_name).text(subListDTO.getTypeName());
            boolean selected = subListDTO.isSelected();
            getHolder().f(R.id.cb, CheckBox.class).setChecked(selected);
        } else if (data instanceof SupplyUserIndustryLabelInfo.ChildDTO) {
            SupplyUserIndustryLabelInfo.ChildDTO childDTO = (SupplyUserIndustryLabelInfo.ChildDTO) data;
            // ChildDTO supplies its name through getLbmc; the checkbox is set the same way as in
            // the other branch.
            getHolder().$(R.id.tv_name).text(childDTO.getLbmc());
            boolean selected = childDTO.isSelected();
            getHolder().f(R.id.cb, CheckBox.class).setChecked(selected);
        }

    }
}
