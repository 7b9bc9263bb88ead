/*
 * Wraps EventManager for five login outcomes. Each send method posts one CommonLoginEvent key with
 * the caller's data unchanged, and the matching is method checks a received event against that
 * same key, so listeners should test events with these helpers rather than compare keys
 * themselves. LoginPresenter sends the logout event after clearing local login state; the login
 * events are sent from its success path only when no further authentication is needed.
 */
package net.kd.servicelogin.utils;

import net.kd.baseevent.IEvent;
import net.kd.constantevent.event.CommonLoginEvent;
import net.kd.libraryevent.EventManager;

/**
 * 登录模块事件工具
 */
public class LoginEventUtils {

    public static void sendPassWordLoginSuccessEvent(Object data) {
        EventManager.send(CommonLoginEvent.Password_Login_Success, data);
    }

    public static void sendVerifyCodeLoginSuccessEvent(Object data) {
        EventManager.send(CommonLoginEvent.Verify_Code_Login_Success, data);
    }

    public static void sendThirdPlatformLoginSuccessEvent(Object data) {
        EventManager.send(CommonLoginEvent.Third_Platform_Login_Success, data);
    }

    public static void sendOneKeyLoginSuccessEvent(Object data) {
        EventManager.send(CommonLoginEvent.One_Key_Login_Success, data);
    }

    public static void sendLogoutSuccessEvent(Object data) {
        EventManager.send(CommonLoginEvent.Logout_Success, data);
    }

    /**
     * A null event yields false rather than an exception; the four other is methods below follow
     * the same rule.
     */
    public static boolean isPassWordLoginSuccessEvent(IEvent event) {
        return event != null && event.isIt(CommonLoginEvent.Password_Login_Success);
    }

    public static boolean isVerifyCodeLoginSuccessEvent(IEvent event) {
        return event != null && event.isIt(CommonLoginEvent.Verify_Code_Login_Success);
    }

    public static boolean isThirdPlatformLoginSuccessEvent(IEvent event) {
        return event != null && event.isIt(CommonLoginEvent.Third_Platform_Login_Success);
    }

    public static boolean isOneKeyLoginSuccessEvent(IEvent event) {
        return event != null && event.isIt(CommonLoginEvent.One_Key_Login_Success);
    }

    public static boolean isLogoutSuccessEvent(IEvent event) {
        return event != null && event.isIt(CommonLoginEvent.Logout_Success);
    }
}
