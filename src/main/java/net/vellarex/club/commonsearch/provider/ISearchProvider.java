/*
 * ARouter provider contract through which other modules send a T015 click log for a search type
 * and search text.
 */
package net.vellarex.club.commonsearch.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface ISearchProvider extends IProvider {

    /**
     * 发送T015点击日志
     */
    void sendT015ClickLog(int type, String search);
}
