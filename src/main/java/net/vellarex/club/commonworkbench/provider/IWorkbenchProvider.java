/*
 * ARouter provider contract with one method, sendT064ClickLog, taking an activity id and an entity
 * id.
 */
package net.vellarex.club.commonworkbench.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IWorkbenchProvider extends IProvider {

    void sendT064ClickLog(String activityId, String entityId);

}
