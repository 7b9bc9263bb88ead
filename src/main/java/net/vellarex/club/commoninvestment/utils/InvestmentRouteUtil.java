/*
 * Static helpers that open investment screens by route path through RouteManager. Most of them
 * build a map of extras keyed by InvestmentIntent constants and pass it along with the path. Of
 * the four goChamberInvestmentPromotionRegisterActivity overloads, the first targets
 * InvestmentPromotionRegisterActivity. The other three target ActivityPromotionRegisterActivity in
 * the "net_vellarex_activity" group, and each adds its own extra flags. The overloads that take
 * requestCode forward it, so result delivery depends on RouteManager and the caller.
 */
package net.vellarex.club.commoninvestment.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;

/**
 * Holds no state; every method is static and builds a fresh map on each call.
 */
public class InvestmentRouteUtil {

    /**
     * 跳转到全国招商
     */
    public static void goChamberInvestmentPromotionActivity(Context context) {
        // Only the literal route path and the context are passed; no extras map is sent.
        RouteManager.start("/net_vellarex_investment/activity/InvestmentPromotionActivity", context);
    }

    /**
     * 跳转到全国招商 - 招商活动详情
     *
     * @param inviteInvestmentActivityId 招商活动id
     */
    public static void goInviteInvestmentDetailsActivity(Context context, String inviteInvestmentActivityId) {
        // The initial capacity of 1 matches the single extra. A null id is still stored, because
        // HashMap accepts null values.
        Map<String, Object> args = new HashMap<>(1);
        args.put(InvestmentIntent.Invite_Investment_Activity_Id, inviteInvestmentActivityId);
        RouteManager.start("/net_vellarex_investment/activity/InviteInvestmentDetailsActivity", args, context);
    }

    /**
     * 跳转到全国招商 - 招商活动报名登记界面
     *
     * @param isDetails                  是否是详情页面
     * @param item                       活动数据
     * @param inviteInvestmentActivityId 招商活动id
     */
    public static void goChamberInvestmentPromotionRegisterActivity(
        Context context,
        boolean isDetails,
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
        String inviteInvestmentActivityId,
        Integer requestCode
    ) {
        // Sized for the three extras put below. The item object is stored as a plain Object, and
        // how it crosses to the target screen is left to RouteManager.
        Map<String, Object> args = new HashMap<>(3);
        args.put(InvestmentIntent.Is_Details, isDetails);
        args.put(InvestmentIntent.Item, item);
        args.put(InvestmentIntent.Invite_Investment_Activity_Id, inviteInvestmentActivityId);
        RouteManager.start("/net_vellarex_investment/activity/InvestmentPromotionRegisterActivity", args, context, requestCode);
    }

    /**
     * 跳转到全国招商 - 招商信息详情
     *
     * @param inviteInvestmentInformationId 招商信息id
     */
    public static void goInvestmentInformationDetailsActivity(Context context, String inviteInvestmentInformationId) {
        // Uses the Invite_Investment_Information_Id key rather than the activity-id key, so the
        // target screen reads an information id here.
        Map<String, Object> args = new HashMap<>(1);
        args.put(InvestmentIntent.Invite_Investment_Information_Id, inviteInvestmentInformationId);
        RouteManager.start("/net_vellarex_investment/activity/InvestmentInformationDetailsActivity", args, context);
    }

    /**
     * 跳转到邀请招商 - 招商活动及信息分享界面
     *
     * @param item 活动数据
     */
    public static void goChamberShareInvestmentPromotionActivitiesActivity(
        Context context,
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item
    ) {
        // Only the activity item is sent; no id accompanies it, so the share screen receives
        // everything through Item.
        Map<String, Object> args = new HashMap<>(1);
        args.put(InvestmentIntent.Item, item);
        RouteManager.start("/net_vellarex_investment/activity/InvestmentShareActivitiesActivity", args, context);
    }

    /**
     * 跳转到全国招商 - 招商活动报名登记界面
     *
     * @param isDetails                 是否是详情页面
     * @param item                      活动数据
     * @param inviteInvestmentActivityId 招商活动id
     */
    public static void goChamberInvestmentPromotionRegisterActivity(
        Context context,
        boolean isDetails,
        boolean isActivity,
        boolean isReplaceApply,
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
        String inviteInvestmentActivityId,
        Integer requestCode
    ) {
        // Its parameter list (three booleans, item, id, Integer) differs in position from the
        // provisional overload, so Java overload resolution keeps the two apart despite equal
        // arity.
        Map<String, Object> args = new HashMap<>();
        args.put(InvestmentIntent.Is_Details, isDetails);
        args.put(InvestmentIntent.Item, item);
        args.put(InvestmentIntent.Invite_Investment_Activity_Id, inviteInvestmentActivityId);
        // Is_Activity and Is_Replace_Apply are added to the three extras the first overload sends.
        // Keys not put here, such as Is_Provisional_Registration, are simply absent from the map.
        args.put(InvestmentIntent.Is_Activity, isActivity);
        args.put(InvestmentIntent.Is_Replace_Apply, isReplaceApply);
        RouteManager.start("/net_vellarex_activity/activity/ActivityPromotionRegisterActivity", args, context, requestCode);
    }


    /**
     * 跳转到全国招商 - 招商活动报名登记界面
     *
     * @param isDetails                  是否是详情页面
     * @param item                       活动数据
     * @param inviteInvestmentActivityId 招商活动id
     * @param IsProvisionalRegistration  是否是候补登记
     */
    public static void goChamberInvestmentPromotionRegisterActivity(
        Context context,
        boolean isDetails,
        boolean isActivity,
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
        String inviteInvestmentActivityId,
        boolean IsProvisionalRegistration,
        Integer requestCode
    ) {
        // Same route as the replace-apply overload, but it carries Is_Provisional_Registration in
        // place of Is_Replace_Apply. The provisional flag comes after the id in the parameter
        // list.
        Map<String, Object> args = new HashMap<>();
        args.put(InvestmentIntent.Is_Details, isDetails);
        args.put(InvestmentIntent.Item, item);
        args.put(InvestmentIntent.Invite_Investment_Activity_Id, inviteInvestmentActivityId);
        args.put(InvestmentIntent.Is_Activity, isActivity);
        args.put(InvestmentIntent.Is_Provisional_Registration, IsProvisionalRegistration);
        RouteManager.start("/net_vellarex_activity/activity/ActivityPromotionRegisterActivity", args, context, requestCode);
    }

    /**
     * 跳转到全国招商 - 招商活动报名登记界面
     *
     * @param isDetails                  是否是详情页面
     * @param item                       活动数据
     * @param inviteInvestmentActivityId 招商活动id
     */
    public static void goChamberInvestmentPromotionRegisterActivity(
        Context context,
        boolean isDetails,
        boolean isActivity,
        boolean isReplaceApply,
        ChamberInvestmentPromotionActivitiesInfo.ListDTO item,
        String inviteInvestmentActivityId,
        String themeId,
        Integer requestCode
    ) {
        // Extends the replace-apply overload with one more extra. For example, a themeId of "t1"
        // adds a sixth entry under Theme_Id beside the five shared flags and values.
        Map<String, Object> args = new HashMap<>();
        args.put(InvestmentIntent.Is_Details, isDetails);
        args.put(InvestmentIntent.Item, item);
        args.put(InvestmentIntent.Invite_Investment_Activity_Id, inviteInvestmentActivityId);
        args.put(InvestmentIntent.Is_Activity, isActivity);
        args.put(InvestmentIntent.Is_Replace_Apply, isReplaceApply);
        // A null themeId is still put into the map, since HashMap accepts null values, rather than
        // being left out.
        args.put(InvestmentIntent.Theme_Id, themeId);
        RouteManager.start("/net_vellarex_activity/activity/ActivityPromotionRegisterActivity", args, context, requestCode);
    }

}
