/*
 * Declares three notify action strings. Each is built by EventActionFactory from this interface
 * and a name, so other code can post or match common operation events.
 */
package net.vellarex.club.commonysh.event;

import net.kd.baseevent.util.EventActionFactory;

public interface CommonOperationEvent {
    String Operate = EventActionFactory.createNotify(CommonOperationEvent.class, "Operate");
    String Other_Operate = EventActionFactory.createNotify(CommonOperationEvent.class, "Other_Operate");
    String Exclusive_Event = EventActionFactory.createNotify(CommonOperationEvent.class, "Exclusive_Event");
}
