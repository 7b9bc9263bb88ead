/*
 * Builds a chamber dashboard: one publishing summary plus seven chart panels, all scoped to the
 * chamber key mCkey and the shared range mFromDate to mToDate. initData reads the key, seeds the
 * range, requests the chamber's audit time and calls refresh, which copies the range into every
 * panel and fires eight presenter requests. Responses come back through onBind by string key;
 * panel results go to setChart, which configures the matching panel and gives it a listener that
 * re-requests only that panel. The range changes through three preset items in the top list or
 * through two tagged date dialogs, and each change ends in refresh.
 */
package net.vellarex.club.appworkbench.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkBenchTopTypeItemView;
import net.vellarex.club.appworkbench.widget.WorkbenchBusinessOverviewChamberView;
import net.vellarex.club.appworkbench.widget.WorkbenchBusinessOverviewCommonChartView;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;
import net.vellarex.club.commonwidget.dialog.LimdatPickerDateDialog;
import net.vellarex.club.commonworkbench.bean.WorkBenchChamberPublishOverview;
import net.vellarex.club.commonworkbench.bean.WorkBenchDashBoardOverviewCommonListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberAuditTimeInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.listeners.SelectDateListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class WorkbenchBusinessOverviewFragment extends BaseFragment<CommonHolder> {

    /**
     * Id of the last preset item tapped (1, 2 or 3); written only in onClickItemView.
     */
    private int mSortType = 1;
    /**
     * Chamber key sent with every presenter request; replaced by initData, refresh and
     * refreshChamber.
     */
    private String mCkey = "";
    // 当前日期前30天
    private String mFromDate = "";
    /**
     * End of the shared range; refresh and setSelectDate read both range fields at call time, so
     * assign them before calling either.
     */
    private String mToDate = "";
    /**
     * Tags that pick out two separate picker dialog instances; onDialog passes the same tag to
     * isSender to tell which dialog fired.
     */
    private static final String FromDate = "FromDate";
    private static final String ToDate = "ToDate";

    /**
     * Rows of the top preset list; null until initData runs, and each item's select flag drives
     * its highlight.
     */
    private List<ActivityRejectedTypeInfo> sortTypeInfo;

    // 会员活跃度面板
    private WorkbenchBusinessOverviewCommonChartView memberActive;
    // 文章数据面板
    private WorkbenchBusinessOverviewCommonChartView articlesData;
    // 活动数据面板
    private WorkbenchBusinessOverviewCommonChartView activityData;
    // 相册实况面板
    private WorkbenchBusinessOverviewCommonChartView pictureLive;
    // 节日海报面板
    private WorkbenchBusinessOverviewCommonChartView festivalPoster;
    // 动态数据面板
    private WorkbenchBusinessOverviewCommonChartView dynamicData;
    // 供需数据面板
    private WorkbenchBusinessOverviewCommonChartView supplyDemandData;

    /**
     * Audit timestamp from the Chamber_Audit_Time response; it stays null until that response
     * arrives, and both dialogs receive it through setLimdat.
     */
    private String mAuditedTs;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id as the root; the Object return type allows it.
        return R.layout.workbench_fragment_business_overview;
    }

    @Override
    public void initLayout() {
        // Registering this fragment as listener makes row taps arrive in onClickItemView; rows are
        // drawn with WorkBenchTopTypeItemView.
        $(R.id.rv_type).listener(this).linearManager(false).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkBenchTopTypeItemView.class);
        // Panels are looked up once here; setSelectDate and setChart dereference them directly, so
        // this must run before refresh or any panel response.
        memberActive = f(R.id.wbboccv_member_active, WorkbenchBusinessOverviewCommonChartView.class);
        articlesData = f(R.id.wbboccv_articles_data, WorkbenchBusinessOverviewCommonChartView.class);
        activityData = f(R.id.wbboccv_activity_data, WorkbenchBusinessOverviewCommonChartView.class);
        pictureLive = f(R.id.wbboccv_picture_live, WorkbenchBusinessOverviewCommonChartView.class);
        festivalPoster = f(R.id.wbboccv_festival_poster, WorkbenchBusinessOverviewCommonChartView.class);
        dynamicData = f(R.id.wbboccv_dynamic_data, WorkbenchBusinessOverviewCommonChartView.class);
        supplyDemandData = f(R.id.wbboccv_supply_demand_data, WorkbenchBusinessOverviewCommonChartView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // Without a bundle, the key and both dates keep their initial values, yet the audit-time
        // request and refresh below still run with them.
        if (bundle != null) {
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            // End date is derived from the current date through getLastDay; the start from
            // getPreviousDate(30) matches preset 3, though no item is marked selected.
            mToDate = TimeUtils.getLastDay(TimeUtils.getCurrentDate());
            mFromDate = TimeUtils.getPreviousDate(30);
        }
        // Sent before refresh; if the reply shows an audit time later than mFromDate, onBind moves
        // the start and refreshes again, so panels can be requested twice.
        $(WorkbenchPresenter.class).getChamberAuditTime(mCkey);
        refresh(mCkey);
        // Ids 1 to 3 match the branches in onClickItemView; all items start unselected.
        sortTypeInfo = new ArrayList<>();
        sortTypeInfo.add(new ActivityRejectedTypeInfo(1, ResUtils.getString(R.string.yesterday), false));
        sortTypeInfo.add(new ActivityRejectedTypeInfo(2, ResUtils.getString(R.string.common_last_7_days), false));
        sortTypeInfo.add(new ActivityRejectedTypeInfo(3, ResUtils.getString(R.string.common_last_30_days), false));
        $(CommonAdapter.class).setItems(sortTypeInfo);
        // Only writes the two labels; refresh above already used the same dates.
        refreshSelectData(mFromDate, mToDate);
    }

    /**
     * Runs at the start of refresh, so each panel holds the same range that is about to be
     * requested.
     */
    private void setSelectDate() {
        memberActive.setDate(mFromDate, mToDate);
        articlesData.setDate(mFromDate, mToDate);
        activityData.setDate(mFromDate, mToDate);
        pictureLive.setDate(mFromDate, mToDate);
        festivalPoster.setDate(mFromDate, mToDate);
        dynamicData.setDate(mFromDate, mToDate);
        supplyDemandData.setDate(mFromDate, mToDate);
    }

    @Override
    public void initEvent() {
        // Item taps reach onClickItemView; taps on the two date rows reach onClick.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.ll_select_start_time).listener(this);
        $(R.id.ll_select_end_time).listener(this);
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);
        // The chosen date arrives as the view's tag; a null tag leaves everything unchanged.
        if (event.isSender($(LimdatPickerDateDialog.class, FromDate))) {
            //开始日期
            if (view.getTag() != null) {
                // Cast assumes the dialog stores a String tag; any other type throws
                // ClassCastException.
                mFromDate = (String) view.getTag();
                $(R.id.tv_start_date).text(mFromDate).textColor(ResUtils.getColor(R.color.black_222222));
                // A hand-picked date matches no preset, so after refreshing, every preset is
                // unselected and the list redrawn.
                refresh(mCkey);
                if (sortTypeInfo != null && sortTypeInfo.size() > 0) {
                    for (ActivityRejectedTypeInfo info : sortTypeInfo) {
                        info.setSelect(false);
                    }
                }
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        } else if (event.isSender($(LimdatPickerDateDialog.class, ToDate))) {
            //结束日期
            if (view.getTag() != null) {
                mToDate = (String) view.getTag();
                $(R.id.tv_end_date).text(mToDate).textColor(ResUtils.getColor(R.color.black_222222));
                refresh(mCkey);
                if (sortTypeInfo != null && sortTypeInfo.size() > 0) {
                    for (ActivityRejectedTypeInfo info : sortTypeInfo) {
                        info.setSelect(false);
                    }
                }
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both dialogs are bounded through setLimdat with mAuditedTs, null if the audit time has
        // not arrived; both taps send the same T086 log with "2".
        if (R.id.ll_select_start_time == id) {
            //开始日期
            $(LimdatPickerDateDialog.class, FromDate).setTitle("选择开始日期").setLimdat(mAuditedTs).show();
            WorkBenchLogUtils.sendT086ClickLog(mCkey, "2");
        } else if (R.id.ll_select_end_time == id) {
            //结束日期
            $(LimdatPickerDateDialog.class, ToDate).setTitle("选择结束日期").setLimdat(mAuditedTs).show();
            WorkBenchLogUtils.sendT086ClickLog(mCkey, "2");
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Clears every flag and then sets the tapped one, so exactly one preset shows as selected.
        // The end date is recomputed on each tap, discarding any hand-picked end. Example: tapping
        // id 2 sets mFromDate from getPreviousDate(7), updates the labels, refreshes and logs type
        // "2". An id outside 1 to 3 keeps the old start, still refreshes and logs an empty type.
        if (item instanceof ActivityRejectedTypeInfo) {
            //选择时间
            ActivityRejectedTypeInfo info = (ActivityRejectedTypeInfo) item;
            if (sortTypeInfo != null && sortTypeInfo.size() > 0) {
                for (ActivityRejectedTypeInfo info1 : sortTypeInfo) {
                    info1.setSelect(false);
                }
            }
            info.setSelect(true);
            mSortType = info.id;
            String type = "";
            mToDate = TimeUtils.getLastDay(TimeUtils.getCurrentDate());
            if (info.id == 1) {
                //昨天
                mFromDate = TimeUtils.getPreviousDate(1);
                refreshSelectData(mFromDate, mToDate);
                type = "1";
            } else if (info.id == 2) {
                //7天
                mFromDate = TimeUtils.getPreviousDate(7);
                refreshSelectData(mFromDate, mToDate);
                type = "2";
            } else if (info.id == 3) {
                //30天
                mFromDate = TimeUtils.getPreviousDate(30);
                refreshSelectData(mFromDate, mToDate);
                type = "3";
            }
            // Placed after the branch so the request uses the new dates.
            refresh(mCkey);
            $(CommonAdapter.class).notifyDataSetChanged();
            WorkBenchLogUtils.sendT112ClickLog(mCkey, type);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        // A null key skips the switch, but super.onBind still runs and its result is returned.
        // Each case checks the data type before casting, so data of any other type is ignored.
        if (key != null) {
            switch (key) {
                case "Dash_Board_Chamber_Publish_Overview":
                    //商会发布概述
                    if (data instanceof WorkBenchChamberPublishOverview) {
                        WorkBenchChamberPublishOverview publishOverview = (WorkBenchChamberPublishOverview) data;
                        // The summary view is looked up on each response rather than stored in a
                        // field.
                        WorkbenchBusinessOverviewChamberView businessOverviewChamberView = f(R.id.wbbocv, WorkbenchBusinessOverviewChamberView.class);
                        businessOverviewChamberView.setList(publishOverview);
                    }
                    break;
                case "Chamber_Audit_Time":
                    //商会审核时间
                    if (data instanceof WorkbenchChamberAuditTimeInfo) {
                        WorkbenchChamberAuditTimeInfo info1 = (WorkbenchChamberAuditTimeInfo) data;
                        // The timestamp is kept even when the start does not move. If the audit
                        // time is later than the current start, the start moves up to it and all
                        // panels are re-requested. Example: with a start 30 days back and an audit
                        // 10 days back, the start becomes the audit date. The label changes text
                        // but keeps its current colour.
                        mAuditedTs = info1.getAuditedTs();
                        long time = TimeUtils.getTimeInMillis(mAuditedTs);
                        long time1 = TimeUtils.getTimeInMillis(mFromDate);
                        if (time > time1) {
                            mFromDate = mAuditedTs;
                            $(R.id.tv_start_date).text(mFromDate);
                            refresh(mCkey);
                        }
                    }
                    break;
                // All seven panel keys fall through to one handler, which differs only in the key
                // passed on.
                case "Dash_Board_Member_Active_Overview":
                    // 会员活跃度面板
                case "Dash_Board_Article_Overview":
                    // 文章数据面板
                case "Dash_Board_Activity_Overview":
                    // 活动数据面板
                case "Dash_Board_Album_Overview":
                    // 相册实况面板
                case "Dash_Board_Festival_Poster_Overview":
                    // 节日海报面板
                case "Dash_Board_Dynamic_Overview":
                    // 动态数据面板
                case "Dash_Board_Demand_Overview":
                    // 供需数据面板
                    if (data instanceof WorkBenchDashBoardOverviewCommonListInfo) {
                        WorkBenchDashBoardOverviewCommonListInfo info1 = (WorkBenchDashBoardOverviewCommonListInfo) data;
                        // Stamping the key onto the data is what lets setChart pick the panel.
                        info1.setType(key);
                        setChart(info1);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onBind(key, bind, info, data, response, isSuccess);
    }

    /**
     * Parameters shadow the fields; only the two labels change, never the stored range.
     */
    public void refreshSelectData(String mFromDate, String mToDate) {
        $(R.id.tv_start_date).text(mFromDate).textColor(ResUtils.getColor(R.color.black_222222));
        $(R.id.tv_end_date).text(mToDate).textColor(ResUtils.getColor(R.color.black_222222));
    }

    /**
     * Stores the key, pushes the range into the panels, then issues eight requests; the panels
     * change only as each response reaches onBind.
     */
    public void refresh(String mCkey) {
        this.mCkey = mCkey;
        setSelectDate();
        // 商会发布概述
        $(WorkbenchPresenter.class).dashBoardChamberPublishOverview(this.mCkey, mFromDate, mToDate);
        // 会员活跃度面板
        $(WorkbenchPresenter.class).dashBoardMemberActiveOverview(this.mCkey, mFromDate, mToDate);
        // 文章数据面板
        $(WorkbenchPresenter.class).dashBoardArticleOverview(this.mCkey, mFromDate, mToDate);
        // 活动数据面板
        $(WorkbenchPresenter.class).dashBoardActivityOverview(this.mCkey, mFromDate, mToDate);
        // 相册实况面板
        $(WorkbenchPresenter.class).dashBoardAlbumOverview(this.mCkey, mFromDate, mToDate);
        // 节日海报面板
        $(WorkbenchPresenter.class).dashBoardFestivalPosterOverview(this.mCkey, mFromDate, mToDate);
        // 动态数据面板
        $(WorkbenchPresenter.class).dashBoardDynamicOverview(this.mCkey, mFromDate, mToDate);
        // 供需数据面板
        $(WorkbenchPresenter.class).dashBoardDemandOverview(this.mCkey, mFromDate, mToDate);
    }

    /**
     * Only switches the key and asks for the audit time; panels are re-requested only through the
     * Chamber_Audit_Time branch of onBind, when the audit time is later than mFromDate. Returns
     * this for chaining.
     */
    public WorkbenchBusinessOverviewFragment refreshChamber(String mCkey) {
        this.mCkey = mCkey;
        $(WorkbenchPresenter.class).getChamberAuditTime(this.mCkey);
        return this;
    }

    /**
     * Switches on the key stamped in onBind; an unknown key does nothing. Every case sets data,
     * four chart flags, a title, list visibility and the key, then replaces the panel's date
     * listener.
     */
    private void setChart(WorkBenchDashBoardOverviewCommonListInfo info1) {
        String type = info1.getType();
        switch (type) {
            case "Dash_Board_Member_Active_Overview":
                // 会员活跃度面板
                memberActive.setData(info1)
                        .setShowChart(true, false, false, false)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_member_activity))
                        .setShowRv(false)
                        .setCkey(mCkey);
                // The listener reads the field mCkey when a date is selected, so a later key
                // change applies. It requests only this panel with the panel's own dates and
                // leaves the fragment's range unchanged.
                memberActive.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardMemberActiveOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            // Article and album panels turn on all four chart flags; the member panel alone hides
            // its list through setShowRv(false).
            case "Dash_Board_Article_Overview":
                // 文章数据面板
                articlesData.setData(info1)
                        .setShowChart(true, true, true, true)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_articles_data))
                        .setShowRv(true)
                        .setCkey(mCkey);
                articlesData.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardArticleOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            // Activity uses flags true, false, true, true; festival posters use true, false,
            // false, true; member, dynamic and demand panels turn on only the first.
            case "Dash_Board_Activity_Overview":
                // 活动数据面板
                activityData.setData(info1)
                        .setShowChart(true, false, true, true)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_activity_data))
                        .setShowRv(true)
                        .setCkey(mCkey);
                activityData.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardActivityOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            case "Dash_Board_Album_Overview":
                // 相册实况面板
                pictureLive.setData(info1)
                        .setShowChart(true, true, true, true)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_picture_live))
                        .setShowRv(true)
                        .setCkey(mCkey);
                pictureLive.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardAlbumOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            case "Dash_Board_Festival_Poster_Overview":
                // 节日海报面板
                festivalPoster.setData(info1)
                        .setShowChart(true, false, false, true)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_festival_poster))
                        .setShowRv(true)
                        .setCkey(mCkey);
                festivalPoster.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardFestivalPosterOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            case "Dash_Board_Dynamic_Overview":
                // 动态数据面板
                dynamicData.setData(info1)
                        .setShowChart(true, false, false, false)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_dynamic_data))
                        .setShowRv(true)
                        .setCkey(mCkey);
                dynamicData.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardDynamicOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            case "Dash_Board_Demand_Overview":
                // 供需数据面板
                supplyDemandData.setData(info1)
                        .setShowChart(true, false, false, false)
                        .setTitle(ResUtils.getString(R.string.common_business_overview_supply_demand_data))
                        .setShowRv(true)
                        .setCkey(mCkey);
                supplyDemandData.setSelectDateListener(new SelectDateListener() {
                    @Override
                    public void select(String fromDate, String toDate) {
                        $(WorkbenchPresenter.class).dashBoardDemandOverview(mCkey, fromDate, toDate);
                    }
                });
                break;
            default:
                break;
        }
    }
}
