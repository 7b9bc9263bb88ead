/*
 * Fills the route map passed in with eleven screen entries. Each entry maps a mixed-case path key
 * to a RouteMeta that holds an activity class, a lowercased copy of the path, the group string and
 * fixed values. The router calls loadInto on the group named by a path's first segment, and later
 * lookups read from the filled map. The method only adds entries, keeps no state of its own and
 * returns nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appwallet.activity.WalletAddBankCardActivity;
import net.vellarex.club.appwallet.activity.WalletBankCardListActivity;
import net.vellarex.club.appwallet.activity.WalletMyIncomeActivity;
import net.vellarex.club.appwallet.activity.WalletMyIncomeFeeRulesActivity;
import net.vellarex.club.appwallet.activity.WalletMyRewardActivity;
import net.vellarex.club.appwallet.activity.WalletMyWalletActivity;
import net.vellarex.club.appwallet.activity.WalletRewardDetailsActivity;
import net.vellarex.club.appwallet.activity.WalletTotalIncomeActivity;
import net.vellarex.club.appwallet.activity.WalletUkeAuthWebViewActivity;
import net.vellarex.club.appwallet.activity.WalletWithdrawCashActivity;
import net.vellarex.club.appwallet.activity.WalletWithdrawalRecordActivity;

/**
 * Registers every wallet screen under the "net_vellarex_wallet" group. The group name must equal the
 * first path segment, because a route is found by loading the group named in its path before
 * looking up the path itself.
 */
public class ARouter$$Group$$net_vellarex_wallet implements IRouteGroup {
  /**
   * Each call puts the same eleven keys again, so a second call on the same map leaves its content
   * as it was, because Map.put replaces the value under an existing key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class-name casing while the path inside the RouteMeta is all lowercase, so
    // the two strings differ, and a lookup in the map goes by the key. The null slot records no
    // parameter types, and -1 and Integer.MIN_VALUE fill the priority and extras slots.
    atlas.put("/net_vellarex_wallet/activity/WalletAddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, WalletAddBankCardActivity.class, "/net_vellarex_wallet/activity/walletaddbankcardactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletBankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, WalletBankCardListActivity.class, "/net_vellarex_wallet/activity/walletbankcardlistactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletMyIncomeActivity", RouteMeta.build(RouteType.ACTIVITY, WalletMyIncomeActivity.class, "/net_vellarex_wallet/activity/walletmyincomeactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletMyIncomeFeeRulesActivity", RouteMeta.build(RouteType.ACTIVITY, WalletMyIncomeFeeRulesActivity.class, "/net_vellarex_wallet/activity/walletmyincomefeerulesactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletMyRewardActivity", RouteMeta.build(RouteType.ACTIVITY, WalletMyRewardActivity.class, "/net_vellarex_wallet/activity/walletmyrewardactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    // Every entry in this group is RouteType.ACTIVITY, so each route resolves to a screen class to
    // start and never to a service object.
    atlas.put("/net_vellarex_wallet/activity/WalletMyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletMyWalletActivity.class, "/net_vellarex_wallet/activity/walletmywalletactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletRewardDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, WalletRewardDetailsActivity.class, "/net_vellarex_wallet/activity/walletrewarddetailsactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletTotalIncomeActivity", RouteMeta.build(RouteType.ACTIVITY, WalletTotalIncomeActivity.class, "/net_vellarex_wallet/activity/wallettotalincomeactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletUkeAuthWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WalletUkeAuthWebViewActivity.class, "/net_vellarex_wallet/activity/walletukeauthwebviewactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_wallet/activity/WalletWithdrawCashActivity", RouteMeta.build(RouteType.ACTIVITY, WalletWithdrawCashActivity.class, "/net_vellarex_wallet/activity/walletwithdrawcashactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
    // All keys here are distinct. If a new entry reused one, Map.put would replace the earlier
    // RouteMeta, and that screen would no longer be reachable by its key.
    atlas.put("/net_vellarex_wallet/activity/WalletWithdrawalRecordActivity", RouteMeta.build(RouteType.ACTIVITY, WalletWithdrawalRecordActivity.class, "/net_vellarex_wallet/activity/walletwithdrawalrecordactivity", "net_vellarex_wallet", null, -1, Integer.MIN_VALUE));
  }
}
