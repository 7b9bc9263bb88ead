/*
 * Hands callers the HomeApiService object obtained from the shared NetWorkManager instance; this
 * class keeps no state itself.
 */
package net.vellarex.club.commonhome.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonhome.service.HomeApiService;

/**
 * Describe:首页api获取
 */
public class HomeApi {

    public static HomeApiService get() {
        return NetWorkManager.getInstance().getApi(HomeApiService.class);
    }
}
