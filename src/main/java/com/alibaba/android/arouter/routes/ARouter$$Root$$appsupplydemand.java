package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the appsupplydemand module: each group name of the module to its group table.
 */
public class ARouter$$Root$$appsupplydemand implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("net_vellarex_supply_demand", ARouter$$Group$$net_vellarex_supply_demand.class);
    routes.put("net_vellarex_supplydemand", ARouter$$Group$$net_vellarex_supplydemand.class);
  }
}
