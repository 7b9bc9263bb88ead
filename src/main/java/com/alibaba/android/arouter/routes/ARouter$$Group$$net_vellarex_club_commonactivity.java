package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.activity.activity.ActivityTabActivityV2;

/**
 * This class holds the only route in group "net_vellarex_club_commonactivity". The group name is the
 * first path segment, so a change to either one breaks the lookup.
 */
public class ARouter$$Group$$net_vellarex_club_commonactivity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps the "V2" suffix in its original case. Callers must navigate using this
        // exact string.
        atlas.put("/net_vellarex_club_commonactivity/activity/ActivityTabActivityV2", RouteMeta.build(RouteType.ACTIVITY, ActivityTabActivityV2.class, "/net_vellarex_club_commonactivity/activity/activitytabactivityv2", "net_vellarex_club_commonactivity", null, -1, -2147483648));
    }
}
