/*
 * Argument-free callbacks for switching the region, industry, type or cooperation-amount filter.
 */
package net.vellarex.club.appsupplydemand.listener;

public interface OnSupplyDemandSwitchClickListener {
    void onRegion();

    void onIndustry();

    void onType();

    void onCooperationAmount();
}
