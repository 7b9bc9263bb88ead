package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the appactivity module: each group name of the module to its group table.
 */
public class ARouter$$Root$$appactivity implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("net_vellarex_club_commonactivity", ARouter$$Group$$net_vellarex_club_commonactivity.class);
    routes.put("ysh_club_activity", ARouter$$Group$$ysh_club_activity.class);
  }
}
