/*
 * Adds a single provider route to the supplied map: the IOfficialAccountProvider key, without a
 * type argument, resolves to OfficialAccountProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.officialaccount.provider.OfficialAccountProvider;

public class ARouter$$Providers$$appofficialaccount implements IProviderGroup {
  /**
   * Nothing else is read or changed; a call's only effect is this one put, which overwrites any
   * value already stored under the same key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "net_vellarex_club_commonofficialaccount" matches the first path segment.
    providers.put("net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider", RouteMeta.build(RouteType.PROVIDER, OfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider", "net_vellarex_club_commonofficialaccount", null, -1, Integer.MIN_VALUE));
  }
}
