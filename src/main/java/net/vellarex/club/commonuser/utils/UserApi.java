/*
 * Returns the UserApiService that the shared NetWorkManager instance provides for that interface
 * type.
 */
package net.vellarex.club.commonuser.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonuser.service.UserApiService;

public class UserApi {

    public static UserApiService get() {
        return NetWorkManager.getInstance().getApi(UserApiService.class);
    }
}
