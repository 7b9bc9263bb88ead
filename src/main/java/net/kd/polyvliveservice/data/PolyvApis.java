/*
 * Gathers the Polyv API definition singletons under one class, so callers write PolyvApis.Channel,
 * PolyvApis.Chat and the like. Each field refers to the INSTANCE of its API class and holds no
 * state of its own.
 */
package net.kd.polyvliveservice.data;

public class PolyvApis {
    // 频道(包括频道和频道桌面)
    public static final PolyvChannelApis Channel = PolyvChannelApis.INSTANCE;
    // 回放
    public static final PolyvPlaybackApis Playback = PolyvPlaybackApis.INSTANCE;
    // 页面装饰
    public static final PolyvPageDecorationApis PageDecoration = PolyvPageDecorationApis.INSTANCE;
    // 聊天
    public static final PolyvChatApis Chat = PolyvChatApis.INSTANCE;
    // 直播房间
    public static final PolyvLiveRoomApis LiveRoom = PolyvLiveRoomApis.INSTANCE;
}
