/*
 * Turns each activity and investment-registration screen into a router call: every method packs
 * its arguments into a HashMap keyed by constants from ActivityIntents or InvestmentIntent and
 * passes the map, a fixed path and the context to RouteManager.start. The legacy detail-page entry
 * points, goActivityDetailsActivity and goActivityDetails, start the route from the callback given
 * to LoginUtils.goLoginPage, while every other method starts it at once. Overloads that take a
 * requestCode use the four-argument start, and the screens without extras use the two-argument
 * start with no map. The class keeps no state between calls.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;

/**
 * 说明:活动页面
 */
public class ActivityRouteUtil {

    /**
     * 方法说明:跳转公开课之活动详情页面
     */
    public static void goActivityDetailsActivity(Context context, String activityId, boolean isv2) {
        // The route is started only from inside the callback handed to LoginUtils.goLoginPage, and
        // the isLogin value the callback receives is never read, so whether navigation happens
        // depends entirely on when goLoginPage invokes the callback.
        LoginUtils.goLoginPage(context, isLogin->{
            // isv2 chooses the target page: true delegates to goActivityDetailsActivityV2, which
            // is not login-wrapped itself but runs inside this callback; false opens the older
            // ActivityDetailsActivity with only the activity id.
            if (isv2){
                goActivityDetailsActivityV2(context, activityId);
            }else {
                // A capacity of 1 matches the single entry put into the map.
                HashMap<String,Object> parameter = new HashMap<>(1);
                parameter.put(ActivityIntents.Activity_ID,activityId);
                RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivity",parameter,context);
            }
        });
    }

    /**
     * 方法说明:跳转公开课之活动详情页面
     */
    public static void goActivityDetailsActivity(Context context, String activityId) {
        // This overload has the same login wrapping as the isv2 overload, but it always opens the
        // older page with the id as its only extra.
        LoginUtils.goLoginPage(context, isLogin->{
            HashMap<String,Object> parameter = new HashMap<>(1);
            parameter.put(ActivityIntents.Activity_ID,activityId);
            RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivity",parameter,context);
        });
    }

    /**
     * 方法说明:跳转公开课之活动详情页面
     */
    public static void goActivityDetailsActivity(Context context, String activityId, String signInType) {
        LoginUtils.goLoginPage(context, isLogin->{
            // Activity_Sign_In is hard-coded to true here, so calling this overload always opens
            // the page in sign-in mode, and signInType carries the kind of sign-in.
            HashMap<String,Object> parameter = new HashMap<>(3);
            parameter.put(ActivityIntents.Activity_ID,activityId);
            parameter.put(ActivityIntents.Activity_Sign_In_Type,signInType);
            parameter.put(ActivityIntents.Activity_Sign_In,true);
            RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivity",parameter,context);
        });
    }

    /**
     * 方法说明:跳转公开课之活动详情页面
     */
    public static void goActivityDetailsActivity(Context context, String activityId, int requestCode) {
        // An int third argument selects this overload and a String selects the signInType one, and
        // requestCode goes through to the four-argument start.
        LoginUtils.goLoginPage(context, isLogin->{
            HashMap<String,Object> parameter = new HashMap<>(1);
            parameter.put(ActivityIntents.Activity_ID,activityId);
            RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivity",parameter,context,requestCode);
        });
    }

    /**
     * 方法说明:跳转公开课之活动详情页面
     */
    public static void goActivityDetails(Context context, String activityId, String themeId, boolean isv2) {
        // The V2 branch calls the (Context, String, String) V2 overload, so themeId is sent as
        // Theme_Id on both branches.
        LoginUtils.goLoginPage(context, isLogin->{
            if (isv2){
                goActivityDetailsActivityV2(context, activityId, themeId);
            }else {
                HashMap<String,Object> parameter = new HashMap<>(2);
                parameter.put(ActivityIntents.Activity_ID,activityId);
                parameter.put(ActivityIntents.Theme_Id,themeId);
                RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivity",parameter,context);
            }
        });
    }


    /**
     * 方法说明:跳转商会活动主页
     */
    public static void goToActivityChamberActivity(Context context, String chamberKey) {
        // This route skips the login wrapper and sends only the chamber key.
        HashMap<String,Object> parameter = new HashMap<>(1);
        parameter.put(ActivityIntents.Activity_Chamber_CKey,chamberKey);
        RouteManager.start("/ysh_club_activity/activity/ActivityChamberActivity",parameter,context);
    }

    /**
     * 方法说明:跳转商会活动主页
     */
    public static void goToActivityChamberActivity(Context context, String chamberKey, String chamberName, String chamberLogo) {
        // This overload opens the same route as the one-key overload and differs only in the two
        // extra entries for name and logo.
        HashMap<String,Object> parameter = new HashMap<>(3);
        parameter.put(ActivityIntents.Activity_Chamber_CKey,chamberKey);
        parameter.put(ActivityIntents.Activity_Chamber_Name,chamberName);
        parameter.put(ActivityIntents.Activity_Chamber_Logo,chamberLogo);
        RouteManager.start("/ysh_club_activity/activity/ActivityChamberActivity",parameter,context);
    }

    /**
     * 方法说明:跳转活动V2
     */
    public static void goToActivityTabV2(Context context, String index) {
        // index is a String and goes into the map as it is, under Index.
        HashMap<String,Object> parameter = new HashMap<>(1);
        parameter.put(ActivityIntents.Index,index);
        RouteManager.start("/net_vellarex_club_commonactivity/activity/ActivityTabActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转活动V2
     */
    public static void goToActivityTabV2(Context context, String index, String liveSliceId) {
        HashMap<String,Object> parameter = new HashMap<>(1);
        parameter.put(ActivityIntents.Index,index);
        // This overload adds Live_Slice_Id to the Index extra and opens the same V2 tab route.
        parameter.put(ActivityIntents.Live_Slice_Id,liveSliceId);
        RouteManager.start("/net_vellarex_club_commonactivity/activity/ActivityTabActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转商会活动主页
     */
    public static void goToActivityChamberV2Activity(Context context, String chamberKey, String chamberName, String chamberLogo) {
        // It uses the same three keys as the four-argument goToActivityChamberActivity, but the
        // path points at ActivityChamberV2Activity.
        HashMap<String,Object> parameter = new HashMap<>(3);
        parameter.put(ActivityIntents.Activity_Chamber_CKey,chamberKey);
        parameter.put(ActivityIntents.Activity_Chamber_Name,chamberName);
        parameter.put(ActivityIntents.Activity_Chamber_Logo,chamberLogo);
        RouteManager.start("/ysh_club_activity/activity/ActivityChamberV2Activity",parameter,context);
    }


    /**
     * 方法说明:跳转公开详细标签分类
     */
    public static void goToActivityLiveClassifyActivity(Context context, String classifyId, String classifyTitle) {
        // The classify id and title travel together as the only two extras.
        HashMap<String,Object> parameter = new HashMap<>(2);
        parameter.put(ActivityIntents.Activity_Classify_ID,classifyId);
        parameter.put(ActivityIntents.Activity_Classify_Title,classifyTitle);
        RouteManager.start("/ysh_club_activity/activity/ActivityLiveClassifyActivity",parameter,context);
    }



    /**
     * 方法说明:跳转招商报名
     */
    public static void goToActivityPromotionRegisterActivityV2(Context context, boolean isDetails, boolean isActivity, boolean isReplaceApply, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, boolean isProvisionalRegistration, Integer requestCode) {
        // item is put into the map as the same object reference, and requestCode is a boxed
        // Integer here, unlike the int used by some other overloads.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Replace_Apply,isReplaceApply);
        parameter.put(InvestmentIntent.Is_Provisional_Registration,isProvisionalRegistration);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterActivityV2",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转招商报名
     */
    public static void goToActivityPromotionRegisterActivityV2(Context context, boolean isDetails, boolean isActivity, boolean isReplaceApply, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, String themeId, Integer requestCode) {
        // This differs from the previous overload only by sending Theme_Id instead of
        // Is_Provisional_Registration; because the seventh parameter is boolean in one overload
        // and String in the other, a literal null in that position can only resolve to this one.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Replace_Apply,isReplaceApply);
        parameter.put(InvestmentIntent.Theme_Id,themeId);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterActivityV2",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转招商报名
     */
    public static void goToActivityPromotionRegisterActivityV3(Context context, boolean isDetails, boolean isActivity, boolean isReplaceApply, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, boolean isProvisionalRegistration, Integer requestCode) {
        // It uses the same six keys as the first V2 registration overload, but the route is the V3
        // page.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Replace_Apply,isReplaceApply);
        parameter.put(InvestmentIntent.Is_Provisional_Registration,isProvisionalRegistration);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterActivityV3",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转招商报名
     */
    public static void goToActivityPromotionRegisterActivityV3(Context context, boolean isDetails, boolean isActivity, boolean isReplaceApply, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, String themeId, boolean isActivityApplyReject, String activityApplyId, Integer requestCode) {
        // This adds the rejection flag and the apply id to the themed V3 set, giving eight entries
        // in total.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Replace_Apply,isReplaceApply);
        parameter.put(InvestmentIntent.Theme_Id,themeId);
        parameter.put(InvestmentIntent.Activity_Apply_Reject,isActivityApplyReject);
        parameter.put(InvestmentIntent.Activity_Apply_Id,activityApplyId);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterActivityV3",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转招商报名
     */
    public static void goToActivityPromotionRegisterActivityV3(Context context, boolean isDetails, boolean isActivity, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, boolean isProvisionalRegistration, Integer requestCode) {
        // There is no isReplaceApply parameter, so Is_Replace_Apply is left out of the map
        // entirely instead of being sent as false.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Provisional_Registration,isProvisionalRegistration);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterActivityV3",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转活动详情页面V2
     */
    public static void goActivityDetailsActivityV2(Context context, String activityId) {
        // Unlike the legacy detail methods, the V2 detail routes start directly without going
        // through LoginUtils.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转活动详情页面V2
     */
    public static void goActivityDetailsActivityV2Preview(Context context, String activityId, boolean activityPreview) {
        // This is the same route as the plain V2 detail with an added Activity_Preview flag.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Preview,activityPreview);
        RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转活动详情页面V2
     */
    public static void goActivityDetailsActivityV2(Context context, String activityId, boolean signIn, String signInType) {
        // Unlike the legacy signInType overload, which forces Activity_Sign_In to true, here the
        // caller supplies the flag.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Sign_In,signIn);
        parameter.put(ActivityIntents.Activity_Sign_In_Type,signInType);
        RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转活动详情页面V2
     */
    public static void goActivityDetailsActivityV2(Context context, String activityId, Integer requestCode) {
        // Both this overload and the themeId overload accept (Context, String, null), so a literal
        // null third argument is ambiguous and will not compile without a cast.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivityV2",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转活动详情页面V2
     */
    public static void goActivityDetailsActivityV2(Context context, String activityId, String themeId) {
        // Theme_Id is the only extra beyond the id, and this is the target of the V2 branch in
        // goActivityDetails.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Theme_Id,themeId);
        RouteManager.start("/ysh_club_activity/activity/ActivityDetailsActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转座位安排
     */
    public static void goActivitySeatingPlanActivity(Context context, String activityId, String signIn) {
        // signIn is a String here, placed under the same Activity_Sign_In key.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Sign_In,signIn);
        RouteManager.start("/ysh_club_activity/activity/ActivitySeatingPlanActivity",parameter,context);
    }

    /**
     * 方法说明:跳转座位安排
     */
    public static void goActivitySeatingPlanV2Activity(Context context, String activityId, String signIn) {
        // It carries the same two extras as the seating plan method above, sent to the V2 seating
        // route.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Sign_In,signIn);
        RouteManager.start("/ysh_club_activity/activity/ActivitySeatingPlanV2Activity",parameter,context);
    }

    /**
     * 方法说明:跳转招商报名说明
     */
    public static void goToActivityPromotionRegisterDetailActivityV3(Context context, boolean isDetails, boolean isActivity, boolean isReplaceApply, ChamberInvestmentPromotionActivitiesInfo.ListDTO item, String inviteInvestmentActivityId, String themeId, boolean isActivityApplyReject, String activityApplyId, Integer requestCode) {
        // It puts the same eight entries as the ten-argument V3 registration, and only the path
        // differs.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Is_Details,isDetails);
        parameter.put(InvestmentIntent.Item,item);
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,inviteInvestmentActivityId);
        parameter.put(InvestmentIntent.Is_Activity,isActivity);
        parameter.put(InvestmentIntent.Is_Replace_Apply,isReplaceApply);
        parameter.put(InvestmentIntent.Theme_Id,themeId);
        parameter.put(InvestmentIntent.Activity_Apply_Reject,isActivityApplyReject);
        parameter.put(InvestmentIntent.Activity_Apply_Id,activityApplyId);
        RouteManager.start("/ysh_club_activity/activity/ActivityPromotionRegisterDetailActivityV3",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转隐私说明页面
     */
    public static void goActivityPrivacyGuidanceActivity(Context context, String privacyTips, String chamberCKey, String chamberName, String chamberId) {
        // chamberId goes under Chamber_Id and chamberCKey under Activity_Chamber_CKey, two
        // distinct keys.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_Privacy_Tips,privacyTips);
        parameter.put(ActivityIntents.Activity_Chamber_CKey,chamberCKey);
        parameter.put(ActivityIntents.Activity_Chamber_Name,chamberName);
        parameter.put(ActivityIntents.Chamber_Id,chamberId);
        RouteManager.start("/ysh_club_activity/activity/ActivityPrivacyGuidanceActivity",parameter,context);
    }


    /**
     * 方法说明:跳转电子门票
     */
    public static void goActivityElectronicTicketsActivity(Context context, String activityId, String activityApplyId) {
        // The activity id and the apply id together identify the ticket being shown.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Apply_Id,activityApplyId);
        RouteManager.start("/ysh_club_activity/activity/ActivityElectronicTicketsActivity",parameter,context);
    }

    /**
     * 方法说明:跳转工作人员电子门票
     */
    public static void goActivityWorkerTicketsActivity(Context context, String activityId, String activityApplyId) {
        // It uses the same two extras as the electronic ticket method, sent to the worker ticket
        // route.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Apply_Id,activityApplyId);
        RouteManager.start("/ysh_club_activity/activity/ActivityWorkerTicketsActivity",parameter,context);
    }

    /**
     * 方法说明:跳转邀约详情
     */
    public static void goActivityInviteDetailsActivity(Context context, String activityId, String invitingId) {
        // invitingId is sent under Inviting_Id next to the activity id.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Inviting_Id,invitingId);
        RouteManager.start("/ysh_club_activity/activity/ActivityInviteDetailsActivity",parameter,context);
    }


    /**
     * 方法说明:跳转我的活动
     */
    public static void goActivityMy(Context context) {
        // This method and the three below it pass no extras, so they use the start overload that
        // takes only path and context.
        RouteManager.start("/ysh_club_activity/activity/ActivityMyActivity",context);
    }

    /**
     * 方法说明:跳转主题搜索
     */
    public static void goActivityTopicSearch(Context context) {
        RouteManager.start("/ysh_club_activity/activity/ActivityTopicSearchActivity",context);
    }

    /**
     * 方法说明:电子门票详情页
     */
    public static void goActivityTopicElectronicTickets(Context context) {
        RouteManager.start("/ysh_club_activity/activity/ActivityTopicElectronicTicketsActivity",context);
    }

    /**
     * 方法说明:实名说明页面
     */
    public static void goActivityRealNameNoticeActivity(Context context) {
        RouteManager.start("/ysh_club_activity/activity/ActivityRealNameNoticeActivity",context);
    }

    /**
     * 方法说明:跳转添加实名数据
     */
    public static void goActivityAddRealNameParticipantActivity(Context context, ActivityRealNameParticipantInfo participantInfo, int requestCode) {
        // participantInfo is put as the sole extra, and the int requestCode is passed through.
        HashMap<String,Object> parameter = new HashMap<>(1);
        parameter.put(ActivityIntents.Read_Name_Participant_Info,participantInfo);
        RouteManager.start("/ysh_club_activity/activity/ActivityAddRealNameParticipantActivity",parameter,context,requestCode);
    }

    /**
     * 方法说明:跳转门票订单确认页面
     */
    public static void goActivityTicketOrderConfirmActivity(Context context, String activityId, List<ActivityRealNameParticipantInfo> participantList, boolean isProvisionalRegistration, String batchId, int requestCode) {
        // Is_Provisional_Registration comes from InvestmentIntent while the other keys come from
        // ActivityIntents, so the receiving screen has to read that flag under the
        // InvestmentIntent key.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Read_Name_Participant_List,participantList);
        parameter.put(InvestmentIntent.Is_Provisional_Registration,isProvisionalRegistration);
        parameter.put(ActivityIntents.Activity_Ticket_BatchId,batchId);
        RouteManager.start("/ysh_club_activity/activity/ActivityTicketOrderConfirmActivity",parameter,context,requestCode);
    }


    /**
     * 方法说明:跳转门票支付成功页面
     */
    public static void goActivityTicketPaySuccessActivity(Context context, String key, List<String> keyList) {
        // key is placed under Activity_ID and keyList under Phone_List, the same pair of keys the
        // V2 electronic ticket method uses for its activity id and ticket ids.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,key);
        parameter.put(ActivityIntents.Phone_List,keyList);
        RouteManager.start("/ysh_club_activity/activity/ActivityTicketPaySuccessActivity",parameter,context);
    }

    /**
     * 方法说明:跳转电子门票页面
     */
    public static void goActivityElectronicTicketsActivityV2(Context context, String activityId, List<String> ticketIds) {
        // ticketIds is sent under the Phone_List key.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Phone_List,ticketIds);
        RouteManager.start("/ysh_club_activity/activity/ActivityElectronicTicketsActivityV2",parameter,context);
    }

    /**
     * 方法说明:跳转工作人员电子门票
     */
    public static void goActivityWorkerTicketsActivityV2(Context context, String ticketId, String activityId, String activityApplyId) {
        // Ticket_Id is added to the activity and apply ids used by the first worker ticket method.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(ActivityIntents.Ticket_Id,ticketId);
        parameter.put(ActivityIntents.Activity_ID,activityId);
        parameter.put(ActivityIntents.Activity_Apply_Id,activityApplyId);
        RouteManager.start("/ysh_club_activity/activity/ActivityWorkerTicketsActivityV2",parameter,context);
    }


    /**
     * 方法说明:跳转门票报名详情
     */
    public static void goToActivityTicketPromotionRegisterDetailActivity(Context context, String key) {
        // The single key goes under InvestmentIntent.Invite_Investment_Activity_Id.
        HashMap<String,Object> parameter = new HashMap<>();
        parameter.put(InvestmentIntent.Invite_Investment_Activity_Id,key);
        RouteManager.start("/ysh_club_activity/activity/ActivityTicketPromotionRegisterDetailActivity",parameter,context);
    }
}
