/*
 * Router path constants: one for the map provider service and two for map-related activity
 * screens.
 */
package net.belretia.commonmap.route;

public interface MapRoutes {
    public final static String MapProvider = "/net_vellarex_map/provider/MapProvider";

    public final static String MapSelectActivity = "/net_vellarex_map/activity/MapSelectActivity";
    public final static String LocationSearchActivity = "/net_vellarex_map/activity/LocationSearchActivity";
}
