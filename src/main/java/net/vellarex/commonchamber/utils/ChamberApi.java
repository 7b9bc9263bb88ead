/*
 * Gets the ChamberApiService from NetWorkManager, cast to that interface, for chamber network
 * calls.
 */
package net.vellarex.commonchamber.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.commonchamber.service.ChamberApiService;

public class ChamberApi {
    public static ChamberApiService get() {
        return (ChamberApiService) NetWorkManager.getInstance().getApi(ChamberApiService.class);
    }
}
