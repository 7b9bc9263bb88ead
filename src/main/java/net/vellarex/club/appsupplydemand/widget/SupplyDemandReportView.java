/*
 * Renders one report reason as a selectable chip inside a list. The adapter calls bindView per
 * item: the reason text comes from getValueinfo, and the item's clicked flag switches the text
 * colour and the background together. Apart from inflating the layout during construction, the
 * init steps do nothing.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandReport;

public class SupplyDemandReportView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandReport.ListDTO, CommonHolder> {

    /**
     * Built during construction before init(attrs) runs, so the holder is in place for later
     * binds.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandReportView(Context context) {
        this(context, null);
    }

    public SupplyDemandReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_report, this);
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
    public void bindView(CommonHolder holder, int viewType,
                         View itemView, int position, SupplyDemandReport.ListDTO dto) {
        getHolder().$(R.id.tv_name).text(dto.getValueinfo());
        // Clicked reasons get the theme colour and the selected background, others get dark gray
        // text and the plain background; both are set on every bind, so the chip always matches
        // the item's flag.
        boolean clicked = dto.isClicked();
        getHolder().$(R.id.tv_name).textColor(ResUtils.getColor(clicked ? R.color.theme_main : R.color.black_222222));
        getHolder().$(R.id.tv_name)
                .setBackgroundResource(R.id.tv_name,
                        clicked ? R.drawable.supply_demand_shape_report_tv_bg_selected : R.drawable.supply_demand_shape_report_tv_bg);
    }
}
