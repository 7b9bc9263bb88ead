/*
 * Route path constants for the Fire Fly home and details screens, which FireFlyRouteUtils passes
 * to RouteManager.
 */
package net.kd.servicebossinfirefly.route;

/**
 * Fire Fly 预定义路由表
 */
public interface FireFlyRoute {
    // Fire Fly预定义路由表
    String FireFlyHomeActivity = "/kd_servicefirefly/activity/FireFlyHomeActivity";
    String FireFlyDetailsActivity = "/kd_servicefirefly/activity/FireFlyDetailsActivity";
}
