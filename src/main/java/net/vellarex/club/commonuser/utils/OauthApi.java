/*
 * Hands out the OauthApiService from the shared NetWorkManager instance, looked up by its
 * interface type.
 */
package net.vellarex.club.commonuser.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonuser.service.OauthApiService;

public class OauthApi {

    public static OauthApiService get() {
        return NetWorkManager.getInstance().getApi(OauthApiService.class);
    }
}
