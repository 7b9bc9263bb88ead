/*
 * Route path strings for the start and guide screens.
 */
package net.vellarex.club.commonstart.route;

public interface StartRoutes {
    //app 启动页
    String StartActivity = "/ysh_club_start/activity/StartActivity";
    //app 引导页
    String GuideActivity = "/ysh_club_start/activity/GuideActivity";
}
