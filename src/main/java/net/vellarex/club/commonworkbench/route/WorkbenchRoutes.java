package net.vellarex.club.commonworkbench.route;

/**
 * ARouter path constants. Each value must equal the path on the matching route annotation, or
 * navigation finds no target. Most paths share the "/net_vellarex_workbench" first segment, which
 * ARouter treats as the group by default; the provider and dialog entries use provider and dialog
 * middle segments while keeping that group.
 */
public interface WorkbenchRoutes {

    /**
     * 管家
     */
    String MfWorkbenchActivity = "/net_vellarex_workbench/activity/MfWorkbenchActivity";
    /**
     * 管家注册会员-主要负责人
     */
    String MfWorkbenchPrincipalListActivity = "/net_vellarex_workbench/activity/MfWorkbenchPrincipalListActivity";
    /**
     * 管家注册会员-提交申请单
     */
    String MfWorkbenchApplicationFormListActivity = "/net_vellarex_workbench/activity/MfWorkbenchApplicationFormListActivity";
    /**
     * 管家注册会员-签到人员
     */
    String MfWorkbenPicListActivity = "/net_vellarex_workbench/activity/MfWorkbenPicListActivity";
    /**
     * 会员头像搜索
     */
    String MfWorkbenchPicSearchActivity = "/net_vellarex_workbench/activity/MfWorkbenchPicSearchActivity";
    /**
     * 活动搜索
     */
    String MfWorkBenchActivitySearchActivity = "/net_vellarex_workbench/activity/MfWorkBenchActivitySearchActivity";
    /**
     * 注册会员签到搜索
     */
    String MfWorkbenchSignSearchActivity = "/net_vellarex_workbench/activity/MfWorkbenchSignSearchActivity";
    /**
     * 管家注册会员-签到审核条件
     */
    String MfWorkbenchSignConditionActivity = "/net_vellarex_workbench/activity/MfWorkbenchSignConditionActivity";
    /**
     * 注册会员审核申请单列表
     */
    String MfWorkbenchRegistrationListActivity = "/net_vellarex_workbench/activity/MfWorkbenchRegistrationListActivity";
    /**
     * 注册会员详情
     */
    String MfWorkbenchRegistrationDetailsActivity = "/net_vellarex_workbench/activity/MfWorkbenchRegistrationDetailsActivity";

    /**
     * 工作台进入蓝盟助手
     */
    String WorkbenchProvider = "/net_vellarex_workbench/provider/WorkbenchProvider";

    /**
     * 管家企业产品
     */
    String MfWorkbenchCompanyProductActivity = "/net_vellarex_workbench/activity/MfWorkbenchCompanyProductActivity";

    /**
     * 企业基本信息概览页
     */
    String MfWorkbenchEnterpriseInfoOverviewActivity = "/net_vellarex_workbench/activity/MfWorkbenchEnterpriseInfoOverviewActivity";

    /**
     * 跳转到蓝盟入会新增扫码人员
     */
    String MfWorkBenchAddScanningStaffActivity = "/net_vellarex_workbench/activity/MfWorkBenchAddScanningStaffActivity";

    /**
     * 跳转到管家蓝书册推荐企业
     */
    String MfWorkBenchBlueEnterActivity = "/net_vellarex_workbench/activity/MfWorkBenchBlueEnterActivity";

    /**
     * 跳转到蓝书册数据列表
     */
    String MfWorkBenchBlueGuideActivity = "/net_vellarex_workbench/activity/MfWorkBenchBlueGuideActivity";

    /**
     * 跳转到全部活动列表页
     */
    String MfWorkbenchAllActivityListActivity = "/net_vellarex_workbench/activity/MfWorkbenchAllActivityListActivity";

    /**
     * 跳转到活动详情
     */
    String MfWorkbenchApplyChamberDetailsActivity = "/net_vellarex_workbench/activity/MfWorkbenchApplyChamberDetailsActivity";

    /**
     * 跳转到添加负责人活动相关
     */
    String MfWorkbenchAddPrincipalActivity = "/net_vellarex_workbench/activity/MfWorkbenchAddPrincipalActivity";

    /**
     * 跳转到扫码签到扫码权限
     */
    String MfWorkbenchCodeSignPermissionActivity = "/net_vellarex_workbench/activity/MfWorkbenchCodeSignPermissionActivity";

    /**
     * 跳转到管家选择商会
     */
    String WorkbenchSelectedChamberDialog = "/net_vellarex_workbench/dialog/WorkbenchSelectedChamberDialog";

    /**
     * 跳转到新增商会活动
     */
    String MfChamberStudioActivity = "/net_vellarex_workbench/activity/MfChamberStudioActivity";
}
