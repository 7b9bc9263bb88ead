/*
 * Sends the oauth token-success and parse-id-token-success events through EventManager with the
 * payload passed in, and recognises the token-success event.
 */
package net.kd.serviceoauth.utils;

import net.kd.baseevent.IEvent;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.libraryevent.EventManager;

/**
 * 认证模块事件工具
 */
public class OauthEventUtils {

    public static void sendTokenSuccessEvent(Object data) {
        EventManager.send(CommonOauthEvent.Token_Success, data);
    }

    public static void sendParseIdTokenSuccessEvent(Object data) {
        EventManager.send(CommonOauthEvent.Parse_IdToken_Success, data);
    }

    public static boolean isTokenSuccessEvent(IEvent event) {
        // A null event counts as not a token event instead of throwing.
        return event != null && event.isIt(CommonOauthEvent.Token_Success);
    }
}
