package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the apptest module: each group name of the module to its group table.
 */
public class ARouter$$Root$$apptest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ysh_club_test", ARouter$$Group$$ysh_club_test.class);
  }
}
