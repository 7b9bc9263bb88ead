/*
 * One row of the member companies' industry breakdown, bound by the adapter through bindView. The
 * constructors call init, which runs the empty layout, event and data hooks in order. Each bind
 * writes the industry name, company count and share into their three text views.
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
import net.vellarex.club.commonworkbench.bean.WorkbenchMemberCompanyIndustryDistributionInfo;

/**
 * 商会概况-会员企业行业分布的一行：行业、企业数、占比
 */
public class MfWorkbenchChamberMemberIndustryItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<WorkbenchMemberCompanyIndustryDistributionInfo.IndustryListInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before the constructor runs init, so bindView finds it
     * set.
     */
    private final WidgetHolder mHolder = getHolder();

    public MfWorkbenchChamberMemberIndustryItemView(Context context) {
        this(context, null);
    }

    public MfWorkbenchChamberMemberIndustryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfWorkbenchChamberMemberIndustryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the parent constructor, so the hooks can reach the inflated layout.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_chamber_member_industry_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchMemberCompanyIndustryDistributionInfo.IndustryListInfo item) {
        getHolder().$(R.id.tv_industry_name).text(item.getIndustryName());
        // The count and the share are shown exactly as the bean returns them. No formatting or
        // percent sign is added here.
        getHolder().$(R.id.tv_company_count).text(item.getCompanyCount());
        getHolder().$(R.id.tv_rate).text(item.getRate());
    }
}
