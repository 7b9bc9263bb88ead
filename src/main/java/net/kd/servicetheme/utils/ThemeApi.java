/*
 * Returns the ThemeApiService implementation that the NetWorkManager singleton provides.
 */
package net.kd.servicetheme.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicetheme.service.ThemeApiService;

public class ThemeApi {

    public static ThemeApiService get() {
        return NetWorkManager.getInstance().getApi(ThemeApiService.class);
    }
}
