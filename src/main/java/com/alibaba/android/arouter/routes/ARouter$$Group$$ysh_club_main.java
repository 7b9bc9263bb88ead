/*
 * Registers the single route of group "ysh_club_main", mapping
 * "/ysh_club_main/activity/MainActivity" to MainActivity as an activity in the caller's atlas map,
 * with the lower-cased path stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.main.activity.MainActivity;

public class ARouter$$Group$$ysh_club_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ysh_club_main/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ysh_club_main/activity/mainactivity", "ysh_club_main", null, -1, Integer.MIN_VALUE));
  }
}
