/*
 * Fills a caller-owned route map for the "net_vellarex_organization" group. Each Map.put pairs a
 * path key with a RouteMeta that names the destination class, its route type, a lower-case copy of
 * the path and the group. The provider entries differ from the activity entries only in their
 * RouteType and in the second path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.organization.activity.InviteFriendActivity;
import net.vellarex.club.organization.activity.MailListActivity;
import net.vellarex.club.organization.activity.MemberListActivity;
import net.vellarex.club.organization.activity.OrganizationAddressBookActivity;
import net.vellarex.club.organization.activity.SearchMemberActivity;
import net.vellarex.club.organization.provider.FriendListViewProvider;
import net.vellarex.club.organization.provider.SubTitleViewProvider;

/**
 * Supplies every route of the "net_vellarex_organization" group, five activities and two providers.
 * Each key begins with the same group string that RouteMeta.build receives.
 */
public class ARouter$$Group$$net_vellarex_organization implements IRouteGroup {
  /**
   * One call adds seven entries. Calling it again puts the same keys and replaces each earlier
   * value with a freshly built one, so repeated loading leaves the map the same size.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, the key "/net_vellarex_organization/activity/InviteFriendActivity" is paired
    // with "/net_vellarex_organization/activity/invitefriendactivity"; only the letter case
    // differs between the two.
    atlas.put("/net_vellarex_organization/activity/InviteFriendActivity", RouteMeta.build(RouteType.ACTIVITY, InviteFriendActivity.class, "/net_vellarex_organization/activity/invitefriendactivity", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_organization/activity/MailListActivity", RouteMeta.build(RouteType.ACTIVITY, MailListActivity.class, "/net_vellarex_organization/activity/maillistactivity", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_organization/activity/MemberListActivity", RouteMeta.build(RouteType.ACTIVITY, MemberListActivity.class, "/net_vellarex_organization/activity/memberlistactivity", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_organization/activity/OrganizationAddressBookActivity", RouteMeta.build(RouteType.ACTIVITY, OrganizationAddressBookActivity.class, "/net_vellarex_organization/activity/organizationaddressbookactivity", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_organization/activity/SearchMemberActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMemberActivity.class, "/net_vellarex_organization/activity/searchmemberactivity", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    // RouteType.PROVIDER marks both this entry and the next one as providers rather than
    // activities; the "provider" segment in the path does not set the kind by itself.
    atlas.put("/net_vellarex_organization/provider/FriendListViewProvider", RouteMeta.build(RouteType.PROVIDER, FriendListViewProvider.class, "/net_vellarex_organization/provider/friendlistviewprovider", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_organization/provider/SubTitleViewProvider", RouteMeta.build(RouteType.PROVIDER, SubTitleViewProvider.class, "/net_vellarex_organization/provider/subtitleviewprovider", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
  }
}
