package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.my.provider.MyProvider;

/**
 * Provider index for the my module. There is one entry, group "net_vellarex_my", and the key has no
 * type argument.
 */
public class ARouter$$Providers$$appmy implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("net.vellarex.club.commonmy.provider.IMyProvider", RouteMeta.build(RouteType.PROVIDER, MyProvider.class, "/net_vellarex_my/provider/MyProvider", "net_vellarex_my", null, -1, Integer.MIN_VALUE));
  }
}
