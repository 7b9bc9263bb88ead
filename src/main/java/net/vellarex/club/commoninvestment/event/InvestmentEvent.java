/*
 * Defines three notify event actions for upload file positions. Each string is built by
 * EventActionFactory from this interface's class and a name, so the three share one namespace.
 */
package net.vellarex.club.commoninvestment.event;

import net.kd.baseevent.util.EventActionFactory;

public interface InvestmentEvent {
    String Delete_Upload_File_Position = EventActionFactory.createNotify(InvestmentEvent.class, "Delete_Upload_File_Position");
    String Upload_File_Position = EventActionFactory.createNotify(InvestmentEvent.class, "Upload_File_Position");
    String Has_Upload_File_Position = EventActionFactory.createNotify(InvestmentEvent.class, "Has_Upload_File_Position");
}
