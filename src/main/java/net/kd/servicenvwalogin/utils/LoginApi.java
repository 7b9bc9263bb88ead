package net.kd.servicenvwalogin.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicenvwalogin.service.LoginApiService;

public class LoginApi {

    /**
     * Fetches the Retrofit service from the shared NetWorkManager on each call.
     */
    public static LoginApiService get() {
        return NetWorkManager.getInstance().getApi(LoginApiService.class);
    }
}
