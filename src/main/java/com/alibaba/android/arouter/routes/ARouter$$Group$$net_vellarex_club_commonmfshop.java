package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appmfshop.activity.MfOpenShopLandingActivity;
import net.vellarex.club.appmfshop.provider.MfShopProvider;

/**
 * This group mixes one activity route and one provider route. Both are registered under
 * "net_vellarex_club_commonmfshop", and loading the group makes both available at once.
 */
public class ARouter$$Group$$net_vellarex_club_commonmfshop implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/net_vellarex_club_commonmfshop/activity/MfOpenShopLandingActivity", RouteMeta.build(RouteType.ACTIVITY, MfOpenShopLandingActivity.class, "/net_vellarex_club_commonmfshop/activity/mfopenshoplandingactivity", "net_vellarex_club_commonmfshop", null, -1, -2147483648));
        // A PROVIDER type returns a single cached MfShopProvider instance to every caller that
        // looks up this path.
        atlas.put("/net_vellarex_club_commonmfshop/provider/MfShopProvider", RouteMeta.build(RouteType.PROVIDER, MfShopProvider.class, "/net_vellarex_club_commonmfshop/provider/mfshopprovider", "net_vellarex_club_commonmfshop", null, -1, -2147483648));
    }
}
