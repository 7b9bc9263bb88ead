/*
 * Registers the kd_serviceweb group's single WebViewActivity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.functionwidget.web.activity.WebViewActivity;

public class ARouter$$Group$$kd_serviceweb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells its middle segment Activity with a capital, so callers must match that case;
    // the stored path is all lowercase.
    atlas.put("/kd_serviceweb/Activity/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/kd_serviceweb/activity/webviewactivity", "kd_serviceweb", null, -1, -2147483648));
  }
}
