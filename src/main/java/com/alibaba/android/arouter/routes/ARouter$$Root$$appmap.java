package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the appmap module: each group name of the module to its group table.
 */
public class ARouter$$Root$$appmap implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("net_vellarex_map", ARouter$$Group$$net_vellarex_map.class);
  }
}
