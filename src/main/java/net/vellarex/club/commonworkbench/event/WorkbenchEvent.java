/*
 * Defines notification action names, each built by EventActionFactory.createNotify from this
 * interface's class and a label equal to the field name. Each value is computed once, when the
 * interface is first initialized.
 */
package net.vellarex.club.commonworkbench.event;

import net.kd.baseevent.util.EventActionFactory;

public interface WorkbenchEvent {
    String audit_notification = EventActionFactory.createNotify(WorkbenchEvent.class, "audit_notification");
    /*商业概况搜索*/
    String Business_Query_Search = EventActionFactory.createNotify(WorkbenchEvent.class, "Business_Query_Search");
    /*贸易品搜索*/
    String Trade_Query_Search = EventActionFactory.createNotify(WorkbenchEvent.class, "Trade_Query_Search");

    /**
     * These two refresh names cover code-sign permission and added principals, and they have no
     * comments of their own.
     */
    String Refresh_Code_Sign_Permission = EventActionFactory.createNotify(WorkbenchEvent.class, "Refresh_Code_Sign_Permission");
    String Refresh_Add_Principal = EventActionFactory.createNotify(WorkbenchEvent.class, "Refresh_Add_Principal");
}
