/*
 * Wraps EventManager.send so callers can post the account-cancellation and third-party-binding
 * events with their payload without naming the event constants.
 */
package net.kd.serviceperson.utils;

import net.kd.constantevent.event.CommonPersonEvent;
import net.kd.libraryevent.EventManager;

/**
 * 个人模块事件工具
 */

public class PersonEventUtils {
    public static void sendCancelAccountEvent(Object data) {
        EventManager.send(CommonPersonEvent.Cancel_Account, data);
    }

    public static void sendBindingThirdPartyAccountEvent(Object data) {
        EventManager.send(CommonPersonEvent.Binding_Third_Party_Account, data);
    }
}
