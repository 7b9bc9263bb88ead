/*
 * Returns the AccountApiService implementation from the NetWorkManager singleton, cast from the
 * untyped getApi result.
 */
package net.vellarex.club.commonuser.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonuser.service.AccountApiService;

@Deprecated
public class AccountApi {


    public static AccountApiService get() {
        return (AccountApiService) NetWorkManager.getInstance().getApi(AccountApiService.class);
    }
}
