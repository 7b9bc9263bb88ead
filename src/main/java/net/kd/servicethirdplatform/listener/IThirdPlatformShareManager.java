/*
 * Declares sharing to third-party platforms and clearing their listeners.
 */
package net.kd.servicethirdplatform.listener;

import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;

/**
 * 分享到第三方平台
 */
public interface IThirdPlatformShareManager {

    /**
     * Any number of result listeners may be passed, including none.
     */
    void share(ShareInfo info, OnShareResultListener... listeners);

    /**
     * 清除所有监听
     */
    void clearAll();
}
