/*
 * Opens the workbench screens by route. Each static method packs its arguments into a new HashMap
 * under WorkbenchIntent keys, then passes that map, a fixed route path and the caller's Context to
 * RouteManager.start. No state is kept between calls and no argument is checked, so null values go
 * into the map as they are. The keys and path strings are the contract with each target screen, so
 * renaming one side means changing the other. Several methods send the same chamber key and name
 * pair and differ only in the extra keys they add.
 */
package net.vellarex.club.commonworkbench.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonworkbench.bean.WorkBenchScanUserListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;

public class WorkbenchRouteUtil {

    /**
     * 跳转微单工作台页面
     */
    public static void goMfWorkbenchActivity(Context context, String ckey, String chamberName) {
        // A fresh map on each call keeps extras from one navigation out of the next.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, ckey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        // The route string is the only thing linking this call to its screen, so it must match the
        // path that screen is registered under.
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchActivity", params, context);
    }

    /**
     * 跳转微单工作台页面
     *
     * @param businessSource 商家入口来源
     */
    public static void goMfWorkbenchActivity(Context context, String ckey, String chamberName, String businessSource) {
        // Works like the three-argument overload but adds one more extra holding the business
        // source value.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, ckey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        params.put(WorkbenchIntent.Workbench_Business_Source, businessSource);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchActivity", params, context);
    }

    /**
     * 跳转微单美图列表
     */
    public static void goMfWorkbenPicListActivity(Context context, String ckey) {
        // Only the chamber key is passed, so the picture list screen gets no chamber name.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, ckey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenPicListActivity", params, context);
    }

    /**
     * 跳转微单申请表
     */
    public static void goMfWorkbenchApplicationFormListActivity(Context context, String ckey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, ckey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchApplicationFormListActivity", params, context);
    }

    /**
     * 跳转美图搜索页面
     */
    public static void goMfWorkbenchPicSearchActivity(Context context, String ckey) {
        // Carries just the chamber key, the same single extra as the picture list route.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, ckey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchPicSearchActivity", params, context);
    }

    /**
     * 跳转报名列表页
     */
    public static void goMfWorkbenchRegistrationListActivity(Context context, String activityId,
                                                             String auditStatus, String activityName, String chamberCkey) {
        // The registration list needs both the activity and the chamber. Activity id, audit
        // status, activity name and chamber key each go in as a separate extra.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Audit_Status, auditStatus);
        params.put(WorkbenchIntent.Workbench_Activity_Name, activityName);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchRegistrationListActivity", params, context);
    }

    /**
     * 跳转报名详情页
     */
    public static void goMfWorkbenchRegistrationDetailsActivity(Context context,
                                                                String activityId, String applyId) {
        // The detail screen is addressed by activity id plus apply id, and no chamber key is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Workbench_Apply_Id, applyId);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchRegistrationDetailsActivity", params, context);
    }

    /**
     * 商会活动列表页
     */
    public static void goMfWorkbenchAllActivityListActivity(Context context, String chamberCkey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchAllActivityListActivity", params, context);
    }

    /**
     * 商会入驻详情页
     */
    public static void MfWorkbenchApplyChamberDetailsActivity(Context context, String chamberCkey, String applyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        // applyId is stored under Workbench_Member_Audit_Id, not Workbench_Apply_Id, so the target
        // screen must read it from that key.
        params.put(WorkbenchIntent.Workbench_Member_Audit_Id, applyId);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchApplyChamberDetailsActivity", params, context);
    }

    /**
     * 跳转微单活动搜索页
     */
    public static void goMfWorkBenchActivitySearchActivity(Context context, String chamberCkey) {
        // Only the chamber key is sent, as in the full activity list route.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkBenchActivitySearchActivity", params, context);
    }

    /**
     * 跳转商会的微单页
     */
    public static void goMfChamberStudioActivity(Context context, String chamberCkey, String chamberName) {
        // Chamber key and name go in together, the same pair that goMfWorkbenchActivity sends.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfChamberStudioActivity", params, context);
    }

    /**
     * 商会入驻-企业信息概览
     */
    public static void goMfWorkbenchEnterpriseInfoOverviewActivity(Context context, String chamberCkey, String chamberName
            , String companyName, String city, String district, String province,
                                                                   String tycId, List<String> industryCodes) {
        // Eight extras describe the company being registered. Insertion order does not matter
        // because each value is stored and read by its key.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_City, city);
        params.put(WorkbenchIntent.Workbench_District, district);
        // The whole industry code list is put in as one map value, without copying or checking it.
        params.put(WorkbenchIntent.Workbench_Industry_Code_List, industryCodes);
        params.put(WorkbenchIntent.Workbench_Tyc_Id, tycId);
        params.put(WorkbenchIntent.Workbench_Province, province);
        params.put(WorkbenchIntent.Workbench_Company_Name, companyName);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchEnterpriseInfoOverviewActivity", params, context);
    }

    /**
     * 展示公司信息和产品介绍的详情页
     */
    public static void goMfWorkbenchCompanyProductActivity(Context context,
                                                           WorkbenchCompanyProductInfo.CompanyProductInfo info) {
        HashMap<String, Object> params = new HashMap<>();
        // The info object itself is the only extra, and no id is passed alongside it.
        params.put(WorkbenchIntent.Workbench_Company_Product, info);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchCompanyProductActivity", params, context);
    }

    /**
     * 商家入驻入口
     */
    public static void goMfWorkBenchBlueEnterActivity(Context context, boolean canGet, String chamberCkey, String chamberName, String businessSource) {
        HashMap<String, Object> params = new HashMap<>();
        // canGet is autoboxed to a Boolean to fit the Object-valued map.
        params.put(WorkbenchIntent.Workbench_Can_Get_Blue_Book, canGet);
        params.put(WorkbenchIntent.Workbench_Business_Source, businessSource);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkBenchBlueEnterActivity", params, context);
    }

    /**
     * 商家入驻引导页
     */
    public static void goMfWorkBenchBlueGuideActivity(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty map is still passed, so the guide screen receives no extras.
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkBenchBlueGuideActivity", params, context);
    }

    /**
     * 展码权限申请页
     */
    public static void goMfWorkbenchCodeSignPermissionActivity(Context context, String activityId, String chamberCkey, String chamberName) {
        // The capacity of 2 is only a starting size. HashMap resizes on its own as the three
        // entries go in, so nothing is lost.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchCodeSignPermissionActivity", params, context);
    }

    /**
     * 跳转添加扫码人员
     */
    public static void goMfWorkBenchAddScanningStaffActivity(Context context, String activityId, String chamberCkey
            , String chamberName, WorkBenchScanUserListInfo info, boolean isEdit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        // The scan user info object is passed whole under the Sacn_Code_Info key.
        params.put(WorkbenchIntent.Sacn_Code_Info, info);
        // isEdit is boxed to Boolean and uses the same Workbench_Is_Edit key as
        // goMfWorkbenchAddPrincipalActivity.
        params.put(WorkbenchIntent.Workbench_Is_Edit, isEdit);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkBenchAddScanningStaffActivity", params, context);
    }

    /**
     *  添加负责人
     */
    public static void goMfWorkbenchAddPrincipalActivity(Context context, String activityId, String chamberCkey
            , String chamberName, String principalId, String name, String phone, boolean isEdit) {
        // Principal id, name and phone travel as three separate strings, together with the edit
        // flag and the chamber pair, for seven extras in all.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Workbench_Principal_Id, principalId);
        params.put(WorkbenchIntent.Workbench_Principal_Name, name);
        params.put(WorkbenchIntent.Workbench_Principal_Phone, phone);
        params.put(WorkbenchIntent.Workbench_Is_Edit, isEdit);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchAddPrincipalActivity", params, context);
    }

    /**
     * 负责人列表
     */
    public static void goMfWorkbenchPrincipalListActivity(Context context, String activityId, String chamberCkey, String chamberName) {
        // Sends the same three extras as the code sign permission route: activity id, chamber key
        // and chamber name.
        HashMap<String, Object> params = new HashMap<>();
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        params.put(WorkbenchIntent.Workbench_Chamber_Ckey, chamberCkey);
        params.put(WorkbenchIntent.Workbench_Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchPrincipalListActivity", params, context);
    }

    /**
     * 跳转微单报名条件
     */
    public static void goMfWorkbenchSignConditionActivity(Context context, String activityId) {
        // A capacity of 1 matches the single activity id extra.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchSignConditionActivity", params, context);
    }

    /**
     * 跳转微单报名搜索界面
     */
    public static void goMfWorkbenchSignSearchActivity(Context context, String activityId) {
        // As in the sign condition route, only the activity id is sent.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(WorkbenchIntent.Workbench_Activity_Id, activityId);
        RouteManager.start("/net_vellarex_workbench/activity/MfWorkbenchSignSearchActivity", params, context);
    }

}
