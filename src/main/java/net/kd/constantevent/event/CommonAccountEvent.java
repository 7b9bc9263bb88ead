/*
 * Three account notification actions, each built by EventActionFactory.createNotify from this
 * interface's class and a name; CommonPersonEvent reuses two of these names with its own class.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 账号的事件
 */
public interface CommonAccountEvent {

    String Binding_Third_Party_Account = EventActionFactory.createNotify(CommonAccountEvent.class, "Binding_Third_Party_Account");

    String Cancel_Account = EventActionFactory.createNotify(CommonAccountEvent.class, "Cancel_Account");

    String Unbind_Third_Party_Account = EventActionFactory.createNotify(CommonAccountEvent.class, "Unbind_Third_Party_Account");
}
