/*
 * Hands callers the Retrofit interface BaiKeApiImpl through NetWorkManager's singleton.
 */
package net.kd.servicebossinbaike.util;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicebossinbaike.service.BaiKeApiImpl;

/**
 * Description:BaiKeApiImpl
 */
public class BaiKeApi {
    /**
     * Looks the interface up again on every call; this class keeps no cache.
     */
    public static BaiKeApiImpl get() {
        return NetWorkManager.getInstance().getApi(BaiKeApiImpl.class);
    }
}
