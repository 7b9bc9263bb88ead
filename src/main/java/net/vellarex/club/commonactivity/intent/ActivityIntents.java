/*
 * Keys for values passed between screens about activities. They cover ids for activity, ticket,
 * apply, chamber, classify, theme and live slice; flags for preview, ticket, sign-in and inviter
 * views; and lists of phones or real-name participants. Every key is built by
 * IntentKeyFactory.create from this interface and a name that matches the constant's identifier.
 */
package net.vellarex.club.commonactivity.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface ActivityIntents {
    /**
     * These are not compile-time constants, since each comes from a method call; callers read the
     * computed value at run time, and it is set when the interface is first initialized.
     */
    String Activity_ID = IntentKeyFactory.create(ActivityIntents.class, "Activity_ID");
    String Ticket_Id = IntentKeyFactory.create(ActivityIntents.class, "Ticket_Id");
    String Activity_Apply_Id = IntentKeyFactory.create(ActivityIntents.class, "Activity_Apply_Id");
    String Activity_Apply_Status = IntentKeyFactory.create(ActivityIntents.class, "Activity_Apply_Status");
    /**
     * Spelled Read_Name as it stands, here and in Read_Name_Participant_List; the string argument
     * matches the identifier, as it does for every other key.
     */
    String Read_Name_Participant_Info = IntentKeyFactory.create(ActivityIntents.class, "Read_Name_Participant_Info");
    String Phone_List = IntentKeyFactory.create(ActivityIntents.class, "Phone_List");
    String Activity_Chamber_CKey = IntentKeyFactory.create(ActivityIntents.class, "Activity_Chamber_CKey");
    String Activity_Chamber_Name = IntentKeyFactory.create(ActivityIntents.class, "Activity_Chamber_Name");
    String Activity_Chamber_Logo = IntentKeyFactory.create(ActivityIntents.class, "Activity_Chamber_Logo");
    /**
     * Activity_Classify_ID and Classify_ID are distinct constants built from different names, as
     * are Activity_Sign_In and Activity_Sign_In_Type; a sender and its reader must use the same
     * one.
     */
    String Activity_Classify_ID = IntentKeyFactory.create(ActivityIntents.class, "Activity_Classify_ID");
    String Activity_Classify_Title = IntentKeyFactory.create(ActivityIntents.class, "Activity_Classify_Title");
    String Theme_Id = IntentKeyFactory.create(ActivityIntents.class, "Theme_Id");
    String Activity_Sign_In = IntentKeyFactory.create(ActivityIntents.class, "Activity_Sign_In");
    String Activity_Preview = IntentKeyFactory.create(ActivityIntents.class, "Activity_Preview");
    String Is_Open_Ticket = IntentKeyFactory.create(ActivityIntents.class, "Is_Open_Ticket");
    String Activity_Seat_Info = IntentKeyFactory.create(ActivityIntents.class, "Activity_Seat_Info");
    String Activity_Prize_Record = IntentKeyFactory.create(ActivityIntents.class, "Activity_Prize_Record");
    String Can_Associate = IntentKeyFactory.create(ActivityIntents.class, "Can_Associate");
    String Activity_Details = IntentKeyFactory.create(ActivityIntents.class, "Activity_Details");
    String Activity_Agenda_Type = IntentKeyFactory.create(ActivityIntents.class, "Activity_Agenda_Type");
    String Invite_Course_Url = IntentKeyFactory.create(ActivityIntents.class, "Invite_Course_Url");
    String Inviting_Id = IntentKeyFactory.create(ActivityIntents.class, "Inviting_Id");
    String Activity_Privacy_Tips = IntentKeyFactory.create(ActivityIntents.class, "Activity_Privacy_Tips");
    String Chamber_Id = IntentKeyFactory.create(ActivityIntents.class, "Chamber_Id");
    String Activity_Sign_In_Type = IntentKeyFactory.create(ActivityIntents.class, "Activity_Sign_In_Type");
    String Is_Chamber_Activity = IntentKeyFactory.create(ActivityIntents.class, "Is_Chamber_Activity");
    String Audit_Status = IntentKeyFactory.create(ActivityIntents.class, "Audit_Status");
    String Is_Inviter_Details = IntentKeyFactory.create(ActivityIntents.class, "Is_Inviter_Details");
    String Type = IntentKeyFactory.create(ActivityIntents.class, "Type");
    String Classify_ID = IntentKeyFactory.create(ActivityIntents.class, "Classify_ID");
    String Fragment_Not_Load_Main_Activity = IntentKeyFactory.create(ActivityIntents.class, "Fragment_Not_Load_Main_Activity");
    String Index = IntentKeyFactory.create(ActivityIntents.class, "Index");
    String Live_Slice_Id = IntentKeyFactory.create(ActivityIntents.class, "Live_Slice_Id");
    String Read_Name_Participant_List = IntentKeyFactory.create(ActivityIntents.class, "Read_Name_Participant_List");
    String Activity_Ticket_BatchId = IntentKeyFactory.create(ActivityIntents.class, "Activity_Ticket_BatchId");
}
