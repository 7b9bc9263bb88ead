/*
 * Gives callers the YSCardImpl network interface through one static call to NetWorkManager's
 * singleton.
 */
package net.vellarex.club.commonyscard.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonyscard.service.YSCardImpl;

public class YSCardApi {
    public static YSCardImpl get() {
        return NetWorkManager.getInstance().getApi(YSCardImpl.class);
    }
}
