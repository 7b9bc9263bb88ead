/*
 * Returns the WalletApiService proxy from NetWorkManager's shared instance on each call, with no
 * caching here.
 */
package net.vellarex.club.commonwallet.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonwallet.service.WalletApiService;

public class WalletApi {

    public static WalletApiService get(){
        return NetWorkManager.getInstance().getApi(WalletApiService.class);
    }

}
