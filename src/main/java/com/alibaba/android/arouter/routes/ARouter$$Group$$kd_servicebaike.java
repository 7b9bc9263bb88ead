/*
 * Registers the two activity routes of the kd_servicebaike group in the atlas it is given; both
 * share the group name, a null parameter-type map, priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessbossinbaike.activity.BaikeChamberEntryDetailsActivity;
import net.kd.businessbossinbaike.activity.BaikeContactUsActivity;

public class ARouter$$Group$$kd_servicebaike implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under this key, so the last registration of a path wins.
    atlas.put("/kd_servicebaike/activity/BaikeChamberEntryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BaikeChamberEntryDetailsActivity.class, "/kd_servicebaike/activity/baikechamberentrydetailsactivity", "kd_servicebaike", null, -1, -2147483648));
    atlas.put("/kd_servicebaike/activity/BaikeContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, BaikeContactUsActivity.class, "/kd_servicebaike/activity/baikecontactusactivity", "kd_servicebaike", null, -1, -2147483648));
  }
}
