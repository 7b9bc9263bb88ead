/*
 * Broadcasts the Update_Expert_Identity_Info event through EventManager, with no payload attached
 * to it.
 */
package net.vellarex.club.commonmy.utils;

import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmy.event.MyEvent;

public class MyEvenUtils {

    public static void sendUpdateExpertIdentityInfo() {
        EventManager.send(MyEvent.Update_Expert_Identity_Info);
    }
}
