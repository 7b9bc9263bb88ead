package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the businessbossinbaike module: each group name of the module to its group table.
 */
public class ARouter$$Root$$businessbossinbaike implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kd_servicebaike", ARouter$$Group$$kd_servicebaike.class);
  }
}
