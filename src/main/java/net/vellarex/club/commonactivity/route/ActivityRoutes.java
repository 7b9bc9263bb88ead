/*
 * ARouter path constants for the activity module's screens and providers. Each value must match
 * exactly the path used where the target is registered, or navigation to it finds no route. Nearly
 * every path shares the ysh_club_activity first segment, with an activity or provider segment
 * after it. Versioned screens get their own constants, so V2 and V3 pages are routed separately
 * from the earlier ones.
 */
package net.vellarex.club.commonactivity.route;

public interface ActivityRoutes {
    /**
     * The chamber screen has an original and a V2 route; callers choose the version by which
     * constant they pass.
     */
    String ActivityChamberActivity = "/ysh_club_activity/activity/ActivityChamberActivity";
    String ActivityChamberV2Activity = "/ysh_club_activity/activity/ActivityChamberV2Activity";
    String ActivityDetailsActivity = "/ysh_club_activity/activity/ActivityDetailsActivity";
    String ActivityDetailsActivityV2 = "/ysh_club_activity/activity/ActivityDetailsActivityV2";
    /**
     * Provider routes use the provider segment instead of activity.
     */
    String ActivityProvider = "/ysh_club_activity/provider/ActivityProvider";
    String ActivityMyActivity = "/ysh_club_activity/activity/ActivityMyActivity";
    String ActivityElectronicTicketsActivity = "/ysh_club_activity/activity/ActivityElectronicTicketsActivity";
    String ActivityElectronicTicketsActivityV2 = "/ysh_club_activity/activity/ActivityElectronicTicketsActivityV2";
    String ActivityAddRealNameParticipantActivity = "/ysh_club_activity/activity/ActivityAddRealNameParticipantActivity";
    String ActivityInviteDetailsActivity = "/ysh_club_activity/activity/ActivityInviteDetailsActivity";
    String ActivityLiveClassifyActivity = "/ysh_club_activity/activity/ActivityLiveClassifyActivity";
    String ActivityTopicElectronicTicketsActivity = "/ysh_club_activity/activity/ActivityTopicElectronicTicketsActivity";
    String ActivitySeatingPlanActivity = "/ysh_club_activity/activity/ActivitySeatingPlanActivity";
    String ActivitySeatingPlanV2Activity = "/ysh_club_activity/activity/ActivitySeatingPlanV2Activity";
    String ActivityChamberViewProvider = "/ysh_club_activity/provider/ActivityChamberViewProvider";
    String ActivityWorkerTicketsActivity = "/ysh_club_activity/activity/ActivityWorkerTicketsActivity";
    String ActivityWorkerTicketsActivityV2 = "/ysh_club_activity/activity/ActivityWorkerTicketsActivityV2";
    String ActivityTicketPromotionRegisterDetailActivity = "/ysh_club_activity/activity/ActivityTicketPromotionRegisterDetailActivity";
    String ActivityTicketOrderConfirmActivity = "/ysh_club_activity/activity/ActivityTicketOrderConfirmActivity";
    String ActivityTicketPaySuccessActivity = "/ysh_club_activity/activity/ActivityTicketPaySuccessActivity";
    String ActivityTopicSearchActivity = "/ysh_club_activity/activity/ActivityTopicSearchActivity";
    String ActivityPrivacyGuidanceActivity = "/ysh_club_activity/activity/ActivityPrivacyGuidanceActivity";
    String ActivityRealNameNoticeActivity = "/ysh_club_activity/activity/ActivityRealNameNoticeActivity";

    /**
     * Promotion registration exists in V2 and V3, and only V3 has a matching detail route here.
     */
    String ActivityPromotionRegisterActivityV2 = "/ysh_club_activity/activity/ActivityPromotionRegisterActivityV2";
    String ActivityPromotionRegisterActivityV3 = "/ysh_club_activity/activity/ActivityPromotionRegisterActivityV3";
    String ActivityPromotionRegisterDetailActivityV3 = "/ysh_club_activity/activity/ActivityPromotionRegisterDetailActivityV3";

    /**
     * 新版活动页
     */
    String ActivityTabActivityV2 = "/net_vellarex_club_commonactivity/activity/ActivityTabActivityV2";
}
