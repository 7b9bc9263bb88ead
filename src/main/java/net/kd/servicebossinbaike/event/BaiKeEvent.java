/*
 * Defines one notify-type event action, built by EventActionFactory.createNotify from this
 * interface and a name string.
 */
package net.kd.servicebossinbaike.event;

import net.kd.baseevent.util.EventActionFactory;

public interface BaiKeEvent {
    /**
     * 编码更新
     */
    String Baike_My_Unique_Code_Update = EventActionFactory.createNotify(BaiKeEvent.class,
            "Baike_My_Entry_Update");
}
