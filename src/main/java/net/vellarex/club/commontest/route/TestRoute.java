/*
 * Holds the route path of the theme test screen.
 */
package net.vellarex.club.commontest.route;

public interface TestRoute {
    String ThemeTestActivity = "/ysh_club_test/activity/ThemeTestActivity";
}
