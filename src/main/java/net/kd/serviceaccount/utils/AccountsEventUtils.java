/*
 * Static helpers that broadcast account-related events through EventManager, each pairing one
 * CommonAccountEvent action with a caller-supplied payload; the class is deprecated and keeps no
 * state of its own.
 */
package net.kd.serviceaccount.utils;

import net.kd.constantevent.event.CommonAccountEvent;
import net.kd.libraryevent.EventManager;

@Deprecated
public class AccountsEventUtils {
    /**
     * 发送取消账号事件
     */
    public static void sendCancelAccountEvent(Object object) {
        // The payload is forwarded unchanged, and no null check is made on it here.
        EventManager.send(CommonAccountEvent.Cancel_Account, object);
    }

    /**
     * 发送绑定第三方平台事件
     */
    public static void sendBindingThirdPlatformAccountEvent(Object object) {
        EventManager.send(CommonAccountEvent.Binding_Third_Party_Account, object);
    }

    /**
     * 发送解绑第三方平台事件
     */
    public static void sendUnBindThirdPlatformAccountSuccessEvent(Object object) {
        EventManager.send(CommonAccountEvent.Unbind_Third_Party_Account, object);
    }
}
