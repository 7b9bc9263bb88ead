/*
 * Gets the ShareApiService from NetWorkManager so SharePresenter can create share calls.
 */
package net.vellarex.club.commonshare.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonshare.service.ShareApiService;

public class ShareApi {

    public static ShareApiService get() {
        return NetWorkManager.getInstance().getApi(ShareApiService.class);
    }
}
