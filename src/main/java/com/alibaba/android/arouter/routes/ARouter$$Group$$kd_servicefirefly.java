/*
 * Adds the kd_servicefirefly group's two activity routes, FireFlyDetailsActivity and
 * FireFlyHomeActivity, to the atlas passed in; the method only writes to that map and keeps no
 * state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.businessbossinfirefly.activity.FireFlyHomeActivity;

public class ARouter$$Group$$kd_servicefirefly implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path drops capitals, so FireFlyDetailsActivity becomes fireflydetailsactivity,
    // while the key keeps them.
    atlas.put("/kd_servicefirefly/activity/FireFlyDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FireFlyDetailsActivity.class, "/kd_servicefirefly/activity/fireflydetailsactivity", "kd_servicefirefly", null, -1, -2147483648));
    atlas.put("/kd_servicefirefly/activity/FireFlyHomeActivity", RouteMeta.build(RouteType.ACTIVITY, FireFlyHomeActivity.class, "/kd_servicefirefly/activity/fireflyhomeactivity", "kd_servicefirefly", null, -1, -2147483648));
  }
}
