/*
 * Holds notify-action keys from EventActionFactory for form check-box list clicks and adding
 * participants.
 */
package net.vellarex.club.commonwidget.event;

import net.kd.baseevent.util.EventActionFactory;

public interface FormEvent {
    String Form_Check_Box_Recycler_View_Click = EventActionFactory.createNotify(FormEvent.class, "Form_Check_Box_Recycler_View_Click");

    /**
     * 添加参与人
     */
    String Activity_Add_Participants = EventActionFactory.createNotify(FormEvent.class, "Activity_Add_Participants");
}
