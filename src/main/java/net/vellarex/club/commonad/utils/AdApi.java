/*
 * Returns the AdApiService Retrofit interface from the shared NetWorkManager; AdPresenter calls
 * this for each of its ad requests.
 */
package net.vellarex.club.commonad.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonad.service.AdApiService;

/**
 * 广告的Api
 */

public class AdApi {

    public static AdApiService get(){
        return NetWorkManager.getInstance().getApi(AdApiService.class);
    }
}
