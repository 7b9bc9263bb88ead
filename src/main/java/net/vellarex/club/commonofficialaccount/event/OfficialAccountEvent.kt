/*
 * Holds one notify event action, created by EventActionFactory with this interface as its owner
 * class and a name matching the field.
 */
package net.vellarex.club.commonofficialaccount.event

import net.kd.baseevent.util.EventActionFactory

interface OfficialAccountEvent {
    companion object{
        val Event_Handle_Like = EventActionFactory.createNotify(OfficialAccountEvent::class.java, "Event_Handle_Like")
    }
}
