/*
 * Registers the kd_servicenvwalogin group's routes: two login-related activities, plus
 * LoginProvider as a provider route. A null atlas would make the first put throw
 * NullPointerException, so the caller must pass an existing map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessnvwalogin.activity.BindPhoneNumberLoginActivity;
import net.kd.businessnvwalogin.activity.LoginActivity;
import net.kd.businessnvwalogin.provider.LoginProvider;

public class ARouter$$Group$$kd_servicenvwalogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kd_servicenvwalogin/activity/BindPhoneNumberLoginActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNumberLoginActivity.class, "/kd_servicenvwalogin/activity/bindphonenumberloginactivity", "kd_servicenvwalogin", null, -1, -2147483648));
    atlas.put("/kd_servicenvwalogin/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/kd_servicenvwalogin/activity/loginactivity", "kd_servicenvwalogin", null, -1, -2147483648));
    // Unlike the two activity entries above, this PROVIDER entry resolves to an object instance;
    // its stored path is loginprovider, lowercased from the key.
    atlas.put("/kd_servicenvwalogin/provider/LoginProvider", RouteMeta.build(RouteType.PROVIDER, LoginProvider.class, "/kd_servicenvwalogin/provider/loginprovider", "kd_servicenvwalogin", null, -1, -2147483648));
  }
}
