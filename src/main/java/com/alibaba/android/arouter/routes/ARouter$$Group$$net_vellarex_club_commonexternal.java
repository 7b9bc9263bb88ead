/*
 * Registers one provider route, BaikeProvider, under group "net_vellarex_club_commonexternal" when
 * ARouter first loads that group into its route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.external.provider.BaikeProvider;

public class ARouter$$Group$$net_vellarex_club_commonexternal implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps its capitals while the stored path is lower-cased, so lookups need the
        // exact key.
        atlas.put("/net_vellarex_club_commonexternal/provider/BaikeProvider", RouteMeta.build(RouteType.PROVIDER, BaikeProvider.class, "/net_vellarex_club_commonexternal/provider/baikeprovider", "net_vellarex_club_commonexternal", null, -1, -2147483648));
    }
}
