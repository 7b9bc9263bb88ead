/*
 * Fills a caller-supplied map with fourteen provider routes for the home screen, one put per
 * entry. Each entry is keyed by an interface name string and holds a RouteMeta built with
 * RouteType.PROVIDER. loadInto keeps no state of its own, and everything it produces lands in the
 * map it is given, so the caller owns that map and decides when to read it. Keys are matched as
 * whole strings, so a type argument written inside angle brackets is part of the text a lookup
 * must supply. Put order has no effect here because no two keys repeat.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.home.provider.BannerViewProvider;
import net.vellarex.club.home.provider.HomeProvider;
import net.vellarex.club.home.provider.HomeSelectChamberPopupWindowProvider;
import net.vellarex.club.home.provider.HomeTopLabelViewProvider;
import net.vellarex.club.home.provider.HomeVideoItemViewProvider;
import net.vellarex.club.home.provider.HotMixedHorizontalViewProvider;
import net.vellarex.club.home.provider.KingKongViewProvider;
import net.vellarex.club.home.provider.NoLoadMoreViewProvider;
import net.vellarex.club.home.provider.NormalMultiGraphNewsViewProvider;
import net.vellarex.club.home.provider.NormalNewsViewProvider;
import net.vellarex.club.home.provider.NormalTextNewsViewProvider;
import net.vellarex.club.home.provider.NormalVideoNewsViewProvider;
import net.vellarex.club.home.provider.ShareFollowViewProvider;
import net.vellarex.club.home.provider.TopNewsViewProvider;

/**
 * Provider index for the apphome module, keyed by the full interface name a caller asks for. Each
 * value carries the implementing class, its route path and the group "net_vellarex_home".
 */
public class ARouter$$Providers$$apphome implements IProviderGroup {
  /**
   * loadInto is the only member, and it only adds entries. Map.put replaces a value already stored
   * under an identical key, so another group loaded later into the same map with a matching key
   * would replace the entry from this one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each RouteMeta.build call takes, in order, the route type, the implementing class, the path,
    // the group, a null parameter-type map, -1 and Integer.MIN_VALUE. Every entry in this method
    // passes the same last three values and the same group. Each path is
    // /net_vellarex_home/provider/ followed by the implementing class name.
    providers.put("net.vellarex.club.commonhome.provider.IBannerViewProvider<net.vellarex.club.home.widget.BannerView>", RouteMeta.build(RouteType.PROVIDER, BannerViewProvider.class, "/net_vellarex_home/provider/BannerViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    // This key has no type argument, unlike the banner key above, so a lookup for IHomeProvider
    // must use the bare interface name; adding a type argument would give a different string and
    // miss the entry.
    providers.put("net.vellarex.club.commonhome.provider.IHomeProvider", RouteMeta.build(RouteType.PROVIDER, HomeProvider.class, "/net_vellarex_home/provider/HomeProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    // The key's interface sits in the commonchamber package, not commonhome, yet the route stays
    // in the net_vellarex_home group.
    providers.put("net.vellarex.commonchamber.provider.IHomeSelectChamberPopupWindowProvider<net.vellarex.club.home.dialog.HomeSelectChamberPopupWindow>", RouteMeta.build(RouteType.PROVIDER, HomeSelectChamberPopupWindowProvider.class, "/net_vellarex_home/provider/HomeSelectChamberPopupWindowProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.IHomeTopLabelViewProvider<net.vellarex.club.home.widget.HomeTopLabelView>", RouteMeta.build(RouteType.PROVIDER, HomeTopLabelViewProvider.class, "/net_vellarex_home/provider/HomeTopLabelViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    // Like IHomeProvider, the video item key carries no type argument, while its neighbours name a
    // widget class inside angle brackets.
    providers.put("net.vellarex.club.commonhome.provider.IHomeVideoItemViewProvider", RouteMeta.build(RouteType.PROVIDER, HomeVideoItemViewProvider.class, "/net_vellarex_home/provider/HomeVideoItemViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.IHotMixedHorizontalViewProvider<net.vellarex.club.home.widget.HotMixedHorizontalView>", RouteMeta.build(RouteType.PROVIDER, HotMixedHorizontalViewProvider.class, "/net_vellarex_home/provider/HotMixedHorizontalViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.IKingKongViewProvider<net.vellarex.club.home.widget.KingKongView>", RouteMeta.build(RouteType.PROVIDER, KingKongViewProvider.class, "/net_vellarex_home/provider/KingKongViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider<net.vellarex.club.home.widget.NoLoadMoreView>", RouteMeta.build(RouteType.PROVIDER, NoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.INormalMultiGraphNewsViewProvider<net.vellarex.club.home.widget.NormalMultiGraphNewsView>", RouteMeta.build(RouteType.PROVIDER, NormalMultiGraphNewsViewProvider.class, "/net_vellarex_home/provider/NormalMultiGraphNewsViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.INormalNewsViewProvider<net.vellarex.club.home.widget.NormalNewsView>", RouteMeta.build(RouteType.PROVIDER, NormalNewsViewProvider.class, "/net_vellarex_home/provider/NormalNewsViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.INormalTextNewsViewProvider<net.vellarex.club.home.widget.NormalTextNewsView>", RouteMeta.build(RouteType.PROVIDER, NormalTextNewsViewProvider.class, "/net_vellarex_home/provider/NormalTextNewsViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.INormalVideoNewsViewProvider<net.vellarex.club.home.widget.NormalVideoNewsView>", RouteMeta.build(RouteType.PROVIDER, NormalVideoNewsViewProvider.class, "/net_vellarex_home/provider/NormalVideoNewsViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonhome.provider.IShareFollowViewProvider<net.vellarex.club.home.widget.ShareFollowView>", RouteMeta.build(RouteType.PROVIDER, ShareFollowViewProvider.class, "/net_vellarex_home/provider/ShareFollowViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
    // The key's type argument names HomeTopNewsView, although the implementing class and path use
    // TopNewsViewProvider; the path follows the class, not the key.
    providers.put("net.vellarex.club.commonhome.provider.ITopNewsViewProvider<net.vellarex.club.home.widget.HomeTopNewsView>", RouteMeta.build(RouteType.PROVIDER, TopNewsViewProvider.class, "/net_vellarex_home/provider/TopNewsViewProvider", "net_vellarex_home", null, -1, Integer.MIN_VALUE));
  }
}
