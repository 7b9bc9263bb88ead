/*
 * Returns the SDEPApiService from NetWorkManager's shared instance on every call, so callers reach
 * the ecosystem endpoints.
 */
package net.vellarex.club.commonsdep.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonsdep.service.SDEPApiService;

public class SDEPApi {
    public static SDEPApiService get() {
        return NetWorkManager.getInstance().getApi(SDEPApiService.class);
    }
}
