/*
 * Holds the string keys that screens in this module use to put values into intents and read them
 * back. Skin_Pattern is a plain literal. Every other key comes from IntentKeyFactory.create with
 * this interface's class and a name, so the stored key is whatever that factory returns for the
 * pair.
 */
package net.vellarex.club.commoninterpersonal.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface InterpersonalIntents {
    /**
     * This key does not go through the factory, so its value is exactly the text shown here.
     */
    String Skin_Pattern = "Skin_Pattern";

    String User_Id = IntentKeyFactory.create(InterpersonalIntents.class, "User_Id");
    String Item = IntentKeyFactory.create(InterpersonalIntents.class, "Item");
    String Id = IntentKeyFactory.create(InterpersonalIntents.class, "Id");
    String Name = IntentKeyFactory.create(InterpersonalIntents.class, "Name");
    String ContactType = IntentKeyFactory.create(InterpersonalIntents.class, "ContactType");
    String Dynamic_Type = IntentKeyFactory.create(InterpersonalIntents.class, "Dynamic_Type");
    /**
     * The factory is given the name "Add_Friend_Type", not this field's own name, so the sending
     * and reading sides of an intent must both use this constant to agree on the key.
     */
    String Send_Friend_Message_Type = IntentKeyFactory.create(InterpersonalIntents.class, "Add_Friend_Type");
    String User_Name = IntentKeyFactory.create(InterpersonalIntents.class, "User_Name");
    String User_Avatar = IntentKeyFactory.create(InterpersonalIntents.class, "User_Avatar");
    String User_Phone = IntentKeyFactory.create(InterpersonalIntents.class, "User_Phone");
    String CKey = IntentKeyFactory.create(InterpersonalIntents.class, "CKey");
    String Chamber_Name = IntentKeyFactory.create(InterpersonalIntents.class, "Chamber_Name");
    String Is_Friend = IntentKeyFactory.create(InterpersonalIntents.class, "Is_Friend");
    String Is_Supply_Demand = IntentKeyFactory.create(InterpersonalIntents.class, "Is_Supply_Demand");
    String Is_From_Organizational = IntentKeyFactory.create(InterpersonalIntents.class, "Is_From_Organizational");
    String Select_Name_Phone_Info = IntentKeyFactory.create(InterpersonalIntents.class, "Select_Name_Phone_Info");
    String Is_HomePage = IntentKeyFactory.create(InterpersonalIntents.class, "Is_HomePage");
    String Is_From_Interpersonal = IntentKeyFactory.create(InterpersonalIntents.class, "Is_From_Interpersonal");
    String From = IntentKeyFactory.create(InterpersonalIntents.class, "From");
}
