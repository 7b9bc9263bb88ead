/*
 * Fetches the CommonYshApiImpl service from the NetWorkManager singleton on every call and casts
 * it to that type.
 */
package net.vellarex.club.commonysh.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonysh.service.CommonYshApiImpl;

public class CommonYshApi {
    public static CommonYshApiImpl get() {
        CommonYshApiImpl service = (CommonYshApiImpl) NetWorkManager.getInstance()
                .getApi(CommonYshApiImpl.class);
        return service;

    }
}
