package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.appmap.provider.MapProvider;

/**
 * Provider index for the map module. There is a single map provider in group "net_vellarex_map".
 */
public class ARouter$$Providers$$appmap implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key's package starts with net.belretia, not net.vellarex, and lookups must use that exact text.
    providers.put("net.belretia.commonmap.provider.IMapProvider", RouteMeta.build(RouteType.PROVIDER, MapProvider.class, "/net_vellarex_map/provider/MapProvider", "net_vellarex_map", null, -1, Integer.MIN_VALUE));
  }
}
