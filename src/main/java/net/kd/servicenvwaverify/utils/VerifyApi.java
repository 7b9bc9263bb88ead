package net.kd.servicenvwaverify.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicenvwaverify.service.VerifyApiService;

public class VerifyApi {

    /**
     * Fetches the Retrofit service from the shared NetWorkManager on each call.
     */
    public static VerifyApiService get() {
        return NetWorkManager.getInstance().getApi(VerifyApiService.class);
    }
}
