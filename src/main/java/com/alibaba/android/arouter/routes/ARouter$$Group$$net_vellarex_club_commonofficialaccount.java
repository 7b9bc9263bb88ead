/*
 * Registers a single provider route for OfficialAccountProvider in group
 * "net_vellarex_club_commonofficialaccount", added to the map ARouter passes to loadInto when that
 * group first loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.officialaccount.provider.OfficialAccountProvider;

public class ARouter$$Group$$net_vellarex_club_commonofficialaccount implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group argument and the first path segment are the same string; if they diverged,
        // this entry would not be reached.
        atlas.put("/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider", RouteMeta.build(RouteType.PROVIDER, OfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/officialaccountprovider", "net_vellarex_club_commonofficialaccount", null, -1, -2147483648));
    }
}
