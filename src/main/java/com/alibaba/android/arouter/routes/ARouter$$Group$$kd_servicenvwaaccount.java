/*
 * Registers the kd_servicenvwaaccount group: two activity routes for account screens and one
 * provider route. Entries go into the caller's atlas keyed by full path, so callers reach these
 * classes through path strings alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessnvwaaccount.activity.AccountManagerActivity;
import net.kd.businessnvwaaccount.activity.CancelAccountActivity;
import net.kd.businessnvwaaccount.provider.AccountProvider;

public class ARouter$$Group$$kd_servicenvwaaccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kd_servicenvwaaccount/activity/AccountManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/kd_servicenvwaaccount/activity/accountmanageractivity", "kd_servicenvwaaccount", null, -1, -2147483648));
    atlas.put("/kd_servicenvwaaccount/activity/CancelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/kd_servicenvwaaccount/activity/cancelaccountactivity", "kd_servicenvwaaccount", null, -1, -2147483648));
    // The key names PersonProvider while the destination class is AccountProvider, so callers must
    // request the PersonProvider path to get an AccountProvider instance.
    atlas.put("/kd_servicenvwaaccount/provider/PersonProvider", RouteMeta.build(RouteType.PROVIDER, AccountProvider.class, "/kd_servicenvwaaccount/provider/personprovider", "kd_servicenvwaaccount", null, -1, -2147483648));
  }
}
