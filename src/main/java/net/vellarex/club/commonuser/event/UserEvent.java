/*
 * Defines notification action names for user-module events. Each is made once, when the interface
 * is initialized, by EventActionFactory.createNotify from this interface's class and a name. Since
 * the values come from the factory, senders and listeners must both use these constants rather
 * than the plain names.
 */
package net.vellarex.club.commonuser.event;

import net.kd.baseevent.util.EventActionFactory;

public interface UserEvent {
    String select_header = EventActionFactory.createNotify(UserEvent.class, "select_header");
    String select_native_place = EventActionFactory.createNotify(UserEvent.class, "select_native_place");
    String User_Follow = EventActionFactory.createNotify(UserEvent.class, "User_Follow");
    String Authentication_Ok = EventActionFactory.createNotify(UserEvent.class, "Authentication_Ok");
    /**
     * The field name and the name passed to the factory differ here: the action is built from
     * "Add_Identity", so it is this argument, not the field name, that fixes the value.
     */
    String Add_And_Modify_Identity = EventActionFactory.createNotify(UserEvent.class, "Add_Identity");
    String New_User = EventActionFactory.createNotify(UserEvent.class, "New_User");
    String Open_One_Key_Login = EventActionFactory.createNotify(UserEvent.class, "Open_One_Key_Login");
    String Update_Identity_Management_List = EventActionFactory.createNotify(UserEvent.class, "Update_Identity_Management_List");
    String Update_Perfect_Corporate_Identity_Save = EventActionFactory.createNotify(UserEvent.class, "Update_Perfect_Corporate_Identity_Save");
    String Perfect_Identity_High_Tech = EventActionFactory.createNotify(UserEvent.class, "Perfect_Identity_High_Tech");
    String User_Identity_Search_Result = EventActionFactory.createNotify(UserEvent.class, "User_Identity_Search_Result");
    String Update_User_Info = EventActionFactory.createNotify(UserEvent.class, "Update_User_Info");
    String Finish_User_Info_Page = EventActionFactory.createNotify(UserEvent.class, "Finish_User_Info_Page");
}
