/*
 * ARouter service contract with two click-log senders: one takes a target id and type, the other a
 * contact type, uid, tag and like flag.
 */
package net.vellarex.club.commonsupplydemand.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface ISupplyDemandProvider extends IProvider {
    void sendT055ClickLog(String tarId, int type);
    void sendT056ClickLog(int contactType, String uid, String tagId, boolean isLike);
}
