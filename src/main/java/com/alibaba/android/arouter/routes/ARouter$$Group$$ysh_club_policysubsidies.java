/*
 * Puts the two activity routes of group "ysh_club_policysubsidies" into the caller's atlas. Each
 * is keyed by its mixed-case path, and each RouteMeta stores that path lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.policysubsidies.activity.PolicySubsidiesActivity;
import net.vellarex.club.policysubsidies.activity.PolicySubsidiesDetailsActivity;

public class ARouter$$Group$$ysh_club_policysubsidies implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys share the prefix "/ysh_club_policysubsidies/activity/", but
    // "PolicySubsidiesActivity" and "PolicySubsidiesDetailsActivity" are distinct strings, so
    // neither entry overwrites the other.
    atlas.put("/ysh_club_policysubsidies/activity/PolicySubsidiesActivity", RouteMeta.build(RouteType.ACTIVITY, PolicySubsidiesActivity.class, "/ysh_club_policysubsidies/activity/policysubsidiesactivity", "ysh_club_policysubsidies", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_policysubsidies/activity/PolicySubsidiesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PolicySubsidiesDetailsActivity.class, "/ysh_club_policysubsidies/activity/policysubsidiesdetailsactivity", "ysh_club_policysubsidies", null, -1, Integer.MIN_VALUE));
  }
}
