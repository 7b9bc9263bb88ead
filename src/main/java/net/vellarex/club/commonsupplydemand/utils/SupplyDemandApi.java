/*
 * Looks up the SupplyDemandApiService2 instance from the NetWorkManager singleton on every call;
 * nothing is cached here.
 */
package net.vellarex.club.commonsupplydemand.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonsupplydemand.service.SupplyDemandApiService2;

public class SupplyDemandApi {

    public static SupplyDemandApiService2 get() {
        return NetWorkManager.getInstance().getApi(SupplyDemandApiService2.class);
    }
}
