/*
 * Fills the shared route map for this group in one call, storing each route under its mixed-case
 * key with a lowercased path inside its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.yscard.activity.YsCardBuyRecordActivity;
import net.vellarex.club.yscard.activity.YsCardBuyRecordActivityV2;
import net.vellarex.club.yscard.provider.YsCardProvider;

/**
 * Registers two purchase-record screens and one provider for the "net_vellarex_yscard" group.
 */
public class ARouter$$Group$$net_vellarex_yscard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/net_vellarex_yscard/activity/YsCardBuyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, YsCardBuyRecordActivity.class, "/net_vellarex_yscard/activity/yscardbuyrecordactivity", "net_vellarex_yscard", null, -1, Integer.MIN_VALUE));
    // The V2 key differs from the one above only by its "V2" suffix and maps to a separate class.
    // The stored path lowercases it to "yscardbuyrecordactivityv2".
    atlas.put("/net_vellarex_yscard/activity/YsCardBuyRecordActivityV2", RouteMeta.build(RouteType.ACTIVITY, YsCardBuyRecordActivityV2.class, "/net_vellarex_yscard/activity/yscardbuyrecordactivityv2", "net_vellarex_yscard", null, -1, Integer.MIN_VALUE));
    // As a PROVIDER route, YsCardProvider is created and cached by the router instead of being
    // started as a screen.
    atlas.put("/net_vellarex_yscard/provider/YsCardProvider", RouteMeta.build(RouteType.PROVIDER, YsCardProvider.class, "/net_vellarex_yscard/provider/yscardprovider", "net_vellarex_yscard", null, -1, Integer.MIN_VALUE));
  }
}
