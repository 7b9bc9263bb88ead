/*
 * Reuses two names from CommonAccountEvent but passes this class to createNotify, so the actions
 * are built from a different class.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 个人信息的事件
 */
public interface CommonPersonEvent {

    String Binding_Third_Party_Account = EventActionFactory.createNotify(CommonPersonEvent.class, "Binding_Third_Party_Account");

    String Cancel_Account = EventActionFactory.createNotify(CommonPersonEvent.class, "Cancel_Account");
}
