/*
 * Registers the interpersonal module's destinations with ARouter. When the router calls loadInto,
 * it fills the supplied atlas map with one RouteMeta per route path: twenty-one activity routes
 * and three provider routes, all in the group "ysh_club_interpersonal". The map belongs to the
 * caller, and the class keeps no state of its own. Each entry is keyed by a mixed-case path, while
 * the RouteMeta carries the same path in lower case. Every entry passes null, -1 and
 * Integer.MIN_VALUE as its last three arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.interpersonal.activity.InterpersonalAddFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalAddressBookActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalAllFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalApplyAddFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalApplyAddFriendActivityV2;
import net.vellarex.club.interpersonal.activity.InterpersonalBusinessOpportunityActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalChamberActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalContactsNewMemberActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalContractActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalCustomTemplateActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalEnterpriseContactActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalFromOrganizationalActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalMyGuestActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalNewFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalNewFriendActivityV2;
import net.vellarex.club.interpersonal.activity.InterpersonalOpenPrivilegeActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalRecentlyAppliedActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchFriendActivity;
import net.vellarex.club.interpersonal.activity.InterpersonalSearchFriendActivityV2;
import net.vellarex.club.interpersonal.activity.InterpersonalSpecifySearchActivity;
import net.vellarex.club.interpersonal.provider.InterpersonalDynamicViewProvider;
import net.vellarex.club.interpersonal.provider.InterpersonalProvider;
import net.vellarex.club.interpersonal.provider.InterpersonalQrCodeDialogProvider;

/**
 * Implements IRouteGroup so the router can fill its route table through loadInto. The class name
 * ends in "ysh_club_interpersonal", the same string passed as the group argument of every entry
 * and used as the first segment of every key, so all three must change together if the group is
 * renamed.
 */
public class ARouter$$Group$$ysh_club_interpersonal implements IRouteGroup {
  /**
   * Adds entries with Map.put, so a key already present in atlas is overwritten and nothing else
   * in the map is removed. Calling it twice leaves the same 24 entries. The atlas must be
   * non-null, or the first put throws NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry shows the layout every line below follows. The key
    // "/ysh_club_interpersonal/activity/InterpersonalAddFriendActivity" keeps the class's
    // capitals, the third argument is the same text lower-cased, and the fourth is the group name.
    // String keys compare case-sensitively, so a lookup in atlas must use the key's exact
    // capitalization.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalAddFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalAddFriendActivity.class, "/ysh_club_interpersonal/activity/interpersonaladdfriendactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalAddressBookActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalAddressBookActivity.class, "/ysh_club_interpersonal/activity/interpersonaladdressbookactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalAllFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalAllFriendActivity.class, "/ysh_club_interpersonal/activity/interpersonalallfriendactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalApplyAddFriendActivity.class, "/ysh_club_interpersonal/activity/interpersonalapplyaddfriendactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // A V2 class gets its own key ending in "V2", so "InterpersonalApplyAddFriendActivity" and
    // "InterpersonalApplyAddFriendActivityV2" are separate entries pointing at different classes,
    // and both stay reachable.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalApplyAddFriendActivityV2", RouteMeta.build(RouteType.ACTIVITY, InterpersonalApplyAddFriendActivityV2.class, "/ysh_club_interpersonal/activity/interpersonalapplyaddfriendactivityv2", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalBusinessOpportunityActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalBusinessOpportunityActivity.class, "/ysh_club_interpersonal/activity/interpersonalbusinessopportunityactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalChamberActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalChamberActivity.class, "/ysh_club_interpersonal/activity/interpersonalchamberactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalContactsNewMemberActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalContactsNewMemberActivity.class, "/ysh_club_interpersonal/activity/interpersonalcontactsnewmemberactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // The key spells "Contract", matching the class InterpersonalContractActivity exactly; as on
    // every line, the key segment and the class name agree only because they are written that way,
    // not because one is derived from the other.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalContractActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalContractActivity.class, "/ysh_club_interpersonal/activity/interpersonalcontractactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalCustomTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalCustomTemplateActivity.class, "/ysh_club_interpersonal/activity/interpersonalcustomtemplateactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalEnterpriseContactActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalEnterpriseContactActivity.class, "/ysh_club_interpersonal/activity/interpersonalenterprisecontactactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalFromOrganizationalActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalFromOrganizationalActivity.class, "/ysh_club_interpersonal/activity/interpersonalfromorganizationalactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalMyGuestActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalMyGuestActivity.class, "/ysh_club_interpersonal/activity/interpersonalmyguestactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalNewFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalNewFriendActivity.class, "/ysh_club_interpersonal/activity/interpersonalnewfriendactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // Same pairing as the other V2 entries: the "V2" suffix in the key selects
    // InterpersonalNewFriendActivityV2, while the key without it selects
    // InterpersonalNewFriendActivity.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalNewFriendActivityV2", RouteMeta.build(RouteType.ACTIVITY, InterpersonalNewFriendActivityV2.class, "/ysh_club_interpersonal/activity/interpersonalnewfriendactivityv2", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalOpenPrivilegeActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalOpenPrivilegeActivity.class, "/ysh_club_interpersonal/activity/interpersonalopenprivilegeactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalRecentlyAppliedActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalRecentlyAppliedActivity.class, "/ysh_club_interpersonal/activity/interpersonalrecentlyappliedactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // The search routes on this and the next three lines share the prefix
    // "/ysh_club_interpersonal/activity/Interpersonal", but Map keys must match in full, so none
    // of them collide.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalSearchActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalSearchActivity.class, "/ysh_club_interpersonal/activity/interpersonalsearchactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalSearchFriendActivity.class, "/ysh_club_interpersonal/activity/interpersonalsearchfriendactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // Both search-friend variants stay registered; removing either line leaves only the other
    // reachable under its own key.
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalSearchFriendActivityV2", RouteMeta.build(RouteType.ACTIVITY, InterpersonalSearchFriendActivityV2.class, "/ysh_club_interpersonal/activity/interpersonalsearchfriendactivityv2", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/activity/InterpersonalSpecifySearchActivity", RouteMeta.build(RouteType.ACTIVITY, InterpersonalSpecifySearchActivity.class, "/ysh_club_interpersonal/activity/interpersonalspecifysearchactivity", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // This provider's key sits under a "dialog" segment rather than "provider". The segment is
    // only part of the path string; RouteType.PROVIDER, not the segment, marks the entry as a
    // provider.
    atlas.put("/ysh_club_interpersonal/dialog/InterpersonalQrCodeDialogProvider", RouteMeta.build(RouteType.PROVIDER, InterpersonalQrCodeDialogProvider.class, "/ysh_club_interpersonal/dialog/interpersonalqrcodedialogprovider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // Providers pass their class in the same destination slot that activities use, and only the
    // RouteType argument tells the two kinds apart.
    atlas.put("/ysh_club_interpersonal/provider/InterpersonalDynamicViewProvider", RouteMeta.build(RouteType.PROVIDER, InterpersonalDynamicViewProvider.class, "/ysh_club_interpersonal/provider/interpersonaldynamicviewprovider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_interpersonal/provider/InterpersonalProvider", RouteMeta.build(RouteType.PROVIDER, InterpersonalProvider.class, "/ysh_club_interpersonal/provider/interpersonalprovider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
  }
}
