/*
 * Notification action strings, each made by EventActionFactory.createNotify from this interface's
 * class and a short name. Posters and listeners therefore share one value per action.
 */
package net.vellarex.club.commonsupplydemand.event;

import net.kd.baseevent.util.EventActionFactory;

public interface SupplyDemandEvent {
    String Update_Supply_Demand = EventActionFactory.createNotify(SupplyDemandEvent.class, "Update_Supply_Demand");
    String Update_Supply_Demand_Draft = EventActionFactory.createNotify(SupplyDemandEvent.class, "Update_Supply_Demand_Draft");
    String Switch_Demand = EventActionFactory.createNotify(SupplyDemandEvent.class, "Switch_Demand");
    String Send_Log = EventActionFactory.createNotify(SupplyDemandEvent.class, "Send_Log");
}
