/*
 * Returns the LiveApiService from NetWorkManager's singleton, fetched again on every get() call.
 */
package net.vellarex.club.commonlive.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonlive.service.LiveApiService;

public class LiveApi {
    public static LiveApiService get() {
        return NetWorkManager.getInstance().getApi(LiveApiService.class);
    }
}
