/*
 * Declares the keys under which user-module screens put and read intent extras, most produced once
 * by IntentKeyFactory.create from this interface's class and a name. Since those values come from
 * the factory, the screen that writes an extra and the one that reads it must use the same
 * constant. The keys are only names; the type stored under each is fixed by the callers, not here.
 */
package net.vellarex.club.commonuser.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface UserIntents {
    /**
     * Id, User_Id, Identity_Id and Card_Id are four separate keys; an extra written under one is
     * not found when read under another.
     */
    String Id = IntentKeyFactory.create(UserIntents.class, "Id");
    String EditHint = IntentKeyFactory.create(UserIntents.class, "EditHint");
    String EditTitle = IntentKeyFactory.create(UserIntents.class, "EditTitle");
    String EditLength = IntentKeyFactory.create(UserIntents.class, "EditLength");
    String EditContent = IntentKeyFactory.create(UserIntents.class, "EditContent");
    String EditUIShowDelete = IntentKeyFactory.create(UserIntents.class, "EditUIShowDelete");
    String ChamberCkey = IntentKeyFactory.create(UserIntents.class, "ChamberCkey");
    String ChamberTitle = IntentKeyFactory.create(UserIntents.class, "ChamberTitle");
    String User_Id = IntentKeyFactory.create(UserIntents.class, "User_Id");
    String Edit_User_Introduce = IntentKeyFactory.create(UserIntents.class, "Edit_User_Introduce");
    /**
     * Is_Edit and IS_Edit_Card_Info are separate keys with differently cased prefixes, each made
     * from its own name string.
     */
    String Is_Edit = IntentKeyFactory.create(UserIntents.class, "Is_Edit");
    String Is_First = IntentKeyFactory.create(UserIntents.class, "Is_First");
    String IS_Edit_Card_Info = IntentKeyFactory.create(UserIntents.class, "IS_Edit_Card_Info");
    String Card_Info_Type = IntentKeyFactory.create(UserIntents.class, "Card_Info_Type");
    String Card_Id = IntentKeyFactory.create(UserIntents.class, "Card_Id");
    String Edit_Info_Type = IntentKeyFactory.create(UserIntents.class, "Edit_Info_Type");
    String Edit_Info = IntentKeyFactory.create(UserIntents.class, "Edit_Info");
    String Certification_Type = IntentKeyFactory.create(UserIntents.class, "Certification_Type");
    /**
     * Certification_State and Certification_State_Tips are distinct keys, so a screen reading the
     * tip text gets nothing from an extra stored under the state key.
     */
    String Certification_State = IntentKeyFactory.create(UserIntents.class, "Certification_State");
    String Identity_Type = IntentKeyFactory.create(UserIntents.class, "Identity_Type");
    String New_Identity = IntentKeyFactory.create(UserIntents.class, "New_Identity");
    /**
     * The name string given to the factory is spelled exactly as the field, so every writer and
     * reader must go through this constant.
     */
    String Is_Have_Default_Identitty = IntentKeyFactory.create(UserIntents.class, "Is_Have_Default_Identitty");
    String Is_Delete = IntentKeyFactory.create(UserIntents.class, "Is_Delete");
    String Id_Card_Info = IntentKeyFactory.create(UserIntents.class, "Id_Card_Info");
    String Id_Card_National_Emblem = IntentKeyFactory.create(UserIntents.class, "Id_Card_National_Emblem");
    String Id_Card_Head = IntentKeyFactory.create(UserIntents.class, "Id_Card_Head");
    String Is_Chamber_Member = IntentKeyFactory.create(UserIntents.class, "Is_Chamber_Member");
    String Identity_Info = IntentKeyFactory.create(UserIntents.class, "Identity_Info");
    String Certification_State_Tips = IntentKeyFactory.create(UserIntents.class, "Certification_State_Tips");
    String Identity_Id = IntentKeyFactory.create(UserIntents.class, "Identity_Id");
    String Is_Other_Identity = IntentKeyFactory.create(UserIntents.class, "Is_Other_Identity");
    String Is_Need_Select = IntentKeyFactory.create(UserIntents.class, "Is_Need_Select");
    /**
     * Unlike the other keys this is a bare literal, not made by the factory, so its value is
     * exactly "Old_Phone_Number" and it is a compile-time constant.
     */
    String Old_Phone_Number = "Old_Phone_Number";
    String Policy_Subsidies_Enterprise = IntentKeyFactory.create(UserIntents.class, "Policy_Subsidies_Enterprise");
    String Is_SupplyDemand = IntentKeyFactory.create(UserIntents.class, "Is_SupplyDemand");
    String Is_Dynamic = IntentKeyFactory.create(UserIntents.class, "Is_Dynamic");
    String Audit_Status = IntentKeyFactory.create(UserIntents.class, "Audit_Status");
    String Is_Video = IntentKeyFactory.create(UserIntents.class, "Is_Video");
    /**
     * Be_From and Entrance are separate keys; values from Users.IdentityBeFromType are strings, so
     * they are put and read as strings under whichever key a screen uses.
     */
    String Be_From = IntentKeyFactory.create(UserIntents.class, "Be_From");
    String Entrance = IntentKeyFactory.create(UserIntents.class, "Entrance");
    String Identity_Company = IntentKeyFactory.create(UserIntents.class, "Identity_Company");
    String Is_Identity_Guide = IntentKeyFactory.create(UserIntents.class, "Is_Identity_Guide");
}
