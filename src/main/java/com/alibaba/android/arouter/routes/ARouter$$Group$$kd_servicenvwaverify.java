/*
 * Registers the kd_servicenvwaverify group, pairing one screen route to VerifyActivity with one
 * provider route to VerifyProvider under the same group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessnvwaverify.activity.VerifyActivity;
import net.kd.businessnvwaverify.provider.VerifyProvider;

public class ARouter$$Group$$kd_servicenvwaverify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kd_servicenvwaverify/activity/VerifyActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyActivity.class, "/kd_servicenvwaverify/activity/verifyactivity", "kd_servicenvwaverify", null, -1, -2147483648));
    // Both entries share the verify path prefix but differ in the activity and provider segment,
    // so neither overwrites the other in the map.
    atlas.put("/kd_servicenvwaverify/provider/VerifyProvider", RouteMeta.build(RouteType.PROVIDER, VerifyProvider.class, "/kd_servicenvwaverify/provider/verifyprovider", "kd_servicenvwaverify", null, -1, -2147483648));
  }
}
