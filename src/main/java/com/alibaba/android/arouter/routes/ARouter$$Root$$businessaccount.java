package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the businessaccount module: each group name of the module to its group table.
 */
public class ARouter$$Root$$businessaccount implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kd_businessaccount", ARouter$$Group$$kd_businessaccount.class);
  }
}
