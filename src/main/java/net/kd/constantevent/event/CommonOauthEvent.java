/*
 * Two notification actions from EventActionFactory.createNotify: one for a parsed ID token and one
 * for a successful token.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 授权的事件
 */
public interface CommonOauthEvent {

    String Parse_IdToken_Success = EventActionFactory.createNotify(CommonOauthEvent.class, "Parse_IdToken_Success");

    String Token_Success = EventActionFactory.createNotify(CommonOauthEvent.class, "Token_Success");
}
