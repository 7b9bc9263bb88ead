/*
 * Process-wide holder for a single share proxy. The eagerly created instance keeps whichever proxy
 * was set last, and getProxy returns null until setProxy has been called.
 */
package net.kd.polyvliveservice;

import com.easefun.polyv.livecommon.module.proxy.ILiveShareProxy;

public class LiveShareManager {
    private static final LiveShareManager liveShareManager = new LiveShareManager();
    private ILiveShareProxy shareProxy;

    private LiveShareManager() {

    }

    public static LiveShareManager getInstance() {
        return liveShareManager;
    }

    /**
     * Returns the manager, so getInstance().setProxy(p) can be chained.
     */
    public LiveShareManager setProxy(ILiveShareProxy proxy) {
        shareProxy = proxy;
        return this;
    }

    public ILiveShareProxy getProxy() {
        return shareProxy;
    }
}
