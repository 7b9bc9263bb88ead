/*
 * Adds one provider route for the mfshop module to the given map, keyed by the bare
 * IMfShopProvider interface name with no type argument and pointing at MfShopProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.appmfshop.provider.MfShopProvider;

public class ARouter$$Providers$$appmfshop implements IProviderGroup {
  /**
   * Repeated calls put the same key again, so the map still holds a single entry for it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "net_vellarex_club_commonmfshop" matches the first path segment.
    providers.put("net.vellarex.club.commonmfshop.provider.IMfShopProvider", RouteMeta.build(RouteType.PROVIDER, MfShopProvider.class, "/net_vellarex_club_commonmfshop/provider/MfShopProvider", "net_vellarex_club_commonmfshop", null, -1, Integer.MIN_VALUE));
  }
}
