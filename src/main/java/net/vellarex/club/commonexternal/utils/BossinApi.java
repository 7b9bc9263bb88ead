/*
 * Each get() call fetches BossinApiService from NetWorkManager's shared instance and casts the
 * result to the service type.
 */
package net.vellarex.club.commonexternal.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonexternal.service.BossinApiService;

public class BossinApi {

    public static BossinApiService get() {
        return (BossinApiService) NetWorkManager.getInstance().getApi(BossinApiService.class);
    }
}
