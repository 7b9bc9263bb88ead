/*
 * Declares the keys used to put values into and read values out of intents passed between chamber
 * screens: identifiers, names and logos, join and follow status, agreement details, web page title
 * and address, and flags such as whether the caller is a tab or the home page. Each key is an
 * implicit public static final String built once, at interface initialization, by
 * IntentKeyFactory.create from this interface's class and a name. A sender and receiver agree on a
 * value only when both use the same field, since the field holds whatever string the factory
 * returns.
 */
package net.vellarex.commonchamber.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface ChamberIntents {
    /**
     * Id, Chamber_ID, Member_Id and Chamber_Member_Id are separate keys built from different
     * names, so a value put under one is not found under another.
     */
    String Id = IntentKeyFactory.create(ChamberIntents.class, "Id");
    String Type_Chamber = IntentKeyFactory.create(ChamberIntents.class, "Type_Chamber");
    String Type_Location = IntentKeyFactory.create(ChamberIntents.class, "Type_Location");
    String Type_Location_Data = IntentKeyFactory.create(ChamberIntents.class, "Type_Location_Data");
    String Chamber_ID = IntentKeyFactory.create(ChamberIntents.class, "Chamber_ID");
    String Chamber_CKey = IntentKeyFactory.create(ChamberIntents.class, "Chamber_CKey");
    String Content_Column_Id = IntentKeyFactory.create(ChamberIntents.class, "Content_Column_Id");
    String Chamber_Member_Id = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Member_Id");
    String Chamber_Department_Id = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Department_Id");
    String Chamber_Search_Type = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Search_Type");
    String Chamber_Name = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Name");
    String Chamber_Logo = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Logo");
    String Chamber_Join_Status = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Join_Status");
    String Chamber_Tab_Position = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Tab_Position");
    /**
     * Join_Status is created from a different name than Chamber_Join_Status above, so the two keys
     * do not share values.
     */
    String Join_Status = IntentKeyFactory.create(ChamberIntents.class, "Join_Status");
    String Is_Home = IntentKeyFactory.create(ChamberIntents.class, "Is_Home");
    String FromAgreement = IntentKeyFactory.create(ChamberIntents.class, "FromAgreement");
    String Agreement_Id = IntentKeyFactory.create(ChamberIntents.class, "Agreement_Id");
    String Agreement_Title = IntentKeyFactory.create(ChamberIntents.class, "Agreement_Title");
    String Label_Id = IntentKeyFactory.create(ChamberIntents.class, "Label_Id");
    String Is_Tab = IntentKeyFactory.create(ChamberIntents.class, "Is_Tab");
    String Is_Follow = IntentKeyFactory.create(ChamberIntents.class, "Is_Follow");
    String Item = IntentKeyFactory.create(ChamberIntents.class, "Item");
    String Invite_Investment_Details = IntentKeyFactory.create(ChamberIntents.class, "Invite_Investment_Details");
    String Activity_Apply_Status = IntentKeyFactory.create(ChamberIntents.class, "Activity_Apply_Status");
    String Is_Need_Select = IntentKeyFactory.create(ChamberIntents.class, "Is_Need_Select");
    String Is_Need_Check_Join_Status = IntentKeyFactory.create(ChamberIntents.class, "Is_Need_Check_Join_Status");
    String Select_Chamber_Info = IntentKeyFactory.create(ChamberIntents.class, "Select_Chamber_Info");
    String Social_Organization_Info = IntentKeyFactory.create(ChamberIntents.class, "Social_Organization_Info");
    String From_Identity_List = IntentKeyFactory.create(ChamberIntents.class, "From_Identity_List");
    String Member_Id = IntentKeyFactory.create(ChamberIntents.class, "Member_Id");
    String Is_Default_Identity = IntentKeyFactory.create(ChamberIntents.class, "Is_Default_Identity");
    String Identity_Id = IntentKeyFactory.create(ChamberIntents.class, "Identity_Id");
    String Is_ChamberActivity = IntentKeyFactory.create(ChamberIntents.class, "Is_ChamberActivity");
    /**
     * Is_Chamber_Home and Is_Home are likewise independent keys; a receiver reads only the one its
     * sender wrote.
     */
    String Is_Chamber_Home = IntentKeyFactory.create(ChamberIntents.class, "Is_Chamber_Home");
    String Grade_Id = IntentKeyFactory.create(ChamberIntents.class, "Grade_Id");
    String Explain_Image_Url = IntentKeyFactory.create(ChamberIntents.class, "Explain_Image_Url");
    String Chamber_Member_Type_Id = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Member_Type_Id");
    String Chamber_Member_Type = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Member_Type");
    String Chamber_Is_Details = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Is_Details");
    String Web_Title = IntentKeyFactory.create(ChamberIntents.class, "Web_Title");
    /**
     * Web_Title and Web_Url are two separate keys, so a screen showing a page reads the title and
     * the address independently.
     */
    String Web_Url = IntentKeyFactory.create(ChamberIntents.class, "Web_Url");
    String Chamber_Enter_Basic_Information = IntentKeyFactory.create(ChamberIntents.class, "Chamber_Enter_Basic_Information");
    String Inviting_Activities_Id = IntentKeyFactory.create(ChamberIntents.class, "Inviting_Activities_Id");
    String Is_Invited = IntentKeyFactory.create(ChamberIntents.class, "Is_Invited");
    String Html_Content = IntentKeyFactory.create(ChamberIntents.class, "Html_Content");
    String Is_From_Invite_Introduce = IntentKeyFactory.create(ChamberIntents.class, "Is_From_Invite_Introduce");
    /**
     * This key is created from the name Dynamic_Layout_Setting rather than the field's own name,
     * so its string comes from that name.
     */
    String Chamber_Home_Layout_Info = IntentKeyFactory.create(ChamberIntents.class, "Dynamic_Layout_Setting");

}
