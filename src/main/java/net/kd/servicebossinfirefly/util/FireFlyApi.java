/*
 * Returns the FireFlyApiImpl implementation that the NetWorkManager singleton supplies for that
 * interface.
 */
package net.kd.servicebossinfirefly.util;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicebossinfirefly.service.FireFlyApiImpl;

public class FireFlyApi {

    public static FireFlyApiImpl get() {
        return NetWorkManager.getInstance().getApi(FireFlyApiImpl.class);
    }
}
