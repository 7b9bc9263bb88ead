/*
 * Returns the UploadApiService from NetWorkManager's shared instance; every request in
 * UploadPresenter goes through it.
 */
package net.vellarex.club.commonupload.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonupload.service.UploadApiService;

public class UploadApi {
    public static UploadApiService get() {
        return NetWorkManager.getInstance().getApi(UploadApiService.class);
    }
}
