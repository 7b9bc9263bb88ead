/*
 * Central table of route path strings in the form ARouter uses, for opening chamber screens and
 * looking up chamber services by path. Every path has the form /net_vellarex_chamber/activity/Name
 * or /net_vellarex_chamber/provider/Name. All paths therefore share one first segment, which
 * ARouter treats as the route group. A path resolves only when the same string is registered on
 * its target, so editing a constant means editing that registration too. As interface fields these
 * are public, static and final even without the modifiers.
 */
package net.vellarex.commonchamber.route;

public interface ChamberRoutes {
    /**
     * Screen routes start here; a caller passes one of these strings to the router, which finds
     * the activity registered under it and opens it.
     */
    public static final String ChamberHomeActivity = "/net_vellarex_chamber/activity/ChamberHomeActivity";
    public static final String ChamberApplicationFormActivity = "/net_vellarex_chamber/activity/ChamberApplicationFormActivity";
    public static final String AboutChamberActivity = "/net_vellarex_chamber/activity/AboutChamberActivity";
    /**
     * The social organization directory has list, search, home and join screens, each under its
     * own path.
     */
    public static final String ChamberSocialOrganizationDirectoryActivity = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryActivity";
    public static final String ChamberSocialOrganizationDirectorySearchActivity = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectorySearchActivity";
    public static final String ChamberSocialOrganizationDirectoryHomeActivity = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryHomeActivity";
    public static final String ChamberSocialOrganizationDirectoryJoinActivity = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryJoinActivity";
    /**
     * V2 and V3 are strings separate from the base join route, so each resolves to whatever screen
     * is registered under it; callers pick the version by the constant they use.
     */
    public static final String ChamberSocialOrganizationDirectoryJoinActivityV2 = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryJoinActivityV2";
    public static final String ChamberSocialOrganizationDirectoryJoinActivityV3 = "/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryJoinActivityV3";
    public static final String ChamberMapOrganizationSearchActivity = "/net_vellarex_chamber/activity/ChamberMapOrganizationSearchActivity";
    public static final String ChamberOrganizationMapActivity = "/net_vellarex_chamber/activity/ChamberOrganizationMapActivity";
    public static final String ChamberSearchActivity = "/net_vellarex_chamber/activity/RightsCreditScoreActivity";
    public static final String MyJoinSocialOrganizationListActivity = "/net_vellarex_chamber/activity/MyJoinSocialOrganizationListActivity";
    public static final String ContactUsActivity = "/net_vellarex_chamber/activity/ContactUsActivity";
    public static final String MemberInfoEditActivity = "/net_vellarex_chamber/activity/MemberInfoEditActivity";
    public static final String ChamberCooperationActivity = "/net_vellarex_chamber/activity/ChamberCooperationActivity";
    public static final String ChamberLeadershipProfileActivity = "/net_vellarex_chamber/activity/ChamberLeadershipProfileActivity";
    public static final String ChamberLeadershipStyleActivity = "/net_vellarex_chamber/activity/ChamberLeadershipStyleActivity";
    /**
     * Chamber entry routes: entry, guide, basic information and social-groups information, each a
     * separate path.
     */
    public static final String ChamberEnterActivity = "/net_vellarex_chamber/activity/ChamberEnterActivity";
    public static final String ChamberEnterGuideActivity = "/net_vellarex_chamber/activity/ChamberEnterGuideActivity";
    public static final String ChamberEnterBasicInformationActivity = "/net_vellarex_chamber/activity/ChamberEnterBasicInformationActivity";
    public static final String ChamberEnterSocialGroupsInformationActivity = "/net_vellarex_chamber/activity/ChamberEnterSocialGroupsInformationActivity";
    public static final String ChamberDigitalzationExplainActivity = "/net_vellarex_chamber/activity/ChamberDigitalzationExplainActivity";
    public static final String ChamberDigitalzationTopActivity = "/net_vellarex_chamber/activity/ChamberDigitalzationTopActivity";
    public static final String ChamberHonorActivity = "/net_vellarex_chamber/activity/ChamberHonorActivity";
    public static final String ChamberMyChamberActivity = "/net_vellarex_chamber/activity/ChamberMyChamberActivity";
    /**
     * Applying for a chamber has its own route, apart from ApplySocialOrganizationActivity at the
     * end of this list.
     */
    public static final String ApplyForChamberActivity = "/net_vellarex_chamber/activity/ApplyForChamberActivity";
    public static final String ChamberMemberSettleActivity = "/net_vellarex_chamber/activity/ChamberMemberSettleActivity";
    public static final String ChamberMemberJoinRecordActivity = "/net_vellarex_chamber/activity/ChamberMemberJoinRecordActivity";
    /**
     * Invite routes: introduction, search, list, service introduction and activation success, each
     * opened separately.
     */
    public static final String ChamberInviteIntroduceActivity = "/net_vellarex_chamber/activity/ChamberInviteIntroduceActivity";
    public static final String ChamberInviteSearchActivity = "/net_vellarex_chamber/activity/ChamberInviteSearchActivity";
    public static final String ChamberInviteListActivity = "/net_vellarex_chamber/activity/ChamberInviteListActivity";
    public static final String ChamberInviteIntroduceServiceActivity = "/net_vellarex_chamber/activity/ChamberInviteIntroduceServiceActivity";
    public static final String ChamberInviteActivationSuccessActivity = "/net_vellarex_chamber/activity/ChamberInviteActivationSuccessActivity";
    public static final String ChamberYunShangCardActivity = "/net_vellarex_chamber/activity/ChamberYunShangCardActivity";
    public static final String ChamberVentureIntroductionActivity = "/net_vellarex_chamber/activity/ChamberVentureIntroductionActivity";
    public static final String JointVentureInvitationListActivity = "/net_vellarex_chamber/activity/JointVentureInvitationListActivity";
    public static final String ChamberActiveDetailsActivity = "/net_vellarex_chamber/activity/ChamberActiveDetailsActivity";
    public static final String ChamberActivityRuleActivity = "/net_vellarex_chamber/activity/ChamberActivityRuleActivity";
    /**
     * The holiday poster has a native route and an H5 route; they are distinct paths, each needing
     * its own registration.
     */
    public static final String ChamberHolidayPosterActivity = "/net_vellarex_chamber/activity/ChamberHolidayPosterActivity";
    public static final String ChamberHolidayPosterH5Activity = "/net_vellarex_chamber/activity/ChamberHolidayPosterH5Activity";
    public static final String ApplySocialOrganizationActivity = "/net_vellarex_chamber/activity/ApplySocialOrganizationActivity";

    /**
     * Service routes, each named after one provider contract (IChamberGridMixViewProvider,
     * IChamberListViewProvider, IChamberPostDialogProvider, IChamberProvider). A lookup by path
     * returns the implementation registered there, which the caller casts to that contract.
     */
    public static final String ChamberGridMixViewProvider = "/net_vellarex_chamber/provider/ChamberGridMixViewProvider";
    public static final String ChamberListViewProvider = "/net_vellarex_chamber/provider/ChamberListViewProvider";
    public static final String ChamberPostDialogProvider = "/net_vellarex_chamber/provider/ChamberPostDialogProvider";
    public static final String ChamberProvider = "/net_vellarex_chamber/provider/ChamberProvider";
}
