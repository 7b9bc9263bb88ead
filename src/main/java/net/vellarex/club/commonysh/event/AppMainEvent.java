/*
 * Declares notify action strings for main-screen events, each built by EventActionFactory from
 * this interface and the constant's own name.
 */
package net.vellarex.club.commonysh.event;

import net.kd.baseevent.util.EventActionFactory;

public interface AppMainEvent {

    /**
     * 界面更新事件
     */
    String Update_Event = EventActionFactory.createNotify(AppMainEvent.class, "Update_Event");

    /**
     * 选择标签页事件
     */
    String Select_Tab_Event = EventActionFactory.createNotify(AppMainEvent.class, "Select_Tab_Event");

    /**
     * 选择首页推荐事件
     */
    String Select_Recommend_Tab = EventActionFactory.createNotify(AppMainEvent.class, "Select_Recommend_Tab");

}
