package net.kd.servicenvwaoauth.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicenvwaoauth.service.OauthApiService;

public class OauthApi {

    /**
     * Fetches the Retrofit service from the shared NetWorkManager on each call.
     */
    public static OauthApiService get() {
        return NetWorkManager.getInstance().getApi(OauthApiService.class);
    }
}
