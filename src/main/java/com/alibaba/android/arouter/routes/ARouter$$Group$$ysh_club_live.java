/*
 * Fills the router's atlas with the live module's routes, two activities and one provider, each
 * keyed by its mixed-case path and grouped under "ysh_club_live".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.live.activity.LiveSliceActivity;
import net.vellarex.club.live.activity.LiveTestActivity;
import net.vellarex.club.live.provider.LiveProvider;

public class ARouter$$Group$$ysh_club_live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ysh_club_live/activity/LiveSliceActivity", RouteMeta.build(RouteType.ACTIVITY, LiveSliceActivity.class, "/ysh_club_live/activity/livesliceactivity", "ysh_club_live", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_live/activity/LiveTestActivity", RouteMeta.build(RouteType.ACTIVITY, LiveTestActivity.class, "/ysh_club_live/activity/livetestactivity", "ysh_club_live", null, -1, Integer.MIN_VALUE));
    // LiveProvider is registered with RouteType.PROVIDER, so this entry is typed as a provider
    // even though it uses the same key and path layout as the activities above.
    atlas.put("/ysh_club_live/provider/LiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveProvider.class, "/ysh_club_live/provider/liveprovider", "ysh_club_live", null, -1, Integer.MIN_VALUE));
  }
}
