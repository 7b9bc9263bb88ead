/*
 * Gives access to the upload API by asking NetWorkManager's shared instance for an UploadApiImpl
 * implementation.
 */
package net.vellarex.club.commonysh.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonysh.service.UploadApiImpl;

public class UploadApi {

    public static UploadApiImpl get() {
        return (UploadApiImpl) NetWorkManager.getInstance().getApi(UploadApiImpl.class);
    }
}
