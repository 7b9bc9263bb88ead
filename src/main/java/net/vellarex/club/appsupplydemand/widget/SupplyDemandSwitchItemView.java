/*
 * One tab of a switch bar: a text label with an arrow icon, driven by chained calls from its
 * parent. initView resets the tab to gray text and a gray down arrow, and setName swaps only the
 * text. show marks the tab in the theme color with an up or down arrow. Each of these returns this
 * so calls can be chained.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;

public class SupplyDemandSwitchItemView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSwitchItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_switch_item, this);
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

    public SupplyDemandSwitchItemView initView(Object name) {
        // This is the only place the gray color is applied, so after show has run the text stays
        // theme-colored until initView is called again.
        getHolder().$(R.id.tv).text(name).textColor(ResUtils.getColor(R.color.black_222222));
        getHolder().$(R.id.iv).image(R.drawable.common_ic_down_arrow_gray2);
        return this;
    }

    public SupplyDemandSwitchItemView setName(Object name) {
        getHolder().$(R.id.tv).text(name);
        return this;
    }

    public SupplyDemandSwitchItemView show(boolean show) {
        getHolder().$(R.id.tv).textColor(ResUtils.getColor(R.color.theme_main));
        // show(true) gives the up arrow and show(false) the down arrow, both drawn in the theme
        // color.
        getHolder().$(R.id.iv).image(show ? R.drawable.common_ic_up_arrow_main2 : R.drawable.common_ic_down_arrow_main2);
        return this;
    }
}
