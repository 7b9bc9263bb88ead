/*
 * Holds the route path strings that UserRouteUtil hands to RouteManager to open the user screens.
 */
package net.vellarex.club.commonuser.route;

public interface UserPath {

    String EditInfoActivity = "/net_vellarex_user/activity/EditInfoActivity";
    String TextDetailsActivity = "/net_vellarex_user/activity/TextDetailsActivity";
    /**
     * goPersonalDetailsActivity and goUserInfoActivity both target this path; only the second
     * passes a request code.
     */
    String PersonalDetailsActivity = "/net_vellarex_user/activity/PersonalDetailsActivity";
    String UserGuestActivity = "/net_vellarex_user/activity/UserGuestActivity";
    String UserIdentityActivity = "/net_vellarex_user/activity/UserIdentityActivity";
    String PersonalHomePageActivity = "/net_vellarex_user/activity/PersonalHomePageActivity";
}
