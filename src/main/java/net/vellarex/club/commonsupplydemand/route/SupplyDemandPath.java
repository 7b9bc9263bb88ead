package net.vellarex.club.commonsupplydemand.route;

/**
 * 供求模块路由地址
 */

public interface SupplyDemandPath {
    /* 认证弹窗 */
    String AuthenticationDialogProvider = "/net_vellarex_supplydemand/provider/AuthenticationDialogProvider";
    /* 选择市区弹窗 */
    String SupplyDemandSelectCityDialogProvider = "/net_vellarex_supplydemand/provider/SupplyDemandSelectCityDialogProvider";

    /* 供求推荐卡片 */
    String SupplyDemandRecommendCardViewProvider = "/net_vellarex_supplydemand/provider/SupplyDemandRecommendCardViewProvider";

    /* 供求列表卡片 */
    String SupplyDemandMyListCardViewProvider = "/net_vellarex_supplydemand/provider/SupplyDemandMyListCardViewProvider";

    /* 发布供求 */
    String PublishSupplyDemandActivity = "/net_vellarex_supplydemand/activity/PublishSupplyDemandActivity";
    /* 选择分类标签 */
    String SupplyDemandSelectLabelActivity = "/net_vellarex_supplydemand/activity/SupplyDemandSelectLabelActivity";
    /* 选择行业标签 */
    String SupplyDemandSelectIndustryLabelActivity = "/net_vellarex_supplydemand/activity/SupplyDemandSelectIndustryLabelActivity";
    /* 供求列表 */
    String SupplyDemandListActivity = "/net_vellarex_supplydemand/activity/SupplyDemandListActivity";
    /* 热门供求 */
    String SupplyDemandPopularMatchActivity = "/net_vellarex_supplydemand/activity/SupplyDemandPopularMatchActivity";
    /* 供求详情 */
    String SupplyDemandDetailActivity = "/net_vellarex_supplydemand/activity/SupplyDemandDetailActivity";
    /* 供求用户列表 */
    String SupplyDemandUserListActivity = "/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity";
    /* 举报*/
    String SupplyDemandReportActivity = "/net_vellarex_supplydemand/activity/SupplyDemandReportActivity";

}
