/*
 * A small label chip whose text, background and text colour are set through chained setters, all
 * applied to its one R.id.tv text view. Instances are built in code, one per label, and added to a
 * FlexboxLayout.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

public class MySupplyDemandLabelItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned after the FrameLayout constructor and before init, so getHolder first runs with
     * mHolder still null. Later calls return the stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    //region 系统实现
    public MySupplyDemandLabelItemView(Context context) {
        this(context, null);
    }

    public MySupplyDemandLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySupplyDemandLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_wdiget_supply_demand_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    //endregion

    //region 初始化
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }
    //endregion

    public MySupplyDemandLabelItemView setName(String name) {
        // Each setter returns this, so background, name and colour can be set in any order on one
        // chain.
        getHolder().$(R.id.tv).text(name);
        return this;
    }

    public MySupplyDemandLabelItemView setBg(int resId) {
        // resId is a drawable resource id applied as the background. It is not a colour value.
        getHolder().$(R.id.tv).bgRes(resId);
        return this;
    }

    public MySupplyDemandLabelItemView setTextColor(int color) {
        // The colour is an already-resolved colour int, as produced by ResUtils.getColor, and not
        // a resource id.
        getHolder().$(R.id.tv).textColor(color);
        return this;
    }
}
