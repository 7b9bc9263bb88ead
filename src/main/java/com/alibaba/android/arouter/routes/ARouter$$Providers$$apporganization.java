/*
 * Adds two view provider routes to the map passed in, one for a friend list widget and one for a
 * subtitle widget.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.organization.provider.FriendListViewProvider;
import net.vellarex.club.organization.provider.SubTitleViewProvider;

/**
 * Provider index for the organization module. Both keys carry widget type arguments and share
 * group "net_vellarex_organization".
 */
public class ARouter$$Providers$$apporganization implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each path is /net_vellarex_organization/provider/ followed by the implementing class name,
    // and the build call passes null, -1 and Integer.MIN_VALUE after the group, as both entries
    // here do.
    providers.put("net.vellarex.club.commonorganization.provider.IFriendListViewProvider<net.vellarex.club.organization.widget.FriendListView>", RouteMeta.build(RouteType.PROVIDER, FriendListViewProvider.class, "/net_vellarex_organization/provider/FriendListViewProvider", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
    // Lookups must include the SubTitleView type argument exactly as written in this key.
    providers.put("net.vellarex.club.commonorganization.provider.ISubTitleViewProvider<net.vellarex.club.organization.widget.SubTitleView>", RouteMeta.build(RouteType.PROVIDER, SubTitleViewProvider.class, "/net_vellarex_organization/provider/SubTitleViewProvider", "net_vellarex_organization", null, -1, Integer.MIN_VALUE));
  }
}
