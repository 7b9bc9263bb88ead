/*
 * Shows a supply or demand entry's tag, trade, location and validity period in a card inflated
 * from its own layout. The constructors funnel into init, and callers then fill the card through
 * setData, which writes each value into a child view found through the shared holder.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class SupplyDemandTagCardView extends RelativeLayout
        implements IView<WidgetHolder> {

    //<editor-fold desc="Widget Holder">
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandTagCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandTagCardView(Context context) {
        this(context, null);
    }

    public SupplyDemandTagCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    //</editor-fold>

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_tag_card_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        // Only layout and event setup run here; unlike the other widgets, initData is not called
        // from init.
        initLayout();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void setData(String tag, String trade, String location, int validType, long time) {
        // A validType of 1 shows the fixed long-term text and ignores time; any other value, such
        // as 0 or 2, shows the in-period prefix followed by the date TimeUtils formats from time.
        if (validType == 1) {
            mHolder.$(R.id.tv_valid).text(ResUtils.getString(R.string.supply_demand_long_term_effective));
        } else {
            mHolder.$(R.id.tv_valid).text(ResUtils.getString(R.string.supply_demand_in_the_time) + TimeUtils.getFormatDate(time));
        }
        mHolder.$(R.id.tv_address).text(location);
        mHolder.$(R.id.tv_label).text(tag);
        mHolder.$(R.id.tv_trade).text(trade);
    }
}
