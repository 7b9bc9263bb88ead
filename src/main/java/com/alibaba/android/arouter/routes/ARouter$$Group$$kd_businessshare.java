/*
 * Adds the kd_businessshare group's one route, a provider route whose destination is
 * ShareProvider, to the atlas passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessshare.provider.ShareProvider;

public class ARouter$$Group$$kd_businessshare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The PROVIDER type means navigating to this path yields a service instance rather than
    // starting a screen.
    atlas.put("/kd_businessshare/provider/ShareProvider", RouteMeta.build(RouteType.PROVIDER, ShareProvider.class, "/kd_businessshare/provider/shareprovider", "kd_businessshare", null, -1, -2147483648));
  }
}
