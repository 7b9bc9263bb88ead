/*
 * Looks up the MyApiImpl network interface from the shared NetWorkManager instance on every call.
 */
package net.vellarex.club.commonmy.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonmy.service.MyApiImpl;

public class MyApi {

    public static MyApiImpl get() {
        return NetWorkManager.getInstance().getApi(MyApiImpl.class);
    }
}
