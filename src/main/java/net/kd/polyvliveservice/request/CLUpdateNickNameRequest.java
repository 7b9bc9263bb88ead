/*
 * Request body that pairs a channel id with the nickname to set.
 */
package net.kd.polyvliveservice.request;

public class CLUpdateNickNameRequest {
    public String channelId;
    public String nickName;
}
