/*
 * Carries a channel ID together with a signing timestamp, app ID and signature, all as strings;
 * toString prints all four, the signature included.
 */
package net.kd.polyvlivemodel.bean;

public class CLSignInfo {

    /**
     * 频道id
     */
    public String channelId;

    /**
     * 签名时间戳
     */
    public String polyvTimestamp;

    /**
     * 应用id
     */
    public String polyvAppId;

    /**
     * 签名
     */
    public String polyvSign;

    @Override
    public String toString() {
        return "CLSignInfo{" +
                "channelId='" + channelId + '\'' +
                ", polyvTimestamp='" + polyvTimestamp + '\'' +
                ", polyvAppId='" + polyvAppId + '\'' +
                ", polyvSign='" + polyvSign + '\'' +
                '}';
    }
}
