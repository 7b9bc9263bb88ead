package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.live.activity.LiveSearchActivity;
import net.vellarex.club.live.activity.LiveSearchSliceActivity;

/**
 * This group holds two activity routes. Both paths share the first segment
 * "net_vellarex_club_commonlive", and that segment matches the group argument in each entry.
 */
public class ARouter$$Group$$net_vellarex_club_commonlive implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This entry and LiveSearchSliceActivity have different keys that share a common prefix.
        // Map lookups compare whole strings, so neither key can shadow the other.
        atlas.put("/net_vellarex_club_commonlive/activity/LiveSearchActivity", RouteMeta.build(RouteType.ACTIVITY, LiveSearchActivity.class, "/net_vellarex_club_commonlive/activity/livesearchactivity", "net_vellarex_club_commonlive", null, -1, -2147483648));
        atlas.put("/net_vellarex_club_commonlive/activity/LiveSearchSliceActivity", RouteMeta.build(RouteType.ACTIVITY, LiveSearchSliceActivity.class, "/net_vellarex_club_commonlive/activity/livesearchsliceactivity", "net_vellarex_club_commonlive", null, -1, -2147483648));
    }
}
