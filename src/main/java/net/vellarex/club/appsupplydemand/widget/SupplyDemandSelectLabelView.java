/*
 * Displays one supply-and-demand label as a chip bound from a SupplyDemandLabel, styled by the
 * label's clicked flag. The constructor caches the holder and runs the empty init steps. All
 * rendering happens in bindView, which reads views through getHolder and ignores the holder, view
 * and position arguments.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;

public class SupplyDemandSelectLabelView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandLabel, CommonHolder> {
    private final WidgetHolder mHolder;

    public SupplyDemandSelectLabelView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so later getHolder calls reuse this instance.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_label, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandLabel data) {
        getHolder().$(R.id.tv_name).text(data.getName());

        // A clicked label gets theme_main text and the selected background; otherwise it gets
        // black text and the plain background. Both are set on every bind, so a reused view never
        // keeps the previous item's look.
        boolean clicked = data.isClicked();
        getHolder().$(R.id.tv_name).textColor(ResUtils.getColor(clicked ? R.color.theme_main : R.color.black_000000));
        getHolder().$(R.id.tv_name).setBackgroundResource(R.id.tv_name, clicked ? R.drawable.supply_demand_shape_label_tv_bg_selected : R.drawable.supply_demand_shape_label_tv_bg);
    }
}
