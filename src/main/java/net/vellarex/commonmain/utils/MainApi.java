/*
 * Returns the MainApiService implementation held by the shared NetWorkManager instance.
 */
package net.vellarex.commonmain.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.commonmain.service.MainApiService;

public class MainApi {
    public static MainApiService get() {
        return (MainApiService) NetWorkManager.getInstance().getApi(MainApiService.class);
    }
}
