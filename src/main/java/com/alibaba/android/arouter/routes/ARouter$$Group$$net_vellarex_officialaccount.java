/*
 * Fills a caller-owned route map with the eight activity destinations of the
 * "net_vellarex_officialaccount" group, one Map.put per route, each keyed by the path used to
 * navigate there. No state is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.officialaccount.page.compilation.page.CompilationActivity;
import net.vellarex.club.officialaccount.page.contactus.page.ContactUsActivity;
import net.vellarex.club.officialaccount.page.contactus.page.ContactUsShowActivity;
import net.vellarex.club.officialaccount.page.contactuserror.page.ContactUsFormErrorActivity;
import net.vellarex.club.officialaccount.page.contactusresult.page.ContactUsFormResultActivity;
import net.vellarex.club.officialaccount.page.followsearch.page.FollowSearchActivity;
import net.vellarex.club.officialaccount.page.home.page.HomeActivity;
import net.vellarex.club.officialaccount.page.search.page.SearchActivity;

/**
 * Supplies every route of the "net_vellarex_officialaccount" group. The first path segment of each key
 * matches the group string given to RouteMeta.build.
 */
public class ARouter$$Group$$net_vellarex_officialaccount implements IRouteGroup {
  /**
   * The puts run in alphabetical order of the keys; since the map is keyed, that order does not
   * change what a lookup finds.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/net_vellarex_officialaccount/activity/CompilationActivity", RouteMeta.build(RouteType.ACTIVITY, CompilationActivity.class, "/net_vellarex_officialaccount/activity/compilationactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_officialaccount/activity/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/net_vellarex_officialaccount/activity/contactusactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_officialaccount/activity/ContactUsFormErrorActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsFormErrorActivity.class, "/net_vellarex_officialaccount/activity/contactusformerroractivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_officialaccount/activity/ContactUsFormResultActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsFormResultActivity.class, "/net_vellarex_officialaccount/activity/contactusformresultactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    // ContactUsShowActivity comes after the two ContactUsForm entries because the keys are sorted,
    // and "ContactUsS" sorts after "ContactUsF", even though its class is imported from the same
    // package as ContactUsActivity.
    atlas.put("/net_vellarex_officialaccount/activity/ContactUsShowActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsShowActivity.class, "/net_vellarex_officialaccount/activity/contactusshowactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_officialaccount/activity/FollowSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FollowSearchActivity.class, "/net_vellarex_officialaccount/activity/followsearchactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    // The key does not repeat its class's simple name: ".../OfficialAccountHomeActivity" leads to
    // HomeActivity. To find a route by class, search the destination argument, not the key.
    atlas.put("/net_vellarex_officialaccount/activity/OfficialAccountHomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/net_vellarex_officialaccount/activity/officialaccounthomeactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
    // Likewise ".../OfficialAccountSearchActivity" leads to SearchActivity, a different class from
    // FollowSearchActivity above.
    atlas.put("/net_vellarex_officialaccount/activity/OfficialAccountSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/net_vellarex_officialaccount/activity/officialaccountsearchactivity", "net_vellarex_officialaccount", null, -1, Integer.MIN_VALUE));
  }
}
