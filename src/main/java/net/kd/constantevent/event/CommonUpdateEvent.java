/*
 * Event action strings, each built by EventActionFactory.createNotify from this interface's class
 * and the field's own name given as a literal.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

public interface CommonUpdateEvent {

    /**
     * Computed when the interface is first initialized, not inlined; keep each new literal equal
     * to its field name as the others do.
     */
    String Notify_Update_Red                = EventActionFactory.createNotify(CommonUpdateEvent.class, "Notify_Update_Red");
    String Notify_Update_Word               = EventActionFactory.createNotify(CommonUpdateEvent.class, "Notify_Update_Word");

    String Notify_Execute_Hotfix            = EventActionFactory.createNotify(CommonUpdateEvent.class, "Notify_Execute_Hotfix");
    String Notify_Has_New_Version           = EventActionFactory.createNotify(CommonUpdateEvent.class, "Notify_Has_New_Version");

    String Notify_Review_Status             = EventActionFactory.createNotify(CommonUpdateEvent.class, "Notify_Review_Status");
}
