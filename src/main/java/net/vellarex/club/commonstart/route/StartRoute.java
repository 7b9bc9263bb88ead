/*
 * Holds the route path of the start screen, which uses the /ysh_club_start/ prefix.
 */
package net.vellarex.club.commonstart.route;

public interface StartRoute {

    /**
     * 启动页面
     */
    String StartActivity = "/ysh_club_start/activity/StartActivity";

}
