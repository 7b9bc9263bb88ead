/*
 * Route paths for the common web and H5 screens, passed to RouteManager.start by WebRouteUtil.
 */
package net.vellarex.club.commonweb.route;

public interface WebRoutes {

    /**
     * 通用Web
     */
    String CommonWebActivity = "/net_vellarex_web/activity/CommonWebActivity";

    /**
     * 通用H5
     */
    String CommonH5Activity = "/net_vellarex_web/activity/CommonH5Activity";
}
