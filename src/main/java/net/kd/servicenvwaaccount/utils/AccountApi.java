package net.kd.servicenvwaaccount.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicenvwaaccount.service.AccountApiService;

public class AccountApi {

    /**
     * Fetches the Retrofit service from the shared NetWorkManager on each call.
     */
    public static AccountApiService get() {
        return NetWorkManager.getInstance().getApi(AccountApiService.class);
    }
}
