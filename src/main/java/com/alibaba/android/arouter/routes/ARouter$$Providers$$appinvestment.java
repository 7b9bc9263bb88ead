/*
 * Adds three provider routes to the map passed in, each keyed by a full interface name that
 * carries a type argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.investment.provider.InvestmentViewProvider;
import net.vellarex.club.investment.provider.InviteInvesmentSeatNumberFragmentProvider;
import net.vellarex.club.investment.provider.InviteInvestmentDetailsFragmentProvider;

/**
 * Provider index for the investment module, under the group "net_vellarex_investment".
 */
public class ARouter$$Providers$$appinvestment implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Both fragment entries use a path ending in the fragment class name rather than the provider
    // class name, unlike the widget entry below. The key must be matched character for character,
    // including the Invesment spelling it shares with the implementing class.
    providers.put("net.vellarex.club.commoninvestment.provider.IInviteInvesmentSeatNumberFragmentProvider<net.vellarex.club.investment.fragment.InviteInvesmentSeatNumberFragment>", RouteMeta.build(RouteType.PROVIDER, InviteInvesmentSeatNumberFragmentProvider.class, "/net_vellarex_investment/fragment/InviteInvesmentSeatNumberFragment", "net_vellarex_investment", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commoninvestment.provider.IInviteInvestmentDetailsFragmentProvider<net.vellarex.club.investment.fragment.InviteInvestmentDetailsFragment>", RouteMeta.build(RouteType.PROVIDER, InviteInvestmentDetailsFragmentProvider.class, "/net_vellarex_investment/fragment/InviteInvestmentDetailsFragment", "net_vellarex_investment", null, -1, Integer.MIN_VALUE));
    // The widget entry's path uses a widget segment and ends in InvestmentViewProvider, so the
    // middle path segment differs per entry while the group stays net_vellarex_investment.
    providers.put("net.vellarex.club.commoninvestment.provider.IInvestmentViewProvider<net.vellarex.club.investment.widget.InvestmentView>", RouteMeta.build(RouteType.PROVIDER, InvestmentViewProvider.class, "/net_vellarex_investment/widget/InvestmentViewProvider", "net_vellarex_investment", null, -1, Integer.MIN_VALUE));
  }
}
