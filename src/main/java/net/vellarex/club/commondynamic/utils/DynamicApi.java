/*
 * Hands callers the DynamicApiService implementation, looked up from the NetWorkManager singleton
 * on every call instead of being stored.
 */
package net.vellarex.club.commondynamic.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commondynamic.service.DynamicApiService;

public class DynamicApi {

    public static DynamicApiService get() {
        return NetWorkManager.getInstance().getApi(DynamicApiService.class);
    }

}
