/*
 * ARouter IProvider interface declaring a single void, no-argument logging method for
 * implementations to supply.
 */
package net.vellarex.club.commonexternal.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IBaikeProvider extends IProvider {
    void sendBaikeChamberEntryDetailsActivityEnterPageLog();

}
