/*
 * Defines the string keys this module's screens pass values under, such as ids, flags, location
 * coordinates, share and card data, and selection data. Each key comes from
 * IntentKeyFactory.create, given this interface's class and a short name. All fields are
 * implicitly public static final. They are computed once, when the interface is first initialized.
 */
package net.vellarex.club.commondynamic.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface DynamicIntent {

    /**
     * None of these fields is a compile-time constant, so reading any one of them initializes the
     * interface. That runs every create call below, in declaration order.
     */
    String Id = IntentKeyFactory.create(DynamicIntent.class, "Id");
    String IsVideo = IntentKeyFactory.create(DynamicIntent.class, "IsVideo");
    String IsCreate = IntentKeyFactory.create(DynamicIntent.class, "IsCreate");
    String Dynamic_Video_Detail_Id = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Video_Detail_Id");
    String Dynamic_Video_List_Is_Scroll = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Video_List_Is_Scroll");
    String Dynamic_Video_Detail_Info = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Video_Detail_Info");
    String Dynamic_Choose_Friend_Data = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Choose_Friend_Data");
    String UserId = IntentKeyFactory.create(DynamicIntent.class, "UserId");
    String Is_Swipe_Comment = IntentKeyFactory.create(DynamicIntent.class, "Is_Swipe_Comment");
    String Dynamic_Chamber_Id = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Chamber_Id");
    String Dynamic_Chamber_Name = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Chamber_Name");
    String Dynamic_AI_Residue_Degree = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_AI_Residue_Degree");
    String Dynamic_Selected_Image_Count = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Selected_Image_Count");
    String Dynamic_Share_Path = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Share_Path");
    String Dynamic_Id_List = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Id_List");
    String Dynamic_First_Show_Id = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_First_Show_Id");
    String Is_Return = IntentKeyFactory.create(DynamicIntent.class, "Is_Return");
    String Dynamic_Chat_Poster = IntentKeyFactory.create(DynamicIntent.class, "Dynamic_Chat_Poster");
    String Identifier = IntentKeyFactory.create(DynamicIntent.class, "Identifier");
    /**
     * Longitude and Latitude are separate keys, so a sender has to put both for a receiver to read
     * a full position. The presenter's interest-list requests also take the two values as strings.
     */
    String Longitude = IntentKeyFactory.create(DynamicIntent.class, "Longitude");
    String Latitude = IntentKeyFactory.create(DynamicIntent.class, "Latitude");
    String Is_Get = IntentKeyFactory.create(DynamicIntent.class, "Is_Get");
    String New_Year_Like_Img = IntentKeyFactory.create(DynamicIntent.class, "New_Year_Like_Img");
    String Card_ID = IntentKeyFactory.create(DynamicIntent.class, "Card_ID");
    String Is_Edit_More_Save = IntentKeyFactory.create(DynamicIntent.class, "Is_Edit_More_Save");


}
