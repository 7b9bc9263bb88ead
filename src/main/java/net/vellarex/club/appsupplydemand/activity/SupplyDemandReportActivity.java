/*
 * Sends a report on one target, identified by the id and report type read from the launching
 * intent. initData asks the presenter for the reasons of that type, and onBind fills the list when
 * the reply arrives under Get_Supply_Demand_Report_List. Item clicks keep a single chosen reason
 * in mSelected. The submit button builds a request from that reason, the typed text, the target id
 * and the type. The post's reply comes back to onBind under Post_Supply_Demand_Report, which
 * closes the loading dialog and, on success, shows a toast and finishes the page.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandReportView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandReport;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReportRequest;

/**
 * 举报：the reasons for the report type are listed, one is chosen, an own reason can be written,
 * and the report on {@link SupplyDemandIntent#Supply_Demand_Id} is sent.
 */
public class SupplyDemandReportActivity extends BaseActivity<CommonHolder> {
    /**
     * Stays null when the activity has no intent or no id extra, and is then sent as a null target
     * id.
     */
    private String mSupplyDemandId;
    /**
     * Defaults to 1 when the extra is missing, but stays 0 when there is no intent at all. The
     * same value picks the reason list and goes into the request, so the two always agree.
     */
    private int mReportType;
    /**
     * The reason currently ticked, or null when none is. Its clicked flag is true only while this
     * field points at it.
     */
    private SupplyDemandReport.ListDTO mSelected;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.supply_demand_activity_report;
    }

    @Override
    public void initLayout() {
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.supply_demand_report));
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandReportView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSupplyDemandId = intent.getStringExtra(SupplyDemandIntent.Supply_Demand_Id);
            // 类型(0-TA，1-供给，2-需求，3-秀场，4-动态...)
            mReportType = intent.getIntExtra(SupplyDemandIntent.Report_Reason_Type, 1);
        }
        // Runs after the intent is read, so the reasons are fetched for the type the report will
        // be sent with.
        $(SupplyDemandDetailPresenter.class).getSupplyDemandReportList(1, 100, mReportType);
    }

    @Override
    public void onClickItemView(int position, Object item, int itemType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, itemType, itemView, adapter, listView);
        // Clicks on rows of any other type leave the selection unchanged.
        if (item instanceof SupplyDemandReport.ListDTO) {
            // Only one reason is chosen at a time.
            if (mSelected != null) mSelected.setClicked(false);
            mSelected = (SupplyDemandReport.ListDTO) item;
            mSelected.setClicked(true);
            // The whole list is redrawn because two rows can change at once: the one unticked and
            // the one ticked.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_submit == v.getId()) {
            String reason = f(R.id.et_reason, EditText.class).getText().toString().trim();
            // Either input is enough. A ticked reason with empty text passes, and typed text with
            // nothing ticked passes. Only both missing stops the submit.
            if (mSelected == null && TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(ResUtils.getString(R.string.business_report_none_select_reason_tip));
                return;
            }
            SupplyDemandReportRequest request = new SupplyDemandReportRequest();
            // With only typed text, the config id is null and the reason text alone describes the
            // report.
            request.setConfigId(mSelected == null ? null : mSelected.getId());
            request.setReason(reason);
            request.setTarId(mSupplyDemandId);
            request.setType(mReportType);
            // Shown before the post. onBind closes it whatever the outcome.
            $(LoadingProxy.class).show(true);
            $(SupplyDemandDetailPresenter.class).postSupplyDemandReport(request);
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Supply_Demand_Report_List".equals(key)) {
            if (data instanceof SupplyDemandReport) {
                List<SupplyDemandReport.ListDTO> list = ((SupplyDemandReport) data).getList();
                // A reply that is not a SupplyDemandReport leaves the list as it was.
                $(CommonAdapter.class).setItems(list);
            }
        } else if ("Post_Supply_Demand_Report".equals(key)) {
            // Closed on failure too. The page then stays open with its selection and text, so the
            // user can submit again.
            $(LoadingProxy.class).close();
            if (success) {
                ToastUtils.showToast(ResUtils.getString(R.string.business_report_finish));
                finish();
            }
        }
        // Every key, handled or not, is still passed to the base class.
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }
}
