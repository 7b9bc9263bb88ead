/*
 * List cell that shows a SupplyDemandCity's name in the tv_name text view and is bound through
 * IBindView by an adapter. The constructors funnel into the three-argument one, which calls init
 * to run the empty layout, event and data hooks, so all behaviour lives in bindView.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;

public class SupplyDemandCitySelectView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandCity, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();


    public SupplyDemandCitySelectView(Context context) {
        this(context, null);
    }

    public SupplyDemandCitySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandCitySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_city_select, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Passes the cached field and this view to WidgetHolder.getHolder. The field itself is
        // first set by this same call during field initialization.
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         SupplyDemandCity userInfo) {
        // Each bind looks up tv_name through the holder and shows the city name, and a null city
        // would throw here.
        getHolder().$(R.id.tv_name).text(userInfo.getName());
    }
}
