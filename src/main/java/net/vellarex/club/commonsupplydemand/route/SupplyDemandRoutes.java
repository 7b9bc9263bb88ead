package net.vellarex.club.commonsupplydemand.route;

/**
 * 供需模块路由类
 */
public interface SupplyDemandRoutes {
    /** 供需管理界面 */
    String SupplyDemandActivity = "/net_vellarex_supplydemand/activity/SupplyDemandActivity";
    /** 发布供需界面 */
    String SupplyDemandReleaseActivity = "/net_vellarex_supplydemand/activity/SupplyDemandReleaseActivity";
    /** 供需编辑选择分类界面 */
    String SupplyDemandSelectActivity = "/net_vellarex_supplydemand/activity/SupplyDemandSelectActivity";
    /** 供需发布界面 */
    String PublishSupplyDemandActivity = "/net_vellarex_supplydemand/activity/PublishSupplyDemandActivity";
    /** 供需草稿列表界面 */
    String SupplyDemandDraftActivity = "/net_vellarex_supplydemand/activity/SupplyDemandDraftActivity";
    /** 供需详情界面 */
    String SupplyDemandDetailActivity = "/net_vellarex_supplydemand/activity/SupplyDemandDetailActivity";
    /** 供需详情界面示例2 */
    String SupplyDemandDetailActivityV2 = "/net_vellarex_supplydemand/activity/SupplyDemandDetailActivityV2";
    /** 供需热度匹配榜界面 */
    String SupplyDemandPopularMatchActivity = "/net_vellarex_supplydemand/activity/SupplyDemandPopularMatchActivity";
    /** 发布供需权限提示弹窗 */
    String AuthenticationDialogProvider = "/net_vellarex_supplydemand/provider/AuthenticationDialogProvider";
    /** 供需企业信息页 */
    String SupplyDemandEnterpriseInformationActivity = "/net_vellarex_supplydemand/activity/SupplyDemandEnterpriseInformationActivity";
    /** 选择城市弹窗 */
    String SupplyDemandSelectCityDialogProvider = "/net_vellarex_supplydemand/provider/SupplyDemandSelectCityDialogProvider";
    /** 供需行业标签界面 */
    String SupplyDemandSelectIndustryLabelActivity = "/net_vellarex_supplydemand/activity/SupplyDemandSelectIndustryLabelActivity";
    /** 供需标签选择界面 */
    String SupplyDemandSelectLabelActivity = "/net_vellarex_supplydemand/activity/SupplyDemandSelectLabelActivity";
    /** 供需搜索界面 */
    String SupplyDemandListActivity = "/net_vellarex_supplydemand/activity/SupplyDemandListActivity";
    /** 供需我的管理界面 */
    String SupplyDemandManageActivity = "/net_vellarex_supplydemand/activity/SupplyDemandManageActivity";
    /** 供需推荐列表界面 */
    String SupplyDemandUserListActivity = "/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity";
    /** 我的供需列表 */
    String SupplyDemandMyListCardViewProvider = "/net_vellarex_supplydemand/provider/SupplyDemandMyListCardViewProvider";
    /** 供需服务 */
    String SupplyDemandProvider = "/net_vellarex_supplydemand/provider/SupplyDemandProvider";
    /** 供需推荐列表 */
    String SupplyDemandRecommendCardViewProvider = "/net_vellarex_supplydemand/provider/SupplyDemandRecommendCardViewProvider";
    /** 举报界面 */
    String SupplyDemandReportActivity = "/net_vellarex_supplydemand/activity/SupplyDemandReportActivity";

    /** 供需行业列表选择 */
    String ListTradeSelectPopupWindowProvider = "/net_vellarex_supply_demand/provider/ListTradeSelectPopupWindowProvider";
    /** 供需地域选择 */
    String ListAreaSelectPopupWindowProvider = "/net_vellarex_supply_demand/provider/ListAreaSelectPopupWindowProvider";
    /** 供需推荐UI视图 */
    String SupplyDemandItemViewProvider = "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider";
    /** 供需我的UI视图 */
    String SupplyDemandMyItemViewProvider = "/net_vellarex_supply_demand/provider/SupplyDemandMyItemViewProvider";
    /** 供需选择兴趣对话框 */
    String SupplyDemandSelectInterestDialogProvider = "/net_vellarex_supply_demand/provider/SupplyDemandSelectInterestDialogProvider";
    /** 供需选择兴趣UI视图 */
    String SupplyDemandSelectLabelViewProvider = "/net_vellarex_supply_demand/provider/SupplyDemandSelectLabelViewProvider";
}
