/*
 * Declares the dynamic module's notification action names, each built once by
 * EventActionFactory.createNotify from this interface's class and a label spelled like the
 * constant's name. Because the values come from a method call, they are not compile-time
 * constants. They are set when the interface is first initialized rather than inlined into
 * callers, so a switch cannot use them as case labels. Senders and listeners read the same field,
 * so both sides see whatever string the factory produced.
 */
package net.vellarex.club.commondynamic.event;

import net.kd.baseevent.util.EventActionFactory;

public interface DynamicEvent {
    String Delete_Dynamic = EventActionFactory.createNotify(DynamicEvent.class, "Delete_Dynamic");
    String Dynamic_Follow = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Follow");
    String Dynamic_Comment = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Comment");
    String Dynamic_Like = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Like");
    String Dynamic_Share = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Share");
    String Dynamic_Update = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Update");
    String Dynamic_Video_Show_Comment_Dialog = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Video_Show_Comment_Dialog");
    String Dynamic_Video_Update = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Video_Update");
    String Dynamic_Video_Share = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Video_Share");
    /**
     * Dynamic_Delete_Upload_Video and Dynamic_Delete_Video pass different labels, so each is
     * created as its own action.
     */
    String Dynamic_Delete_Upload_Video = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Delete_Upload_Video");
    String Dynamic_Delete_Video = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Delete_Video");
    String Dynamic_Choose_Friend = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Choose_Friend");
    String Dynamic_View_Picture = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_View_Picture");
    String Dynamic_Residue_Degree = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Residue_Degree");
    String Dynamic_Update_Residue_Degree = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Update_Residue_Degree");
    String Dynamic_Choose_Chamber = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Choose_Chamber");
    String Dynamic_Is_Click_Follow = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Is_Click_Follow");
    String Dynamic_Is_Click_Like = EventActionFactory.createNotify(DynamicEvent.class, "Dynamic_Is_Click_Like");
}
