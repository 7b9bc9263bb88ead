/*
 * Lists the string route paths that ChamberRouteUtil hands to RouteManager.start to open chamber
 * screens; each value is the lookup key, independent of the field name.
 */
package net.vellarex.commonchamber.route;

/**
 * 商会路由参数
 */
public interface ChamberPath {
    //商会列表
    String ChamberListActivity = "/net_vellarex_chamber/activity/ChamberListActivity";
    //商会首页
    String ChamberHomePageActivity = "/net_vellarex_chamber/activity/ChamberHomePageActivity";
    //关于商会
    String AboutChamberActivity = "/net_vellarex_chamber/activity/AboutChamberActivity";
    //编辑个人信息
    String MemberInfoEditActivity = "/net_vellarex_chamber/activity/MemberInfoEditActivity";
    //荣誉证书
    String ChamberHonorActivity = "/net_vellarex_chamber/activity/ChamberHonorActivity";
    //申请入会
    String ApplyForChamberActivity = "/net_vellarex_chamber/activity/ApplyForChamberActivity";
    //加入商会
    String ChamberEnterActivity = "/net_vellarex_chamber/activity/ChamberEnterActivity";
    //入会介绍
    String EnterChamberIntroductionActivity = "/net_vellarex_chamber/activity/EnterChamberIntroductionActivity";
    //商会权益
    String ChamberCooperationActivity = "/net_vellarex_chamber/activity/ChamberCooperationActivity";
    //商会权益
    String ChamberSearchActivity = "/net_vellarex_chamber/activity/RightsCreditScoreActivity";
    //联系我们
    String ContactUsActivity = "/net_vellarex_chamber/activity/ContactUsActivity";

    /**
     * Follows the activity pattern of the entries above but is not started by any helper in
     * ChamberRouteUtil.
     */
    String ChamberLocationActivity = "/net_vellarex_chamber/activity/ChamberLocationActivity";
    /**
     * This and the next path sit under the provider segment rather than activity, naming view
     * providers instead of screens.
     */
    String ChamberListViewProvider = "/net_vellarex_chamber/provider/ChamberListViewProvider";
    String ChamberGridMixViewProvider = "/net_vellarex_chamber/provider/ChamberGridMixViewProvider";
}
