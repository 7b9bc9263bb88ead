/*
 * Puts the kd_servicevideo group's only route, a provider route to VideoProvider, into the given
 * route atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessbossinvideo.provider.VideoProvider;

public class ARouter$$Group$$kd_servicevideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter-type map means the route declares no injected parameters.
    atlas.put("/kd_servicevideo/provider/VideoProvider", RouteMeta.build(RouteType.PROVIDER, VideoProvider.class, "/kd_servicevideo/provider/videoprovider", "kd_servicevideo", null, -1, -2147483648));
  }
}
