package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * A route index that only the tests have, in the form of the program's own indexes.
 */
public class ARouter$$Root$$unittestkd implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("unittestkd", ARouter$$Group$$unittestkd.class);
  }
}
