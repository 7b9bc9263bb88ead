/*
 * Names the notification actions used around activities: tab change, sign-in check and sign-in,
 * sign-list refresh, card button and card add, single or multiple choice, and deleting or
 * selecting a real-name participant.
 */
package net.vellarex.club.commonactivity.event;

import net.kd.baseevent.util.EventActionFactory;

public interface ActivityEvent {
    /**
     * Each value comes from EventActionFactory.createNotify, called with this interface and a name
     * equal to the constant's identifier. Because it is a method call and not a literal, the
     * constant is not inlined into callers; it is computed when the interface is first
     * initialized.
     */
    String Activity_Home_Tab_Change = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Home_Tab_Change");
    String Activity_Check_Signin = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Check_Signin");
    String Activity_SignIn = EventActionFactory.createNotify(ActivityEvent.class, "Activity_SignIn");
    String Activity_Refresh_Sign_List = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Refresh_Sign_List");
    String Activity_Hide_Add_Card_Bt = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Hide_Add_Card_Bt");
    String Activity_Add_Card = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Add_Card");
    String Activity_Single_Multiple_Choice = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Single_Multiple_Choice");
    String Activity_Delete_Real_Name_Participant_Info = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Delete_Real_Name_Participant_Info");
    String Activity_Select_Real_Name_Participant = EventActionFactory.createNotify(ActivityEvent.class, "Activity_Select_Real_Name_Participant");
}
