/*
 * Opens the supply and demand screens by route path: each method packs its arguments into a
 * HashMap under SupplyDemandIntent keys and hands the path, map and context to RouteManager.start.
 * Overloads that take a request code pass it on as a fourth argument, while the others use the
 * three-argument or path-and-context forms. Several screens have more than one entry point on the
 * same path that differ only in which extras they put, so the receiving screen has to cope with
 * absent keys. No state is kept and each call builds a fresh map, except
 * goSupplyDemandUserListActivity, which writes into the map it is given.
 */
package net.vellarex.club.commonsupplydemand.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftDetailInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;

public class SupplyDemandRouteUtil {

    /**
     * 进入供需选择标签界面
     */
    public static void goSupplyDemandSelectLabelActivity(SupplyDemand supplyDemand, Context context, int requestCode) {
        // Same extras and request code as the industry label entry below; only the route path
        // differs.
        HashMap<String, Object> hashMap = new HashMap(1);
        hashMap.put(SupplyDemandIntent.Supply_Demand, supplyDemand);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandSelectLabelActivity", hashMap, context, requestCode);
    }

    /**
     * 进入供需选择行业标签界面
     */
    public static void goSupplyDemandSelectIndustryLabelActivity(SupplyDemand supplyDemand, Context context, int requestCode) {
        HashMap<String, Object> hashMap = new HashMap(1);
        hashMap.put(SupplyDemandIntent.Supply_Demand, supplyDemand);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandSelectIndustryLabelActivity", hashMap, context, requestCode);
    }

    /**
     * 进入供需选择行业标签界面
     */
    public static void goSupplyDemandSelectIndustryLabelActivity(SupplyDemand supplyDemand, Context context, boolean isUserIdentity, int requestCode) {
        HashMap<String, Object> hashMap = new HashMap(1);
        hashMap.put(SupplyDemandIntent.Supply_Demand, supplyDemand);
        // Adds Is_User_Identity on top of the two-argument form; the plain overload leaves this
        // key out rather than sending false.
        hashMap.put(SupplyDemandIntent.Is_User_Identity, isUserIdentity);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandSelectIndustryLabelActivity", hashMap, context, requestCode);
    }

    /**
     * 进入供需发布界面
     */
    public static void goPublishSupplyDemandActivity(Context context, String supplyDemandId, int requestCode) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null id is stored as a null value in the HashMap, not left out of the extras.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, supplyDemandId);
        RouteManager.start("/net_vellarex_supplydemand/activity/PublishSupplyDemandActivity", hashMap, context, requestCode);
    }

    /**
     * 进入供需详情
     */
    @Deprecated
    public static void goSupplyDemandDetailActivity(String id, Context context) {
        // Pass-through that swaps the argument order and ends at SupplyDemandDetailActivityV2 via
        // goSupplyDemandDetail.
        goSupplyDemandDetail(context, id);
    }

    /**
     * 进入供需举报界面
     *
     * @param isSupplyDemand 是否为供需举报
     * @param reportType     举报类型
     */
    public static void goSupplyDemandReportActivity(Context context, String supplyDemandId, boolean isSupplyDemand, int reportType) {
        // Sends the target id, whether the report concerns a supply and demand item, and the
        // reason type; no request code is passed, so this uses the three-argument start.
        HashMap<String, Object> hashMap = new HashMap<>(2);
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, supplyDemandId);
        hashMap.put(SupplyDemandIntent.Is_Supply_Demand, isSupplyDemand);
        hashMap.put(SupplyDemandIntent.Report_Reason_Type, reportType);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandReportActivity", hashMap, context);

    }

    /**
     * 进入供需“热门”或者“匹配”人脉界面
     *
     * @param isPopular 是否为“热门”人脉 ( “isPopular” == true ：“热门”人脉；“isPopular” == false：“匹配”人脉 )
     */
    public static void goSupplyDemandPopularMatchActivity(Context context, boolean isPopular, String id) {
        HashMap<String, Object> hashMap = new HashMap<>(2);
        // Both tabs share one screen, with Is_Popular choosing the list; the item id goes under
        // the same Id key that goSupplyDemandDetail uses.
        hashMap.put(SupplyDemandIntent.Is_Popular, isPopular);
        hashMap.put(SupplyDemandIntent.Id, id);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandPopularMatchActivity", hashMap, context);
    }

    /**
     * 进入供需用户列表界面
     */
    public static void goSupplyDemandUserListActivity(Context context, HashMap<String, Object> hashMap, String userId) {
        // Writes into the caller's map, so that map gains or overwrites User_Id and every entry it
        // already holds is sent as an extra too; a null map throws NullPointerException here.
        hashMap.put(SupplyDemandIntent.User_Id, userId);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity", hashMap, context);
    }

    /**
     * 进入供需管理界面
     *
     * @param selectTab 选择tab的角标
     */
    public static void goSupplyDemandManageActivity(Context context, int selectTab) {
        HashMap<String, Object> hashMap = new HashMap(1);
        // selectTab is the index of the tab to open on the manage screen.
        hashMap.put(SupplyDemandIntent.Index, selectTab);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandManageActivity", hashMap, context);
    }

    /**
     * 进入供需选择界面
     */
    public static void goSupplyDemandSelectActivity(Context context, List<String> supplyDemandIdList, int requestCode) {
        HashMap<String, Object> hashMap = new HashMap(1);
        // The selected id list object itself is placed in the map and handed to the selection
        // screen.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id_List, supplyDemandIdList);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandSelectActivity", hashMap, context, requestCode);
    }

    /**
     * 跳转名片选择供需
     *
     * @param supplyDemandIdList 选中的供需列表
     * @param isEditMoreSave  true 编辑多个供需
     */
    public static void goSupplyDemandSelectActivity(Context context, List<String> supplyDemandIdList, boolean isEditMoreSave, String cardId, int requestCode) {
        HashMap<String, Object> hashMap = new HashMap(3);
        // Same path as the two-extra overload above, plus Card_ID and Is_Edit_More_Save for
        // choosing items for a card.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id_List, supplyDemandIdList);
        hashMap.put(SupplyDemandIntent.Card_ID, cardId);
        hashMap.put(SupplyDemandIntent.Is_Edit_More_Save, isEditMoreSave);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandSelectActivity", hashMap, context, requestCode);
    }

    /**
     * 进入供需详情
     */
    public static void goSupplyDemandDetail(Context context, String id) {
        HashMap<String, Object> hashMap = new HashMap(1);
        hashMap.put(SupplyDemandIntent.Id, id);
        // The deprecated goSupplyDemandDetailActivity also ends up on this V2 path.
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandDetailActivityV2", hashMap, context);
    }

    /**
     * 进入供需发布界面
     */
    public static void goSupplyDemandReleaseActivity(Context context) {
        // No map at all, so no Supply_Demand_Id reaches the screen, unlike the two edit overloads
        // below that share this path.
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandReleaseActivity", context);
    }

    /**
     * 进入供需编辑界面
     */
    public static void goSupplyDemandReleaseActivity(Context context, String id) {
        HashMap<String, Object> hashMap = new HashMap(1);
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, id);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandReleaseActivity", hashMap, context);
    }

    /**
     * 进入供需编辑界面
     */
    public static void goSupplyDemandReleaseActivity(Context context, String id, boolean isDraft, int releaseCode) {
        HashMap<String, Object> hashMap = new HashMap(1);
        // Adds Is_Draft to the id-only edit overload and passes releaseCode as the request code.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, id);
        hashMap.put(SupplyDemandIntent.Is_Draft, isDraft);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandReleaseActivity", hashMap, context, releaseCode);

    }

    /**
     * 进入供需企业信息界面
     */
    public static void goSupplyDemandEnterpriseInformationActivity(Context context, SupplyDemandReleaseRequest requestWeakReference, String id, SupplyDemandDraftDetailInfo supplyDemandDraftDetailInfo) {
        HashMap<String, Object> hashMap = new HashMap(3);
        // The parameter named requestWeakReference is a plain SupplyDemandReleaseRequest
        // reference, put in the map as is under Supply_Demand_Request with the id and draft
        // details.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Request, requestWeakReference);
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, id);
        hashMap.put(SupplyDemandIntent.Supply_Demand_Draft_Detail, supplyDemandDraftDetailInfo);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandEnterpriseInformationActivity", hashMap, context);
    }

    /**
     * 进入供需企业信息界面
     */
    public static void goSupplyDemandEnterpriseInformationActivity(Context context, String id, boolean isDraft) {
        HashMap<String, Object> hashMap = new HashMap(2);
        // Lighter entry to the same screen: only the id and draft flag, without the release
        // request and draft detail objects.
        hashMap.put(SupplyDemandIntent.Supply_Demand_Id, id);
        hashMap.put(SupplyDemandIntent.Is_Draft, isDraft);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandEnterpriseInformationActivity", hashMap, context);
    }

    /**
     * 进入供需草稿箱页面
     */
    public static void goSupplyDemandDraftActivity(Context context) {
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandDraftActivity", context);
    }

    /**
     * 进入供需
     */
    public static void goSupplyDemand(Context context) {
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandActivity", context);
    }

    /**
     * 进入供需列表界面（我发布的、我收藏的、我的浏览等）
     */
    public static void goToSupplyDemandListActivity(int type, String title, Context context) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // type selects which list is shown, and title travels as its own extra beside it.
        hashMap.put(SupplyDemandIntent.Supply_Demand_List_Type, type);
        hashMap.put(SupplyDemandIntent.Supply_Demand_List_Type_Title, title);
        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandListActivity", hashMap, context);
    }
}
