/*
 * Registers four activity routes for group "ysh_club_sdep" in the caller's atlas map. Keys are
 * mixed-case paths, and each RouteMeta stores the same path lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.sdep.activity.SDEPActivity2;
import net.vellarex.club.sdep.activity.SDEPEcoPartnerRecruitmentActivity;
import net.vellarex.club.sdep.activity.SDEPSearchActivity;
import net.vellarex.club.sdep.activity.SDEPSpecialDetailActivity;

public class ARouter$$Group$$ysh_club_sdep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names SDEPActivity but the destination is SDEPActivity2, so the path
    // "/ysh_club_sdep/activity/SDEPActivity" resolves to SDEPActivity2. No entry exists for a path
    // ending in SDEPActivity2, so renaming the class or the key must keep this pairing.
    atlas.put("/ysh_club_sdep/activity/SDEPActivity", RouteMeta.build(RouteType.ACTIVITY, SDEPActivity2.class, "/ysh_club_sdep/activity/sdepactivity", "ysh_club_sdep", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_sdep/activity/SDEPEcoPartnerRecruitmentActivity", RouteMeta.build(RouteType.ACTIVITY, SDEPEcoPartnerRecruitmentActivity.class, "/ysh_club_sdep/activity/sdepecopartnerrecruitmentactivity", "ysh_club_sdep", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_sdep/activity/SDEPSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SDEPSearchActivity.class, "/ysh_club_sdep/activity/sdepsearchactivity", "ysh_club_sdep", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_sdep/activity/SDEPSpecialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SDEPSpecialDetailActivity.class, "/ysh_club_sdep/activity/sdepspecialdetailactivity", "ysh_club_sdep", null, -1, Integer.MIN_VALUE));
  }
}
