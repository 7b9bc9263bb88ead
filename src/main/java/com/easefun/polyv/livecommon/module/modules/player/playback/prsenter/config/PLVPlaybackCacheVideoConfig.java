/*
 * Holds the video to replay and the viewer who watches it, filled in through chained setters that
 * each store one value and return this, so a whole config can be built in one expression. Nothing
 * here checks the values or links one field to another.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/**
 * 回放场景要播放的视频和观众
 */
public class PLVPlaybackCacheVideoConfig {
    /**
     * vid and videoPoolId are set separately. setVid does not fill videoPoolId, so callers that
     * need the pool id must also call setVideoPoolIdByVid.
     */
    private String vid;
    private String videoPoolId;
    private String channelId;
    private String viewerId;
    private String viewerName;
    private String viewerAvatar;
    private PLVLiveChannelType channelType;
    private PLVPlaybackListType playbackListType;

    public PLVPlaybackCacheVideoConfig setVid(String vid) {
        this.vid = vid;
        return this;
    }

    /**
     * 视频池 id 取 vid 下划线前的部分，如 "abc_1" 为 "abc"
     */
    public PLVPlaybackCacheVideoConfig setVideoPoolIdByVid(String vid) {
        if (vid == null) {
            this.videoPoolId = null;
        } else {
            // Only the first underscore counts, so "a_b_c" gives "a". A vid with no underscore is
            // used whole, and "_x" gives an empty string.
            int index = vid.indexOf('_');
            this.videoPoolId = index < 0 ? vid : vid.substring(0, index);
        }
        return this;
    }

    public PLVPlaybackCacheVideoConfig setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerId(String viewerId) {
        this.viewerId = viewerId;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerName(String viewerName) {
        this.viewerName = viewerName;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerAvatar(String viewerAvatar) {
        this.viewerAvatar = viewerAvatar;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setChannelType(PLVLiveChannelType channelType) {
        this.channelType = channelType;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setPlaybackListType(PLVPlaybackListType playbackListType) {
        this.playbackListType = playbackListType;
        return this;
    }
}
