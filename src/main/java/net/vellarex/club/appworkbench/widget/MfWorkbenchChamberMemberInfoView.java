/*
 * Header of the chamber overview, with a member block and an enterprise block. getMemberOverview
 * sends its own request through WorkbenchPresenter and fills the five member figures from the
 * callback. Calling it again with another chamber or date range refills the same views. The
 * enterprise block is not fetched here: the page passes it in through setIndustryDistributionInfo
 * with its permission flag.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberMemberOverviewInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchMemberCompanyIndustryDistributionInfo;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

/**
 * 商会概况的头部：会员概况（会员总数、本年新增、活跃、缴费）和会员企业概况（企业数、行业数、本年新增）。
 * The member part loads itself for a chamber and date range; the enterprise part is given by the
 * page and shows only with the member enterprise permission.
 */
public class MfWorkbenchChamberMemberInfoView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned during field initialization, before init, so both public methods can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    public MfWorkbenchChamberMemberInfoView(Context context) {
        this(context, null);
    }

    public MfWorkbenchChamberMemberInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfWorkbenchChamberMemberInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_chamber_member_info, this);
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

    /**
     * 会员概况
     */
    public void getMemberOverview(String ckey, String fromDate, String toDate) {
        // Only success is handled. On a failed request the member figures keep their previous
        // values.
        getHolder().$(WorkbenchPresenter.class).chamberMemberOverview(ckey, fromDate, toDate, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String type, Object object, Response<?> response) {
                // A reply of another type is ignored and changes no view.
                if (!(object instanceof WorkbenchChamberMemberOverviewInfo)) return;
                WorkbenchChamberMemberOverviewInfo info = (WorkbenchChamberMemberOverviewInfo) object;
                getHolder().$(R.id.tv_member_count).text(info.getMemberCount());
                getHolder().$(R.id.tv_member_added_count).text(info.getMemberAddedCountThisYear());
                getHolder().$(R.id.tv_member_activated_count).text(info.getMemberActivatedCount());
                getHolder().$(R.id.tv_paid_member_count).text(info.getPaidMemberCount());
                getHolder().$(R.id.tv_unpaid_member_count).text(info.getUnpaidMemberCount());
            }
        });
    }

    /**
     * 会员企业概况，没有会员企业权限时不显示
     */
    public void setIndustryDistributionInfo(WorkbenchMemberCompanyIndustryDistributionInfo info, boolean isHaveMemberEnterprisePermissions) {
        // Visibility is set before the null check. With permission and null info the block hides.
        // Without permission the block hides, but non-null info still fills its texts.
        getHolder().$(R.id.ll_enterprise).visible(isHaveMemberEnterprisePermissions && info != null);
        // Null info leaves the three enterprise figures as they were.
        if (info == null) return;
        getHolder().$(R.id.tv_company_count).text(info.getMemberCompanyCount());
        getHolder().$(R.id.tv_company_industry_count).text(info.getMemberCompanyIndustryCount());
        getHolder().$(R.id.tv_company_added_count).text(info.getMemberAddedCountThisYear());
    }
}
