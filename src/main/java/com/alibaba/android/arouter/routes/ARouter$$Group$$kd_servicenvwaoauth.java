/*
 * Adds the kd_servicenvwaoauth group's single provider route, pointing at OauthProvider, to the
 * atlas passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessnvwaoauth.provider.OauthProvider;

public class ARouter$$Group$$kd_servicenvwaoauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the same values that every route in these tables
    // uses.
    atlas.put("/kd_servicenvwaoauth/provider/OauthProvider", RouteMeta.build(RouteType.PROVIDER, OauthProvider.class, "/kd_servicenvwaoauth/provider/oauthprovider", "kd_servicenvwaoauth", null, -1, -2147483648));
  }
}
