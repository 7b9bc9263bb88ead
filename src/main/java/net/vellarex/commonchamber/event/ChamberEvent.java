/*
 * Declares the notify action strings that chamber screens send and listen for, such as follow
 * changes, chamber switching, scrolling to top, newbie task and share dialogs. Each constant is an
 * implicit public static final field whose value is produced once, when the interface is first
 * initialized, by passing this interface's class and a name to EventActionFactory.createNotify.
 * Senders and receivers must therefore refer to the same field rather than a copied literal.
 */
package net.vellarex.commonchamber.event;

import net.kd.baseevent.util.EventActionFactory;

public interface ChamberEvent {
    String refresh_join_chamber_status = EventActionFactory.createNotify(ChamberEvent.class, "refresh_join_chamber_status");
    String Chamber_Follow = EventActionFactory.createNotify(ChamberEvent.class, "Chamber_Follow");
    String Chamber_Go_Chamber_Home = EventActionFactory.createNotify(ChamberEvent.class, "Chamber_Go_Chamber_Home");
    String Chamber_Follow_Update = EventActionFactory.createNotify(ChamberEvent.class, "Chamber_Follow_Update");
    String Back_Home = EventActionFactory.createNotify(ChamberEvent.class, "Back_Home");
    String Chamber_Investment_Promotion_Category_Size_Update = EventActionFactory.createNotify(ChamberEvent.class, "Chamber_Investment_Promotion_Category_Size_Update");
    String Sign_Up_To_Edit = EventActionFactory.createNotify(ChamberEvent.class, "Sign_Up_To_Edit");
    String Selected_Chamber = EventActionFactory.createNotify(ChamberEvent.class, "Selected_Chamber");
    String Switch_Chamber = EventActionFactory.createNotify(ChamberEvent.class, "Switch_Chamber");
    String Chamber_To_Top = EventActionFactory.createNotify(ChamberEvent.class, "Chamber_To_Top");
    String Scroll_To_Top = EventActionFactory.createNotify(ChamberEvent.class, "Scroll_To_Top");
    String Commit_All_Info = EventActionFactory.createNotify(ChamberEvent.class, "Commit_All_Info");
    String Show_YSCard_Share_Poster_Dialog = EventActionFactory.createNotify(ChamberEvent.class, "Show_YSCard_Share_Poster_Dialog");
    String Click_YSCard_Share_Dialog = EventActionFactory.createNotify(ChamberEvent.class, "Click_YSCard_Share_Dialog");
    /**
     * The name handed to the factory here is Commit_Join_Chamber_Success, not the field's own
     * name, so the resulting action is built from that shorter name.
     */
    String Commit_Join_Chamber_Apply_Success = EventActionFactory.createNotify(ChamberEvent.class, "Commit_Join_Chamber_Success");
    String Click_Invite_Share = EventActionFactory.createNotify(ChamberEvent.class, "Click_Invite_Share");
    String Newbie_Task_Visible = EventActionFactory.createNotify(ChamberEvent.class, "Newbie_Task_Visible");
    String Marquee_View_Visible = EventActionFactory.createNotify(ChamberEvent.class, "Marquee_View_Visible");
}
