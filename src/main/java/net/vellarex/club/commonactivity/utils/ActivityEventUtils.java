/*
 * Posts the Activity_Home_Tab_Change event through EventManager, with the given tab index as its
 * payload.
 */
package net.vellarex.club.commonactivity.utils;

import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonactivity.event.ActivityEvent;

public class ActivityEventUtils {

    /**
     * The private constructor means the class is used only through its static method.
     */
    private ActivityEventUtils(){}

    /**
     * 发送酒会首页改变事件
     */
    public static void sendActivityHomeTabChangeEvent(int tabPager){
        EventManager.send(ActivityEvent.Activity_Home_Tab_Change, tabPager);
    }
}
