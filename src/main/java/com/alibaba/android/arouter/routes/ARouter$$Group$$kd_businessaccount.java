/*
 * Fills the route atlas with the single activity route of the kd_businessaccount group, pointing
 * at PhoneAreaCodeSelectActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessaccount.activity.PhoneAreaCodeSelectActivity;

public class ARouter$$Group$$kd_businessaccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use the mixed-case key; the path stored inside the meta is its lowercased copy.
    atlas.put("/kd_businessaccount/activity/PhoneAreaCodeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneAreaCodeSelectActivity.class, "/kd_businessaccount/activity/phoneareacodeselectactivity", "kd_businessaccount", null, -1, -2147483648));
  }
}
