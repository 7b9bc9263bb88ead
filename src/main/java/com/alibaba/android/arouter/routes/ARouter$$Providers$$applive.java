/*
 * Adds one provider route to the given map: the ILiveProvider key, with no type argument, maps to
 * LiveProvider under group ysh_club_live, whose name also opens the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.live.provider.LiveProvider;

public class ARouter$$Providers$$applive implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("net.vellarex.club.commonlive.provider.ILiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveProvider.class, "/ysh_club_live/provider/LiveProvider", "ysh_club_live", null, -1, Integer.MIN_VALUE));
  }
}
