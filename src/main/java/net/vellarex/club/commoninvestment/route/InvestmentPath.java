/*
 * Route strings for ARouter in the investment module: one provider path, then activity and
 * fragment paths. Each path is the target's name under a group segment.
 */
package net.vellarex.club.commoninvestment.route;

public interface InvestmentPath {
    String InvestmentViewProvider = "/net_vellarex_investment/widget/InvestmentViewProvider";

    String InvestmentPromotionActivity = "/net_vellarex_investment/activity/InvestmentPromotionActivity";
    String InvestmentInformationDetailsActivity = "/net_vellarex_investment/activity/InvestmentInformationDetailsActivity";
    String InviteInvestmentDetailsFragment = "/net_vellarex_investment/fragment/InviteInvestmentDetailsFragment";
    String InviteInvestmentDetailsActivity = "/net_vellarex_investment/activity/InviteInvestmentDetailsActivity";
    String InviteInvesmentSeatNumberFragment = "/net_vellarex_investment/fragment/InviteInvesmentSeatNumberFragment";
    String InvestmentShareActivitiesActivity = "/net_vellarex_investment/activity/InvestmentShareActivitiesActivity";
    /**
     * Unlike the rest, this path's first segment is net_vellarex_activity, so ARouter files it in
     * that group rather than the investment one.
     */
    String InvestmentActivityPromotionRegisterActivity = "/net_vellarex_activity/activity/ActivityPromotionRegisterActivity";
    String InvestmentPromotionRegisterActivity = "/net_vellarex_investment/activity/InvestmentPromotionRegisterActivity";
}
