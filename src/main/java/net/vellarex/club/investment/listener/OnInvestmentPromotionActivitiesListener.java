/*
 * Two callbacks that InvestmentActivitiesView fires when its share or navigation area is clicked.
 */
package net.vellarex.club.investment.listener;

public interface OnInvestmentPromotionActivitiesListener {
    void onShare();

    void onNavigation();
}
