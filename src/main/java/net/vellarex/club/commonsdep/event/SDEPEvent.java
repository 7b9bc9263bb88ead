/*
 * Names the notification actions the module uses, each built by EventActionFactory.createNotify
 * from this interface's class and an action name.
 */
package net.vellarex.club.commonsdep.event;

import net.kd.baseevent.util.EventActionFactory;

public interface SDEPEvent {
    String Update_Live_Booking_Status = EventActionFactory.createNotify(SDEPEvent.class, "Update_Live_Booking_Status");
    String Update_Play_Status = EventActionFactory.createNotify(SDEPEvent.class, "Update_Play_Status");
    String Switch_Theme_Tab = EventActionFactory.createNotify(SDEPEvent.class, "Switch_Theme_Tab");
    String Switch_Live_Tab = EventActionFactory.createNotify(SDEPEvent.class, "Switch_Live_Tab");
}
