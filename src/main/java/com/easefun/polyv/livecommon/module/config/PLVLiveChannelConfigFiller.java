/*
 * Collects channel settings into one shared static config, one setter at a time, before a live
 * room is entered, then hands out snapshots of it. Each static setter forwards straight to the
 * single PLVLiveChannelConfig, so values from earlier calls stay until they are overwritten.
 * generateNewChannelConfig returns that config's copy(), and a room data manager can be built from
 * that copy.
 */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/**
 * 频道配置的填充器：进入直播间前逐项填入，generateNewChannelConfig 取一份当前配置的副本
 */
public class PLVLiveChannelConfigFiller {
    /**
     * Static and shared by every caller in the process, and nothing here resets it, so a field set
     * for one channel carries over to the next unless it is set again.
     */
    private static final PLVLiveChannelConfig channelConfig = new PLVLiveChannelConfig();

    public static void setupAccount(String userId, String appId, String appSecret) {
        channelConfig.setupAccount(userId, appId, appSecret);
    }

    public static void setupUser(String viewerId, String viewerName, String viewerAvatar, String viewerType) {
        channelConfig.setupUser(viewerId, viewerName, viewerAvatar, viewerType);
    }

    public static void setupChannelId(String channelId) {
        channelConfig.setupChannelId(channelId);
    }

    public static void setChannelType(PLVLiveChannelType channelType) {
        channelConfig.setChannelType(channelType);
    }

    public static void setIsLive(boolean isLive) {
        channelConfig.setIsLive(isLive);
    }

    public static void setLiveStreamingWhenLogin(boolean liveStreamingWhenLogin) {
        channelConfig.setLiveStreamingWhenLogin(liveStreamingWhenLogin);
    }

    public static void setupVid(String vid) {
        channelConfig.setupVid(vid);
    }

    public static void setupVideoListType(PLVPlaybackListType videoListType) {
        channelConfig.setupVideoListType(videoListType);
    }

    /**
     * 之后对填充器的修改不影响已取出的配置
     */
    public static PLVLiveChannelConfig generateNewChannelConfig() {
        return channelConfig.copy();
    }
}
