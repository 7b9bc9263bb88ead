/*
 * Holds one room's channel configuration: account, viewer, channel id and type, and whether it is
 * live or playback, with the video id and list type. The setters are package-private, so only code
 * in this package changes a config, while the getters are public. copy() gives an independent
 * config whose account and user are new objects.
 */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/**
 * 一个直播间的频道配置：账号、观众、频道号、直播或回放
 */
public class PLVLiveChannelConfig {
    /**
     * Defaults before any setup: account and user with all-null fields, live true, vid empty and
     * list type PLAYBACK. Channel id and type start null.
     */
    private Account account = new Account();
    private User user = new User();
    private String channelId;
    private PLVLiveChannelType channelType;
    private boolean isLive = true;
    private boolean isLiveStreamingWhenLogin;
    private String vid = "";
    private PLVPlaybackListType videoListType = PLVPlaybackListType.PLAYBACK;

    /**
     * Account and User are rebuilt from their fields, while strings and enum values are shared by
     * reference. Since both holders have only final fields, later setup on either config replaces
     * its own objects instead of changing the other's.
     */
    PLVLiveChannelConfig copy() {
        PLVLiveChannelConfig config = new PLVLiveChannelConfig();
        config.account = new Account(account.userId, account.appId, account.appSecret);
        config.user = new User(user.viewerId, user.viewerName, user.viewerAvatar, user.viewerType);
        config.channelId = channelId;
        config.channelType = channelType;
        config.isLive = isLive;
        config.isLiveStreamingWhenLogin = isLiveStreamingWhenLogin;
        config.vid = vid;
        config.videoListType = videoListType;
        return config;
    }

    /**
     * Account fields are final, so each setup call replaces the whole object rather than editing
     * the existing one; setupUser works the same way.
     */
    void setupAccount(String userId, String appId, String appSecret) {
        account = new Account(userId, appId, appSecret);
    }

    void setupUser(String viewerId, String viewerName, String viewerAvatar, String viewerType) {
        user = new User(viewerId, viewerName, viewerAvatar, viewerType);
    }

    void setupChannelId(String channelId) {
        this.channelId = channelId;
    }

    void setChannelType(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    void setLiveStreamingWhenLogin(boolean liveStreamingWhenLogin) {
        this.isLiveStreamingWhenLogin = liveStreamingWhenLogin;
    }

    void setupVid(String vid) {
        // 没有 vid 时为空字符串，调用方可直接 isEmpty()
        this.vid = vid == null ? "" : vid;
    }

    void setupVideoListType(PLVPlaybackListType videoListType) {
        this.videoListType = videoListType;
    }

    public Account getAccount() {
        return account;
    }

    public User getUser() {
        return user;
    }

    public String getChannelId() {
        return channelId;
    }

    public PLVLiveChannelType getChannelType() {
        return channelType;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isLiveStreamingWhenLogin() {
        return isLiveStreamingWhenLogin;
    }

    public String getVid() {
        return vid;
    }

    public PLVPlaybackListType getVideoListType() {
        return videoListType;
    }

    /**
     * Immutable holder of the three account strings; the no-argument constructor gives all-null
     * fields.
     */
    public static class Account {
        private final String userId;
        private final String appId;
        private final String appSecret;

        Account() {
            this(null, null, null);
        }

        Account(String userId, String appId, String appSecret) {
            this.userId = userId;
            this.appId = appId;
            this.appSecret = appSecret;
        }

        public String getUserId() {
            return userId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    /**
     * Immutable viewer holder. viewerType is whatever string the caller chose, such as "slice" or
     * "student" in the launch code.
     */
    public static class User {
        private final String viewerId;
        private final String viewerName;
        private final String viewerAvatar;
        private final String viewerType;

        User() {
            this(null, null, null, null);
        }

        User(String viewerId, String viewerName, String viewerAvatar, String viewerType) {
            this.viewerId = viewerId;
            this.viewerName = viewerName;
            this.viewerAvatar = viewerAvatar;
            this.viewerType = viewerType;
        }

        public String getViewerId() {
            return viewerId;
        }

        public String getViewerName() {
            return viewerName;
        }

        public String getViewerAvatar() {
            return viewerAvatar;
        }

        public String getViewerType() {
            return viewerType;
        }
    }
}
