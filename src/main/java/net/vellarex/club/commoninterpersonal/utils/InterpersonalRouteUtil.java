/*
 * Static route helpers: each builds the path string of one interpersonal screen, may fill a
 * HashMap of Serializable extras keyed by InterpersonalIntents constants, and passes both with the
 * caller's Context to RouteManager.start. Overloads that take a requestCode pass it as the last
 * argument, and the rest use the shorter start overloads. No state is kept, so the methods can be
 * called in any order by any caller holding a Context.
 */
package net.vellarex.club.commoninterpersonal.utils;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;

/**
 * des: 路由跳转方法整理
 */
public class InterpersonalRouteUtil {
    /**
     * 跳转新朋友
     * @param context
     */
    public static void goInterpersonalNewFriendActivity(Context context){
        // Takes only a path, so the target gets no extras, and a typo in this string is not caught
        // at compile time.
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalNewFriendActivity",  context);
    }


    /**
     *跳转添加新朋友
     * @param context
     */
    public static void goInterpersonalAddFriendActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalAddFriendActivity",  context);
    }

    /**
     *跳转搜索新朋友
     * @param context
     */
    public static void goInterpersonalSearchFriendActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivity",  context);
    }

    /**
     *跳转申请添加新朋友
     * @param context
     */
    public static void goInterpersonalApplyAddFriendActivity(Context context, String sendFriendMessageType,String userId,String userName,String userAvatar,String userPhone, int requestCode){
        // Five extras go in, so a capacity of 5 is enough. HashMap accepts null values, so a null
        // argument is still put under its key.
        HashMap<String, Serializable> params = new HashMap<>(5);
        params.put(InterpersonalIntents.User_Id,userId);
        params.put(InterpersonalIntents.Send_Friend_Message_Type,sendFriendMessageType);
        params.put(InterpersonalIntents.User_Name,userName);
        params.put(InterpersonalIntents.User_Avatar,userAvatar);
        params.put(InterpersonalIntents.User_Phone,userPhone);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivity", params, context, requestCode);
    }

    /**
     *跳转申请添加新朋友
     * @param context
     */
    public static void goInterpersonalApplyAddFriendActivity(Context context, String userId, int requestCode){
        // In this short overload only the user id is sent and the message type is fixed to "0".
        // The name, avatar and phone keys are left out entirely, so use the five-string overload
        // above when the target needs them.
        HashMap<String, Serializable> params = new HashMap<>(2);
        params.put(InterpersonalIntents.User_Id,userId);
        params.put(InterpersonalIntents.Send_Friend_Message_Type,"0");
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivity", params, context, requestCode);
    }

    /**
     *跳转通讯录列表
     * @param context
     */
    public static void goInterpersonalAddressBookActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalAddressBookActivity",  context);
    }

    /**
     *跳转协商会首页
     * @param context
     */
    public static void goInterpersonalChamber(Context context,InterpersonalInfo interpersonalInfo){
        HashMap<String, Serializable> params = new HashMap<>(1);
        // Putting InterpersonalInfo into a HashMap<String, Serializable> compiles only because the
        // bean is Serializable, and the object travels as the single Item extra.
        params.put(InterpersonalIntents.Item,interpersonalInfo);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalChamberActivity", params, context);
    }

    /**
     *跳转企业列表首页
     * @param context
     */
    public static void goInterpersonalEnterprise(Context context,InterpersonalInfo interpersonalInfo){
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.Item,interpersonalInfo);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalEnterpriseActivity", params, context);
    }
    /**
     *跳转企业联系人首页
     * @param context
     */
    public static void goInterpersonalEnterpriseContact(Context context, InterpersonalInfo.UserIdentityVOSDTO item) {
        // This uses the same Item key as the chamber and enterprise helpers, but the value is the
        // nested UserIdentityVOSDTO, so Item on this route holds that type, not InterpersonalInfo.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.Item,item);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalEnterpriseContactActivity", params, context);
    }

    /**
     *跳转搜索
     * @param context
     */
    public static void goInterpersonalSearchActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalSearchActivity",  context);
    }

    /**
     *跳转搜索
     * @param context
     * @param contactType
     */
    public static void goInterpersonalSpecifySearchActivity(Context context,String contactType){
        // contactType is passed through unchecked, and a null value is still stored under
        // ContactType.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.ContactType,contactType);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalSpecifySearchActivity", params,  context);
    }


    /**
     *跳转自定义相关模板界面
     * @param context
     */
    public static void gotoInterpersonalCustomTemplateActivity(Context context, int requestCode) {
        // This helper sends no extras but does pass requestCode, using the three-argument start
        // overload.
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalCustomTemplateActivity",  context, requestCode);
    }

    /**
     *跳转商机主页
     * @param context
     */
    public static void goInterpersonalBusinessOpportunity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalBusinessOpportunityActivity",  context);
    }

    /**
     *跳转新会员主页
     * @param context
     */
    public static void goInterpersonalContactsNewMember(Context context, String cKey) {
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.CKey,cKey);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalContactsNewMemberActivity", params,  context);
    }

    /**
     *跳转全部好友
     * @param context
     */
    public static void goInterpersonalAllFriendActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalAllFriendActivity",  context);
    }

    /**
     *跳转新的朋友
     * @param context
     */
    public static void goInterpersonalNewFriendActivityV2(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalNewFriendActivityV2",  context);
    }

    /**
     *跳转商机推荐/申请
     * @param context
     */
    public static void goInterpersonalRecentlyAppliedActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalRecentlyAppliedActivity",  context);
    }

    /**
     *跳转我的来访
     * @param context
     */
    public static void goInterpersonalMyGuestActivity(Context context){
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalMyGuestActivity",  context);
    }

    /**
     *跳转申请好友
     * @param userId
     * @param context
     */
    public static void goInterpersonalApplyAddFriendActivityV2(Context context,String userId, int requestCode) {
        // Only User_Id is passed and Is_Supply_Demand is not set, so this overload differs from
        // the boolean one below both in its extras and in sending a requestCode.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.User_Id,userId);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivityV2", params, context,requestCode);
    }

    /**
     *跳转申请好友
     * @param userId
     * @param context
     */
    public static void goInterpersonalApplyAddFriendActivityV2(Context context, String userId, boolean supplyDemand) {
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.User_Id,userId);
        // supplyDemand is autoboxed to Boolean, which is Serializable, and this overload starts
        // the route without a requestCode.
        params.put(InterpersonalIntents.Is_Supply_Demand,supplyDemand);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivityV2", params, context);
    }


    /**
     * 搜索好友页面
     * @param context
     * @param isFriend true 我的好友查询   false 协会成员查询
     * @param skinPattern
     */
    public static void goInterpersonalSearchFriendActivityV2(Context context,boolean isFriend,int skinPattern) {
        // The map is sized for one entry but receives two; HashMap grows as needed, so the size is
        // only a hint.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.Is_Friend,isFriend);
        // This key is a string literal rather than an InterpersonalIntents constant, so it has to
        // be kept in step by hand with whatever reads it. skinPattern is autoboxed to Integer.
        params.put("Skin_Pattern",skinPattern);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivityV2", params, context);
    }

    /**
     *跳转定向发送界面
     * @param context
     */
    public static void goInterpersonalFromOrganizationalActivity(Context context,String cKey,String chamber_Name, boolean isFromOrganizational,int requestCode) {
        // Three extras go into a map sized 1: cKey, chamber name and the boolean flag, all sent
        // together with requestCode.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.CKey,cKey);
        params.put(InterpersonalIntents.Chamber_Name,chamber_Name);
        params.put(InterpersonalIntents.Is_From_Organizational,isFromOrganizational);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalFromOrganizationalActivity", params, context,requestCode);
    }

    /**
     * 跳转开通特权页面
     * @param context
     * @param isFrom 是否是来自我的（true：来自——我的界面   false：来自人脉）
     * @param userId 谁的详情的特权页面
     */
    public static void goInterpersonalOpenPrivilegeActivity(Context context, boolean isFrom,String userId) {
        HashMap<String, Serializable> params = new HashMap<>(2);
        // Maps the boolean to the source code string: true gives "1" and false gives "2", the same
        // values the String overload below accepts directly.
        if(isFrom){
            params.put(InterpersonalIntents.From,"1");
        }else{
            params.put(InterpersonalIntents.From,"2");
        }
        params.put(InterpersonalIntents.User_Id,userId);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalOpenPrivilegeActivity", params, context);
    }

    /**
     * 直接跳转开通特权页面
     * @param context
     * @param from 来源（"1"：来自——我的界面   "2"：来自人脉）
     * @param userId 谁的详情的特权页面
     */
    public static void goInterpersonalOpenPrivilegeActivity(Context context, String from,String userId) {
        HashMap<String, Serializable> params = new HashMap<>(2);
        // from is stored as given, with no check that it is "1" or "2", so any other value reaches
        // the target unchanged.
        params.put(InterpersonalIntents.From,from);
        params.put(InterpersonalIntents.User_Id,userId);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalOpenPrivilegeActivity", params, context);
    }

    /**
     *跳转合约页面
     * @param context
     */
    public static void goInterpersonalContractActivity(Context context,String userId) {
        // userId is the only extra and nothing here validates it, so an empty or null id is passed
        // on as is.
        HashMap<String, Serializable> params = new HashMap<>(1);
        params.put(InterpersonalIntents.User_Id,userId);
        RouteManager.start("/ysh_club_interpersonal/activity/InterpersonalContractActivity", params, context);
    }
}
