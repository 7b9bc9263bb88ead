/*
 * Renders one selectable card in a row of chart summary cards. bindView hides an empty title,
 * shows "0" for an empty count, spaces the card by position and picks its background from
 * info.isSelect. The init sequence matches the other widgets, and its layout, event and data hooks
 * are empty.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchBusinessOverviewChamberInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/*************************************************
 * <p>工作台 商会数据 图表 item</p>
 *************************************************/
public class WorkbenchBusinessOverviewCommonChartItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<WorkbenchBusinessOverviewChamberInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public WorkbenchBusinessOverviewCommonChartItemView(Context context ) {
        this(context, null);
    }

    public WorkbenchBusinessOverviewCommonChartItemView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public WorkbenchBusinessOverviewCommonChartItemView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent ) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_overview_common_chart_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extra ) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchBusinessOverviewChamberInfo info) {
        // When the title is null or empty the view is hidden, so the card shows only the count.
        holder.$(R.id.tv_title).text(info.getTitle()).visible(!TextUtils.isNull(info.getTitle()));
        holder.$(R.id.tv_count).text(TextUtils.isNull(info.getCount()) ? "0" : info.getCount());
        // The margins follow the chamber item view: 16dp on the left at position 0 and 8dp
        // elsewhere, with a 16dp right margin only at position 3. The background is set on every
        // bind, the gradient when selected and the stroke outline otherwise, so a recycled card
        // does not keep the previous item's selection look.
        holder.$(R.id.cl).marginLeftDp(position == 0 ? 16f : 8f).marginRightDp(position == 3 ? 16f : 0f)
                .bgRes(info.isSelect ? R.drawable.shape_6_gradient_ffdcc7_ffffff : R.drawable.shape_6_stroke_e5e5e5);
    }

}
