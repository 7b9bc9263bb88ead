/*
 * Fills ARouter's route table for the group unittestkd with its one activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.appcommon.activity.UnitTestMainActivity;

/**
 * Route group unittestkd: the unit-test main page.
 */
public class ARouter$$Group$$unittestkd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path, while RouteMeta gets its lower-cased form and the group
    // name unittestkd, the same group this class is named for.
    atlas.put("/unittestkd/activity/UnitTestMainActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestMainActivity.class, "/unittestkd/activity/unittestmainactivity", "unittestkd", null, -1, -2147483648));
  }
}
