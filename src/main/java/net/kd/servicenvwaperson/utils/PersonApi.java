package net.kd.servicenvwaperson.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicenvwaperson.service.PersonApiService;

public class PersonApi {

    /**
     * Fetches the Retrofit service from the shared NetWorkManager on each call.
     */
    public static PersonApiService get() {
        return NetWorkManager.getInstance().getApi(PersonApiService.class);
    }
}
