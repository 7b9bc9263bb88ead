/*
 * Request body carrying a channel id and app id together with a sign and timestamp. All four
 * values are set once through the constructor, in whatever form the caller computed them.
 */
package net.kd.polyvliveservice.request;

public class CLChannelIdAppIdSignRequest {
    public CLChannelIdAppIdSignRequest(String channelId, String appId
            , String sign, long timestamp) {
        this.channelId = channelId;
        this.appId = appId;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String channelId;
    public String appId;
    public long timestamp;
    public String sign;
}
