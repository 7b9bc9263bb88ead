/*
 * Returns the MessageApiImpl service by asking the shared NetWorkManager instance for it on every
 * call.
 */
package net.vellarex.club.commonmessage.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonmessage.service.MessageApiImpl;

/** 说明：获取Api */
public class MessageApi {
    public static MessageApiImpl get() {
        return NetWorkManager.getInstance().getApi(MessageApiImpl.class);
    }
}
