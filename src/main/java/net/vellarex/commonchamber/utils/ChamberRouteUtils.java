/*
 * Centralizes navigation into the chamber module's screens. Methods that carry data pack it into a
 * HashMap keyed by ChamberIntents constants and hand it, with a route path literal and the
 * Context, to RouteManager.start. Methods with a requestCode pass it as the last argument of
 * start. Methods without extras either use the two-argument start or pass an empty map. Several
 * methods only delegate to another method here, so changing one of them changes more than one
 * entry point; no state is kept between calls.
 */
package net.vellarex.commonchamber.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.commonchamber.bean.ChamberEnterBasicInformationInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class ChamberRouteUtils {
    /**
     * 我参会的商会列表 页
     */
    public static void goToMyJoinSocialOrganizationListActivity(Context ctx) {
        // No extras, so the two-argument start overload is used.
        RouteManager.start("/net_vellarex_chamber/activity/MyJoinSocialOrganizationListActivity", ctx);
    }

    public static void goChamberHome(Context ctx, String chamberId, String chamberCKey, String chamberName, String chamberLogo) {
        // Forwards to the six-argument overload with an empty labelId, so the Label_Id extra is
        // still put in the map.
        ChamberRouteUtils.goChamberHome(ctx, chamberId, chamberCKey, chamberName, "", chamberLogo);
    }

    public static void goChamberHome(Context ctx, String chamberId, String chamberCKey, String chamberName, String labelId, String chamberLogo) {
        // Capacity 5 for five extras; every value is put even when null, since HashMap accepts
        // null values.
        HashMap<String, Object> map = new HashMap<>(5);
        map.put(ChamberIntents.Chamber_ID, chamberId);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        map.put(ChamberIntents.Label_Id, labelId);
        map.put(ChamberIntents.Chamber_Logo, chamberLogo);
        // The route is a plain string literal, so a typo in it is not caught at compile time.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberHomeActivity", map, ctx);
    }

    /**
     * 申请加入商会 页面
     */
    public static void goToApplyForChamberActivity(String chamberCKey, String chamberName, Context ctx) {
        // Only the key and name are sent, and no requestCode, unlike the overload below.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_chamber/activity/ApplyForChamberActivity", map, ctx);
    }

    /**
     * 申请加入商会 页面
     */
    public static void goToApplyForChamberActivity(String chamberCKey, String chamberName, Context ctx, int requestCode) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        // Same two extras as the overload above, with requestCode appended as the last argument to
        // start.
        RouteManager.start("/net_vellarex_chamber/activity/ApplyForChamberActivity", map, ctx, requestCode);
    }

    /**
     * 申请加入社会组织 页面
     */
    public static void goToApplySocialOrganizationActivity(Context ctx, ChamberSocialOrganizationDirectoryInfo.ListDTO organizationInfo) {
        HashMap<String, Object> map = new HashMap<>(1);
        // A null organizationInfo leaves the map empty, so the screen starts with no
        // Social_Organization_Info extra rather than with a null one.
        if (organizationInfo != null) {
            map.put(ChamberIntents.Social_Organization_Info, organizationInfo);
        }
        // Unlike the overload below, this one targets the ChamberMemberSettleActivity route.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberMemberSettleActivity", map, ctx);
    }

    /**
     * 申请加入社会组织 页面
     */
    public static void goToApplySocialOrganizationActivity(Context ctx, String chamberCKey, String memberId, String identityId, boolean fromIdentityList, boolean isDefaultIdentity, int requestCode) {
        // The two booleans are autoboxed to Boolean in the Object map; all five extras are put,
        // including null for any null string argument.
        HashMap<String, Object> map = new HashMap<>(5);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Member_Id, memberId);
        map.put(ChamberIntents.From_Identity_List, fromIdentityList);
        map.put(ChamberIntents.Identity_Id, identityId);
        map.put(ChamberIntents.Is_Default_Identity, isDefaultIdentity);
        // requestCode is passed last to start.
        RouteManager.start("/net_vellarex_chamber/activity/ApplySocialOrganizationActivity", map, ctx, requestCode);
    }

    /**
     * 商会 关于商会
     */
    public static void goToAboutChamberActivity(String chamberCKey, Context ctx) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The chamber key is the only extra.
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_chamber/activity/AboutChamberActivity", map, ctx);
    }

    /**
     * 商会 商会荣誉
     */
    public static void goToChamberHonorActivity(String chamberCKey, Context ctx) {
        HashMap<String, Object> map = new HashMap<>(1);
        // Same single-key form as goToAboutChamberActivity, on the honor route.
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberHonorActivity", map, ctx);
    }


    /**
     * 商会入驻
     */
    public static void goToChamberEnterActivity(Context ctx) {
        // No extras; two-argument start.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberEnterActivity", ctx);
    }

    /**
     * 商会合作
     */
    public static void goToChamberCooperationActivity(Context ctx) {
        RouteManager.start("/net_vellarex_chamber/activity/ChamberCooperationActivity", ctx);
    }

    /**
     * 服务协议
     */
    public static void goWebViewActivity(String agreementId, boolean fromAgreement, Context ctx) {
        // Starts the same ContactUsActivity route as goContactUsActivity, but with two extras and
        // no title.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(ChamberIntents.Chamber_CKey, agreementId);
        map.put(ChamberIntents.FromAgreement, fromAgreement);
        RouteManager.start("/net_vellarex_chamber/activity/ContactUsActivity", map, ctx);
    }

    /**
     * 服务协议
     */
    public static void goContactUsActivity(String agreementId, String agreementTitle, boolean fromAgreement, Context ctx) {
        // Default-capacity map for three extras; a null agreementTitle is still put.
        HashMap<String, Object> map = new HashMap<>();
        map.put(ChamberIntents.Agreement_Id, agreementId);
        map.put(ChamberIntents.FromAgreement, fromAgreement);
        map.put(ChamberIntents.Agreement_Title, agreementTitle);
        RouteManager.start("/net_vellarex_chamber/activity/ContactUsActivity", map, ctx);
    }

    /**
     * 通讯录
     *
     * @param path 跳转界面路由
     */
    public static void goToMailListActivity(String path, String chamberCKey, String chamberName, Context ctx) {
        // The route comes from the caller, so this helper can open any screen with the key and
        // name extras; the path goes to start unchecked.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        RouteManager.start(path, map, ctx);
    }

    /**
     * 商会社会组织目录
     */
    public static void goChamberSocialOrganizationDirectoryActivity(Context ctx) {
        // Does not start the directory route itself; it delegates to goChamberOrganizationMap, so
        // callers land on the map screen. The directory route is started by goChamberOrganization.
        goChamberOrganizationMap(ctx);
    }

    /**
     * 组织
     */
    public static void goChamberOrganization(Context ctx) {
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryActivity", ctx);
    }

    /**
     * 组织 地图
     */
    public static void goChamberOrganizationMap(Context ctx) {
        // The map screen is also what goChamberSocialOrganizationDirectoryActivity opens.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberOrganizationMapActivity", ctx);
    }

    /**
     * 商会社会组织查询
     */
    public static void goChamberSocialOrganizationDirectorySearchActivity(Context ctx, boolean isNeedSelect, int requestCode) {
        // Only Is_Need_Select is put here, so Is_Need_Check_Join_Status is absent from the map
        // rather than false.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put(ChamberIntents.Is_Need_Select, isNeedSelect);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectorySearchActivity", map, ctx, requestCode);
    }

    /**
     * 商会社会组织查询
     */
    public static void goChamberSocialOrganizationDirectorySearchActivity(Context ctx, boolean isNeedSelect, boolean isNeedCheckJoinStatus, int requestCode) {
        // Adds Is_Need_Check_Join_Status to the extras of the overload above.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(ChamberIntents.Is_Need_Select, isNeedSelect);
        map.put(ChamberIntents.Is_Need_Check_Join_Status, isNeedCheckJoinStatus);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectorySearchActivity", map, ctx, requestCode);
    }

    public static void goChamberSocialOrganizationDirectorySearchActivity(Context ctx) {
        // No extras and no requestCode, so the two-argument start is used.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectorySearchActivity", ctx);
    }

    /**
     * 商会社会组织主页
     */
    public static void goChamberSocialOrganizationDirectoryHomeActivity(Context ctx, ChamberSocialOrganizationDirectoryInfo.ListDTO item) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The whole ListDTO is put under Item as given, null included.
        map.put(ChamberIntents.Item, item);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryHomeActivity", map, ctx);
    }

    /**
     * 商会入驻引导
     */
    public static void goChamberEnterGuideActivity(Context ctx) {
        // Delegates to goChamberSocialOrganizationDirectoryJoinActivityV3 with
        // isFromInviteIntroduce false, so the guide opens the V3 join screen.
        goChamberSocialOrganizationDirectoryJoinActivityV3(ctx, false);
    }

    /**
     * 商会会员添加 编辑页
     */
    public static void goMemberInfoEditActivity(Context ctx, String chamberCKey, String chamberName, String chamberMemberId, int requestCode) {
        // Three string extras; requestCode is passed last to start.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        map.put(ChamberIntents.Chamber_Member_Id, chamberMemberId);
        RouteManager.start("/net_vellarex_chamber/activity/MemberInfoEditActivity", map, ctx, requestCode);
    }

    /**
     * 领导风采
     */
    public static void goChamberLeadershipStyle(Context ctx, String chamberCKey) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberLeadershipStyleActivity", map, ctx);
    }

    /**
     * 领导风采 个人简介
     */
    public static void goChamberLeadershipProfile(Context ctx, String Id) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The parameter named Id is put under ChamberIntents.Id.
        map.put(ChamberIntents.Id, Id);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberLeadershipProfileActivity", map, ctx);
    }

    /**
     * 我的商会列表
     */
    public static void goChamberMyChamber(Context ctx) {
        // No extras; two-argument start.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberMyChamberActivity", ctx);
    }

    /**
     * 云商卡
     */
    public static void goChamberYunShangCardActivity(Context ctx) {
        RouteManager.start("/net_vellarex_chamber/activity/ChamberYunShangCardActivity", ctx);
    }

    /**
     * 参会申请记录
     */
    public static void goChamberMemberJoinRecordActivity(Context ctx) {
        RouteManager.start("/net_vellarex_chamber/activity/ChamberMemberJoinRecordActivity", ctx);
    }

    /**
     * 商会入会申请表
     */
    public static void goToChamberApplicationActivity(Context ctx, String chamberCKey, int memberTypeId, int memberType, String chamberName, String chamberLogo, String chamberId, boolean isDetails) {
        // Capacity 7 for seven extras; memberTypeId and memberType are autoboxed to Integer and
        // isDetails to Boolean.
        HashMap<String, Object> map = new HashMap<>(7);
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Chamber_Member_Type_Id, memberTypeId);
        map.put(ChamberIntents.Chamber_Member_Type, memberType);
        map.put(ChamberIntents.Chamber_Name, chamberName);
        map.put(ChamberIntents.Chamber_Logo, chamberLogo);
        map.put(ChamberIntents.Chamber_ID, chamberId);
        map.put(ChamberIntents.Chamber_Is_Details, isDetails);

        RouteManager.start("/net_vellarex_chamber/activity/ChamberApplicationFormActivity", map, ctx);
    }

    /**
     * 商会数字化 TOP
     */
    public static void goChamberDigitalzationTopActivity(Context ctx) {
        RouteManager.start("/net_vellarex_chamber/activity/ChamberDigitalzationTopActivity", ctx);
    }

    /**
     * 商会数字化 底部介绍
     */
    public static void goChamberDigitalzationExplainActivity(Context ctx, String explainImageUrl) {
        HashMap<String, Object> map = new HashMap<>(1);
        // explainImageUrl is put as given, with no emptiness check.
        map.put(ChamberIntents.Explain_Image_Url, explainImageUrl);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberDigitalzationExplainActivity", map, ctx);
    }

    /**
     * 节日海报
     */
    public static void goChamberHolidayPoster(Context ctx, String item) {
        HashMap<String, Object> map = new HashMap<>(1);
        // Here Item holds a String, while goChamberSocialOrganizationDirectoryHomeActivity puts a
        // ListDTO under the same Item key.
        map.put(ChamberIntents.Item, item);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberHolidayPosterActivity", map, ctx);
    }

    /**
     * 节日海报 H5
     */
    public static void goWebActivity(Context ctx, String webTitle, String webUrl) {
        // TextUtils.isEmpty is true for null or a zero-length string, so with webUrl null or ""
        // nothing is started and the call returns quietly; webTitle is not checked.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(ChamberIntents.Web_Title, webTitle);
        map.put(ChamberIntents.Web_Url, webUrl);
        // Despite the general method name, this always opens the ChamberHolidayPosterH5Activity
        // route.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberHolidayPosterH5Activity", map, ctx);
    }

    /**
     * 商会入驻 页面
     */
    public static void goChamberSocialOrganizationDirectoryJoinActivityV3(Context ctx, boolean isFromInviteIntroduce) {
        HashMap<String, Object> map = new HashMap<>();
        // The flag is always put, so the V3 screen gets an explicit false when reached through
        // goChamberEnterGuideActivity.
        map.put(ChamberIntents.Is_From_Invite_Introduce, isFromInviteIntroduce);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryJoinActivityV3", map, ctx);
    }

    public static void goChamberEnterBasicInformationActivity(Context ctx) {
        // Passes an empty raw HashMap instead of using the two-argument start overload.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberEnterBasicInformationActivity", new HashMap(), ctx);
    }

    public static void goChamberEnterSocialGroupsInformationActivity(Context ctx, ChamberEnterBasicInformationInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        // The ChamberEnterBasicInformationInfo object is put under Chamber_Enter_Basic_Information
        // as given.
        map.put(ChamberIntents.Chamber_Enter_Basic_Information, info);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberEnterSocialGroupsInformationActivity", map, ctx);
    }

    public static void goChamberMapOrganizationSearchActivity(Context ctx, int requestCode) {
        // Three-argument start: a requestCode but no extras map.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberMapOrganizationSearchActivity", ctx, requestCode);
    }

    public static void goChamberInviteListActivity(Context ctx) {
        // Same empty raw map form as goChamberEnterBasicInformationActivity.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberInviteListActivity", new HashMap(), ctx);
    }

    public static void goChamberInviteIntroduceActivity(Context ctx) {
        // Empty raw map again, with no extras.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberInviteIntroduceActivity", new HashMap(), ctx);
    }

    public static void goChamberActiveDetailsActivity(Context ctx, String chamberCKey, String invitingActivitiesId) {
        HashMap<String, Object> map = new HashMap<>();
        // Two string extras: the chamber key and the inviting-activities id.
        map.put(ChamberIntents.Chamber_CKey, chamberCKey);
        map.put(ChamberIntents.Inviting_Activities_Id, invitingActivitiesId);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberActiveDetailsActivity", map, ctx);
    }

    public static void goChamberInviteSearchActivity(Context ctx, boolean isInvited) {
        HashMap<String, Object> map = new HashMap<>();
        // isInvited is autoboxed into the map and always present, false included.
        map.put(ChamberIntents.Is_Invited, isInvited);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberInviteSearchActivity", map, ctx);
    }

    public static void goChamberActivityRuleActivity(Context ctx, String webTitle, String htmlContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ChamberIntents.Web_Title, webTitle);
        // The page body is sent as an HTML string under Html_Content, where goWebActivity sends a
        // URL.
        map.put(ChamberIntents.Html_Content, htmlContent);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberActivityRuleActivity", map, ctx);
    }

    public static void goChamberInviteIntroduceServiceActivity(Context ctx) {
        // No extras; two-argument start.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberInviteIntroduceServiceActivity",  ctx);
    }

    public static void goChamberVentureIntroductionActivity(Context ctx) {
        // No extras; two-argument start.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberVentureIntroductionActivity", ctx);
    }

    public static void goChamberInviteActivationSuccessActivity(Context ctx) {
        // No extras; two-argument start.
        RouteManager.start("/net_vellarex_chamber/activity/ChamberInviteActivationSuccessActivity", ctx);

    }

    public static void goJointVentureInvitationListActivity(Context context) {
        // Empty raw map form, like goChamberInviteListActivity.
        RouteManager.start("/net_vellarex_chamber/activity/JointVentureInvitationListActivity", new HashMap(), context);
    }
}
