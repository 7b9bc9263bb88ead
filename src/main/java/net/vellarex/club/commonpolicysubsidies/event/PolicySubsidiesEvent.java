/*
 * Two notify event action keys, each built by EventActionFactory.createNotify from this interface
 * and a name. Both are built once, when the interface is initialized.
 */
package net.vellarex.club.commonpolicysubsidies.event;

import net.kd.baseevent.util.EventActionFactory;

public interface PolicySubsidiesEvent {
    String Policy_Subsidies_Modify_Enterprise = EventActionFactory.createNotify(PolicySubsidiesEvent.class, "Policy_Subsidies_Modify_Enterprise");
    String Policy_Subsidies_Refresh_Collection = EventActionFactory.createNotify(PolicySubsidiesEvent.class, "Policy_Subsidies_Refresh_Collection");
}
