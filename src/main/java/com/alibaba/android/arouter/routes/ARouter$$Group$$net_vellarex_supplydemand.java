/*
 * Fills ARouter's shared route table with one group's paths, mapping each path to a RouteMeta that
 * names the target class and how ARouter should resolve it. ARouter calls loadInto lazily, the
 * first time a path in this group is requested, and passes in its global route map. The entries
 * are visible to lookups only after that call. The class keeps no state of its own, so a second
 * call just puts the same twenty paths again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appsupplydemand.activity.PublishSupplyDemandActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDetailActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDetailActivityV2;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandDraftActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandEnterpriseInformationActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandListActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandManageActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandPopularMatchActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandReleaseActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandReportActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandSelectActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandSelectIndustryLabelActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandSelectLabelActivity;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandUserListActivity;
import net.vellarex.club.appsupplydemand.provider.AuthenticationDialogProvider;
import net.vellarex.club.appsupplydemand.provider.SupplyDemandMyListCardViewProvider;
import net.vellarex.club.appsupplydemand.provider.SupplyDemandProvider;
import net.vellarex.club.appsupplydemand.provider.SupplyDemandRecommendCardViewProvider;
import net.vellarex.club.appsupplydemand.provider.SupplyDemandSelectCityDialogProvider;

/**
 * Registers every route in the net_vellarex_supplydemand group. The group name passed to each entry
 * must equal the first path segment, because ARouter looks up this group by that segment before it
 * reads any entry here. Fifteen Activity routes are followed by five provider routes.
 */
public class ARouter$$Group$$net_vellarex_supplydemand implements IRouteGroup {
  /**
   * Writes into the caller's map rather than returning a new one, so routes from other groups
   * already in atlas are kept. Map.put replaces any entry with the same key, so two routes sharing
   * a path would leave only the later one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, type, target class, path, group, parameter types, priority
    // and extra. Here null declares no typed fields for injection, -1 is the default priority, and
    // Integer.MIN_VALUE is the unset value of the extra int that interceptors can read from the
    // postcard.
    atlas.put("/net_vellarex_supplydemand/activity/PublishSupplyDemandActivity", RouteMeta.build(RouteType.ACTIVITY, PublishSupplyDemandActivity.class, "/net_vellarex_supplydemand/activity/publishsupplydemandactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // The map key keeps the class name's capitals while the path inside RouteMeta is all lower
    // case. ARouter looks routes up by the key, so a request must use the mixed-case form,
    // /net_vellarex_supplydemand/activity/SupplyDemandActivity, not the lower-case copy.
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandActivity.class, "/net_vellarex_supplydemand/activity/supplydemandactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandDetailActivity.class, "/net_vellarex_supplydemand/activity/supplydemanddetailactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // The V2 suffix is part of both strings, so this key and SupplyDemandDetailActivity's key
    // differ and neither put overwrites the other; the stored path ends in
    // supplydemanddetailactivityv2.
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandDetailActivityV2", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandDetailActivityV2.class, "/net_vellarex_supplydemand/activity/supplydemanddetailactivityv2", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandDraftActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandDraftActivity.class, "/net_vellarex_supplydemand/activity/supplydemanddraftactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandEnterpriseInformationActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandEnterpriseInformationActivity.class, "/net_vellarex_supplydemand/activity/supplydemandenterpriseinformationactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandListActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandListActivity.class, "/net_vellarex_supplydemand/activity/supplydemandlistactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandManageActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandManageActivity.class, "/net_vellarex_supplydemand/activity/supplydemandmanageactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandPopularMatchActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandPopularMatchActivity.class, "/net_vellarex_supplydemand/activity/supplydemandpopularmatchactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // For ACTIVITY routes ARouter builds an Intent aimed at the class and starts it, so each class
    // here must be declared in the app manifest for the start to succeed.
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandReleaseActivity.class, "/net_vellarex_supplydemand/activity/supplydemandreleaseactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandReportActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandReportActivity.class, "/net_vellarex_supplydemand/activity/supplydemandreportactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandSelectActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandSelectActivity.class, "/net_vellarex_supplydemand/activity/supplydemandselectactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandSelectIndustryLabelActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandSelectIndustryLabelActivity.class, "/net_vellarex_supplydemand/activity/supplydemandselectindustrylabelactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandSelectLabelActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandSelectLabelActivity.class, "/net_vellarex_supplydemand/activity/supplydemandselectlabelactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyDemandUserListActivity.class, "/net_vellarex_supplydemand/activity/supplydemanduserlistactivity", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // Provider routes resolve differently: ARouter creates the class through its no-argument
    // constructor, calls init once and caches the instance, so navigating to these paths returns
    // that object instead of opening a screen.
    atlas.put("/net_vellarex_supplydemand/provider/AuthenticationDialogProvider", RouteMeta.build(RouteType.PROVIDER, AuthenticationDialogProvider.class, "/net_vellarex_supplydemand/provider/authenticationdialogprovider", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/provider/SupplyDemandMyListCardViewProvider", RouteMeta.build(RouteType.PROVIDER, SupplyDemandMyListCardViewProvider.class, "/net_vellarex_supplydemand/provider/supplydemandmylistcardviewprovider", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // Provider instances are cached by class, so every lookup of this path after the first returns
    // the object already built, and init is not run again.
    atlas.put("/net_vellarex_supplydemand/provider/SupplyDemandProvider", RouteMeta.build(RouteType.PROVIDER, SupplyDemandProvider.class, "/net_vellarex_supplydemand/provider/supplydemandprovider", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_supplydemand/provider/SupplyDemandRecommendCardViewProvider", RouteMeta.build(RouteType.PROVIDER, SupplyDemandRecommendCardViewProvider.class, "/net_vellarex_supplydemand/provider/supplydemandrecommendcardviewprovider", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
    // Every key here differs from its stored path only in letter case, e.g.
    // SupplyDemandSelectCityDialogProvider versus supplydemandselectcitydialogprovider, and the
    // provider keys use the /provider/ segment in place of /activity/.
    atlas.put("/net_vellarex_supplydemand/provider/SupplyDemandSelectCityDialogProvider", RouteMeta.build(RouteType.PROVIDER, SupplyDemandSelectCityDialogProvider.class, "/net_vellarex_supplydemand/provider/supplydemandselectcitydialogprovider", "net_vellarex_supplydemand", null, -1, Integer.MIN_VALUE));
  }
}
