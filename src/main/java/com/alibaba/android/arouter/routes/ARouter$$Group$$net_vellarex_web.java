/*
 * Adds two activity routes to the map the router passes in when it resolves a path whose first
 * segment is "net_vellarex_web".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appweb.activity.CommonH5Activity;
import net.vellarex.club.appweb.activity.CommonWebActivity;

/**
 * The web group has just two entries, so any other "/net_vellarex_web/..." path has no route here.
 */
public class ARouter$$Group$$net_vellarex_web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class-name casing while the stored path is lowercased, so
    // CommonH5Activity is stored with the path "commonh5activity".
    atlas.put("/net_vellarex_web/activity/CommonH5Activity", RouteMeta.build(RouteType.ACTIVITY, CommonH5Activity.class, "/net_vellarex_web/activity/commonh5activity", "net_vellarex_web", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_web/activity/CommonWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/net_vellarex_web/activity/commonwebactivity", "net_vellarex_web", null, -1, Integer.MIN_VALUE));
  }
}
