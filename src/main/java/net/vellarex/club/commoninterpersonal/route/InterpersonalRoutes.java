/*
 * ARouter path strings for the interpersonal module's activities and providers. Each value must
 * equal the @Route path of its target, because ARouter finds a target by exact string match. Every
 * path starts with the segment ysh_club_interpersonal, which ARouter takes as the group by
 * default, so all of them load as one route group. Activity entries with a V2 suffix are separate
 * paths, so both versions stay reachable, each by its own constant.
 */
package net.vellarex.club.commoninterpersonal.route;

public interface InterpersonalRoutes {
    String InterpersonalAddressBookActivity = "/ysh_club_interpersonal/activity/InterpersonalAddressBookActivity";
    String InterpersonalApplyAddFriendActivity = "/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivity";
    String InterpersonalApplyAddFriendActivityV2 = "/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivityV2";
    String InterpersonalSearchFriendActivity = "/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivity";
    String InterpersonalSearchFriendActivityV2 = "/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivityV2";
    String InterpersonalNewFriendActivity = "/ysh_club_interpersonal/activity/InterpersonalNewFriendActivity";
    String InterpersonalNewFriendActivityV2 = "/ysh_club_interpersonal/activity/InterpersonalNewFriendActivityV2";
    String InterpersonalCustomTemplateActivity = "/ysh_club_interpersonal/activity/InterpersonalCustomTemplateActivity";
    String InterpersonalAddFriendActivity = "/ysh_club_interpersonal/activity/InterpersonalAddFriendActivity";
    String InterpersonalChamberActivity = "/ysh_club_interpersonal/activity/InterpersonalChamberActivity";
    String InterpersonalRecentlyAppliedActivity = "/ysh_club_interpersonal/activity/InterpersonalRecentlyAppliedActivity";
    String InterpersonalBusinessOpportunityActivity = "/ysh_club_interpersonal/activity/InterpersonalBusinessOpportunityActivity";
    String InterpersonalOpenPrivilegeActivity = "/ysh_club_interpersonal/activity/InterpersonalOpenPrivilegeActivity";
    String InterpersonalMyGuestActivity = "/ysh_club_interpersonal/activity/InterpersonalMyGuestActivity";
    String InterpersonalContractActivity = "/ysh_club_interpersonal/activity/InterpersonalContractActivity";
    /**
     * The three non-activity paths carry the names of the provider interfaces in the provider
     * package, so a provider can be reached either by this path or by its interface type.
     */
    String InterpersonalProvider = "/ysh_club_interpersonal/provider/InterpersonalProvider";
    /**
     * Its middle segment is dialog, not provider; that does not change its group, since only the
     * first segment sets the default group.
     */
    String InterpersonalQrCodeDialogProvider = "/ysh_club_interpersonal/dialog/InterpersonalQrCodeDialogProvider";
    String InterpersonalDynamicViewProvider = "/ysh_club_interpersonal/provider/InterpersonalDynamicViewProvider";
    String InterpersonalSpecifySearchActivity = "/ysh_club_interpersonal/activity/InterpersonalSpecifySearchActivity";
    String InterpersonalSearchActivity = "/ysh_club_interpersonal/activity/InterpersonalSearchActivity";
    String InterpersonalAllFriendActivity = "/ysh_club_interpersonal/activity/InterpersonalAllFriendActivity";
    String InterpersonalFromOrganizationalActivity = "/ysh_club_interpersonal/activity/InterpersonalFromOrganizationalActivity";
    String InterpersonalEnterpriseActivity = "/ysh_club_interpersonal/activity/InterpersonalEnterpriseActivity";
    String InterpersonalEnterpriseContactActivity = "/ysh_club_interpersonal/activity/InterpersonalEnterpriseContactActivity";
    String InterpersonalContactsNewMemberActivity = "/ysh_club_interpersonal/activity/InterpersonalContactsNewMemberActivity";
}
