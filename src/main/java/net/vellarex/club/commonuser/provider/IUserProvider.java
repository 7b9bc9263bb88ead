/*
 * ARouter provider contract, tagged LifecycleNavigation, whose one method sends a T014 click log
 * with flower-open state, count and name.
 */
package net.vellarex.club.commonuser.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IUserProvider extends IProvider {

    void sendT014ClickLog(boolean isOpenedFlower,
                          int openCount,
                          String name);
}
