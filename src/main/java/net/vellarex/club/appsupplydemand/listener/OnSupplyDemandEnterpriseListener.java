/*
 * Single callback delivering a SupplyDemandIdentityInfo to the implementing listener.
 */
package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIdentityInfo;

public interface OnSupplyDemandEnterpriseListener {
    void onEnterpriseListener(SupplyDemandIdentityInfo info);
}
