/*
 * Renders one row of the three-column outbound-investment table by inflating the shared
 * three-column form layout. bindView writes an investment entry's company, capital and investment
 * time into columns one to three, each through the placeholder helper. Every constructor ends in
 * the three-argument one, which runs init and its three empty hooks.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyInvestmentInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchCompanyInvestmentItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<WorkbenchCompanyInvestmentInfo.InvestmentListInfo, CommonHolder> {
    /**
     * Assigned after the FrameLayout constructor returns and before init runs, so it is set before
     * the first bindView.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchCompanyInvestmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyInvestmentItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyInvestmentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_form_3_column, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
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

    /**
     * Reads only item, which must be non-null. The column order here matches the header titles set
     * in WorkbenchCompanyInvestmentView: investment company, investment capital, investment date.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyInvestmentInfo.InvestmentListInfo item) {
        getHolder().$(R.id.tv_column1)
                .text(TextUtils.getPlaceholderText(item.getInvestmentCompany()));
        getHolder().$(R.id.tv_column2)
                .text(TextUtils.getPlaceholderText(item.getInvestmentCapital()));
        getHolder().$(R.id.tv_column3)
                .text(TextUtils.getPlaceholderText(item.getInvestmentTs()));
    }
}
