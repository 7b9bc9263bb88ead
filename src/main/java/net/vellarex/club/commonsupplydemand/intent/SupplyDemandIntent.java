/*
 * Keys for values handed between pages. Each key is made by IntentKeyFactory.create from this
 * interface's class and a short name, so a value must be read back with the same constant it was
 * stored under.
 */
package net.vellarex.club.commonsupplydemand.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * desc   : 页面意图key
 */
public interface SupplyDemandIntent {
    /**
     * Id and Supply_Demand_Id come from different names, so they are separate keys. A value put
     * under one is not found under the other.
     */
    String Id = IntentKeyFactory.create(SupplyDemandIntent.class, "Id");
    String Is_Tab = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_Tab");
    String Index = IntentKeyFactory.create(SupplyDemandIntent.class, "Index");
    String Card_ID = IntentKeyFactory.create(SupplyDemandIntent.class, "Card_ID");
    String Supply_Demand = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand");
    String Supply_Demand_List_Type = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_List_Type");
    String Supply_Demand_List_Type_Title = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_List_Type_Title");
    String Supply_Demand_Tab_Position = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Tab_Position");
    /**
     * Single-id key. Supply_Demand_Id_List further down is its own key for carrying several ids.
     */
    String Supply_Demand_Id = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Id");
    String Is_Supply_Demand = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_Supply_Demand");
    String User_Id = IntentKeyFactory.create(SupplyDemandIntent.class, "User_Id");
    String Is_Popular = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_Popular");
    String User_Identity = IntentKeyFactory.create(SupplyDemandIntent.class, "User_Identity");
    //供求
    String Report_Reason_Type = IntentKeyFactory.create(SupplyDemandIntent.class, "Report_Reason_Type");
    String Supply_Demand_Manage_Type = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Manage_Type");
    String Supply_Demand_State = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_State");
    String Supply_Demand_Id_List = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Id_List");
    String Is_User_Identity = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_User_Identity");
    /**
     * Carries a request object between pages under its own key, separate from Supply_Demand, which
     * carries the item itself.
     */
    String Supply_Demand_Request = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Request");
    /**
     * The draft keys Supply_Demand_Draft_Detail and Is_Draft are distinct from the Supply_Demand
     * and Id keys above, so a page reading draft data must use these constants.
     */
    String Supply_Demand_Draft_Detail = IntentKeyFactory.create(SupplyDemandIntent.class, "Supply_Demand_Draft_Detail");
    String Is_Draft = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_Draft");
    /**
     * Last key. Adding a new one needs a name not already passed to IntentKeyFactory.create here,
     * or two constants may resolve to the same key.
     */
    String Is_Edit_More_Save = IntentKeyFactory.create(SupplyDemandIntent.class, "Is_Edit_More_Save");
}
