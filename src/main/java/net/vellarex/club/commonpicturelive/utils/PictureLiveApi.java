/*
 * Returns the PictureLiveService network interface, fetched from the shared NetWorkManager
 * instance each time get is called.
 */
package net.vellarex.club.commonpicturelive.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonpicturelive.service.PictureLiveService;

public class PictureLiveApi {
    public static PictureLiveService get() {
        return NetWorkManager.getInstance().getApi(PictureLiveService.class);
    }
}
