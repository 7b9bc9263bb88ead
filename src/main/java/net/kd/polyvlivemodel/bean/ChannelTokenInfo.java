package net.kd.polyvlivemodel.bean;

/**
 * Channel token together with its timing fields; timestamp is numeric, while expireTime is kept as
 * a string.
 */
public class ChannelTokenInfo {

    /**
     * 频道 Token，有效期见 timestamp 和 expireTime 字段
     */
    public String channelToken;

    public long timestamp;

    public String expireTime;

    public String appId;
}
