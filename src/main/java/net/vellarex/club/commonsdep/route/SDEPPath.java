/*
 * Route path constants for the ecosystem screens, which SDEPRouteUtil passes to RouteManager.start
 * to open each activity.
 */
package net.vellarex.club.commonsdep.route;

public interface SDEPPath {
    /**
     * COMMONSDEP
     */
    String SDEPActivity = "/ysh_club_sdep/activity/SDEPActivity";
    String SDEPSearchActivity = "/ysh_club_sdep/activity/SDEPSearchActivity";
    String SDEPEcoPartnerRecruitmentActivity = "/ysh_club_sdep/activity/SDEPEcoPartnerRecruitmentActivity";
    String SDEPSpecialDetailActivity = "/ysh_club_sdep/activity/SDEPSpecialDetailActivity";

}
