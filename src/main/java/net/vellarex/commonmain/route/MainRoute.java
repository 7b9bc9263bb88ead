/*
 * Holds the route path and the full class name of the main activity.
 */
package net.vellarex.commonmain.route;

public interface MainRoute {
    /** MainActivity */
    String MainActivity = "/ysh_club_main/activity/MainActivity";
    String MainActivity_Class = "net.vellarex.club.main.activity.MainActivity";
}
