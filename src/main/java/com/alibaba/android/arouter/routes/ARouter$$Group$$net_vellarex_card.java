/*
 * Registers the two card screen routes, CardNewActivity and CardNewActivity2, in the atlas under
 * the net_vellarex_card group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.card.activity.CardNewActivity;
import net.vellarex.club.card.activity.CardNewActivity2;

/**
 * Route table for net_vellarex_card; the group name uses underscores, as in the path, instead of the
 * kd_ prefix.
 */
public class ARouter$$Group$$net_vellarex_card implements IRouteGroup {
  /**
   * Calling this twice leaves the same two entries, since put replaces by key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/net_vellarex_card/activity/CardNewActivity", RouteMeta.build(RouteType.ACTIVITY, CardNewActivity.class, "/net_vellarex_card/activity/cardnewactivity", "net_vellarex_card", null, -1, -2147483648));
    // The key ends in CardNewActivity2 and the stored path in cardnewactivity2, so it never
    // collides with the entry above.
    atlas.put("/net_vellarex_card/activity/CardNewActivity2", RouteMeta.build(RouteType.ACTIVITY, CardNewActivity2.class, "/net_vellarex_card/activity/cardnewactivity2", "net_vellarex_card", null, -1, -2147483648));
  }
}
