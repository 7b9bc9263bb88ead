/*
 * List cell for a chosen city that shows a segment of a vertical progress bar next to the city
 * name. bindView picks the segment drawable from the city's verticalBarType and selection flag,
 * then sets the image and the name. The constructors chain into the three-argument one, which runs
 * the empty init hooks at construction.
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

public class SupplyDemandCitySelectedView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandCity, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();


    public SupplyDemandCitySelectedView(Context context) {
        this(context, null);
    }

    public SupplyDemandCitySelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandCitySelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_city_selected, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         SupplyDemandCity userInfo) {
        int verticalBarType = userInfo.getVerticalBarType();
        int resId;
        // Type 1 gives the top segment and type 2 the body. Any other value, including 0 or a
        // negative one, falls through to a bottom segment.
        if (1 == verticalBarType) {
            resId = R.drawable.supply_demand_ic_progress_vertical_bar_top;
        } else if (2 == verticalBarType) {
            resId = R.drawable.supply_demand_ic_progress_vertical_bar_body;
        } else {
            // Only the bottom segment depends on selection. For example, type 3 with isSelect true
            // uses bottom_select, and with false uses plain bottom.
            if (userInfo.isSelect()) {
                resId = R.drawable.supply_demand_ic_progress_vertical_bar_bottom_select;
            } else {
                resId = R.drawable.supply_demand_ic_progress_vertical_bar_bottom;
            }
        }
        // The image and the name are both set on every bind, so nothing from an earlier item
        // carries over.
        getHolder().$(R.id.iv).image(resId);
        getHolder().$(R.id.tv_name).text(userInfo.getName());
    }
}
