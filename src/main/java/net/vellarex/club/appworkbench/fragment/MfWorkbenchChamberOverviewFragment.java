/*
 * Shows a chamber's member overview in a header view above a list of how member companies are
 * spread across industries, with both parts queried for a start-to-end date range. On creation it
 * reads the chamber key and the member-enterprise permission from its bundle, sets the end date,
 * loads the header once and asks the presenter for the chamber's audit time. That answer arrives
 * in onBind, which replaces the start date and reloads both parts through refreshData. Picking an
 * end date in the dialog, or a parent calling refreshData, reloads them again. The industry list
 * is only requested when the permission flag is set.
 */
package net.vellarex.club.appworkbench.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.MfWorkbenchChamberMemberIndustryItemView;
import net.vellarex.club.appworkbench.widget.MfWorkbenchChamberMemberInfoView;
import net.vellarex.club.commonwidget.dialog.LimdatPickerDateDialog;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberAuditTimeInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchMemberCompanyIndustryDistributionInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MfWorkbenchChamberOverviewFragment extends BaseFragment<CommonHolder> {
    private String mCkey = "lRDKUE"; //商会ckey

    private String mFromDate = "2023-02-01";
    private String mToDate = "2023-11-02";
    /**
     * Tag for this fragment's date picker. It is used both to create the picker and to recognise
     * its events in onDialog.
     */
    private final String Chamber_Overview = "Chamber_Overview";
    /**
     * Stays false when the bundle or the entry is missing, and then no industry-distribution
     * request is made.
     */
    private boolean isHaveMemberEnterprisePermissions;
    private MfWorkbenchChamberMemberInfoView mHeaderView;
    private View mFooterView;
    private TextView mTvMore;
    private ImageView mIvMore;
    private boolean mIsShowAll = false;
    private RecyclerView mRv;
    /**
     * Value passed to the picker through setLimdat. It is set to the same start date taken from
     * the audit-time response or its 7-day fallback, and it stays null until that response
     * arrives.
     */
    private String mAuditedTs;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.workbench_fragment_chamber_overview;
    }

    @Override
    public void initLayout() {
        mHeaderView = new MfWorkbenchChamberMemberInfoView(getContext());
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.workbench_widget_load_more, null);
        mTvMore = mFooterView.findViewById(R.id.tv_more);
        mIvMore = mFooterView.findViewById(R.id.iv_more);
        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(MfWorkbenchChamberMemberIndustryItemView.class);
        // The header becomes adapter position 0, ahead of the distribution rows.
        $(CommonQuickAdapter.class).addHeaderView(mHeaderView);
        mRv = f(R.id.rv, RecyclerView.class);
        // The cast depends on the linear manager installed on this RecyclerView a few lines above.
        LinearLayoutManager manager = (LinearLayoutManager)mRv.getLayoutManager();
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions count the header, so the back-to-top button shows once the first
                // visible position is 4 or more and hides again at 3 or less.
                if(manager.findFirstVisibleItemPosition() > 3){
                    MfWorkbenchChamberOverviewFragment.this.$(R.id.iv_top).visible(true);
                }else{
                    MfWorkbenchChamberOverviewFragment.this.$(R.id.iv_top).visible(false);
                }
            }
        });

    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // A bundle without this entry replaces the default key with null.
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            isHaveMemberEnterprisePermissions = bundle.getBoolean(WorkbenchIntent.Workbench_Member_Enterprise_Permissions,false);
        }

        //显示区间结束时间的默认日期
        mToDate = TimeUtils.getLastDay(TimeUtils.getCurrentDate());
        // The label shows the initial end date until a date is picked in the dialog.
        $(R.id.tv_select_date).text(mToDate);
        // This first header load uses the field's initial start date. It is loaded again once the
        // audit time comes back.
        mHeaderView.getMemberOverview(mCkey, mFromDate, mToDate);

        // The answer is handled in onBind under "Chamber_Audit_Time".
        $(WorkbenchPresenter.class).getChamberAuditTime(mCkey);

        //商会会员企业的行业分布
        memberCompanyIndustryDistribution();
    }

    private void memberCompanyIndustryDistribution() {
        // Without the permission nothing is requested, so the list keeps whatever items it already
        // holds.
        if(isHaveMemberEnterprisePermissions){
            $(WorkbenchPresenter.class).memberCompanyIndustryDistribution(mCkey, mFromDate, mToDate);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.cl_select_data).listener(this);
        $(R.id.iv_top).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if(R.id.cl_select_data == viewId){
            // The picker is looked up by this fragment's tag so onDialog can match its events.
            // Before the audit time arrives, mAuditedTs is still null here.
            $(LimdatPickerDateDialog.class, this.Chamber_Overview)
                    .setTitle("选择截止日期")
                    .setLimdat(mAuditedTs)
                    .show();
            WorkBenchLogUtils.sendT086ClickLog(mCkey,"1");
        }else if(R.id.tv_more != viewId && R.id.iv_top == viewId){
            // Jumps the list back to the header, then logs the tap.
            mRv.scrollToPosition(0);
            WorkBenchLogUtils.sendT116ClickLog(mCkey);
        }
    }

    @Override
    public void onDialog(IEvent event, View itemView, Dialog dialog) {
        super.onDialog(event, itemView, dialog);
        if(event.isSender($(LimdatPickerDateDialog.class, Chamber_Overview))){
            // The picked date string travels in the item view's tag. A tap without a tag leaves
            // the range unchanged.
            if(itemView.getTag() != null){
                mToDate = (String)itemView.getTag();
                // After a date is chosen, the label switches to the dark text colour before the
                // data reloads.
                $(R.id.tv_select_date).text(mToDate).textColor(ResUtils.getColor(R.color.black_222222));
                refreshData(mCkey);
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        //商会会员企业的行业分布
        if("Member_Company_Industry_Distribution".equals(type)){
            // Data of any other type is ignored for this response.
            if(data instanceof WorkbenchMemberCompanyIndustryDistributionInfo){
                WorkbenchMemberCompanyIndustryDistributionInfo info = (WorkbenchMemberCompanyIndustryDistributionInfo)data;
                mHeaderView.setIndustryDistributionInfo(info,isHaveMemberEnterprisePermissions);
                // A null distribution list leaves the earlier rows in place, although the header
                // has still been updated.
                if(info.getDistributions() != null){
                    $(CommonQuickAdapter.class).setItems(info.getDistributions());
                }
            }
            //获取查询日期
        }else if("Chamber_Audit_Time".equals(type)){
            if(data instanceof WorkbenchChamberAuditTimeInfo){
                WorkbenchChamberAuditTimeInfo info = (WorkbenchChamberAuditTimeInfo)data;
                // With no audit time, the start falls back to 7 days ago and the data reloads.
                if(TextUtils.isNull(info.getAuditedTs())){
                    setDefaultDate();
                    refreshData(mCkey);
                }else{
                    // A value from the server becomes both the query start and the picker value.
                    mFromDate = info.getAuditedTs();
                    mAuditedTs = mFromDate;
                    refreshData(mCkey);
                }
            }else{
                // A response without an audit-time object gets the same fallback as an empty audit
                // time.
                setDefaultDate();
                refreshData(mCkey);
            }
        }
        // Always hands the response on to the base handler as well.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    private void setDefaultDate(){
        //查询开始时间默认7天前的日期
        mFromDate = TimeUtils.getBeforeDaysTime(7);
        // Keeps the picker value equal to the fallback start date.
        mAuditedTs = mFromDate;
    }

    public void refreshData(String ckey){
        // Stores the key so that later date changes query the same chamber. The start and end
        // dates stay as they are.
        this.mCkey = ckey;
        mHeaderView.getMemberOverview(mCkey, mFromDate, mToDate);
        // This request still depends on the permission flag read at creation.
        memberCompanyIndustryDistribution();
    }
}
