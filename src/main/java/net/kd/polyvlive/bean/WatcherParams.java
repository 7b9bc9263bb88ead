/*
 * Mutable parameter set for a watcher: channel, optional video, scene and watcher type, viewer,
 * detail info and extra serializable data. The constructors fix the channel and viewer, and
 * optionally the scene, video and type. The setters fill the rest later and return the instance
 * for chaining. isSame decides whether two parameter sets match by watcher type and channel, and
 * also by video id unless the watcher type is 0.
 */
package net.kd.polyvlive.bean;

import android.text.TextUtils;

import java.io.Serializable;

import net.kd.polyvlivebase.listener.IViewer;
import net.kd.polyvlivebase.listener.IWatcherParams;

public class WatcherParams<T extends IViewer> implements IWatcherParams{
    private String channelId;
    private String videoId;
    private int sceneType;
    private int watcherType;
    private IViewer viewer;
    /**
     * Held as plain Object with no type check and returned unchanged by getLiveDetailInfo.
     */
    private Object detailInfo;
    private Serializable takeData;

    public WatcherParams(){}

    public WatcherParams(String channelId, IViewer viewer) {
        this.channelId = channelId;
        this.viewer = viewer;
    }

    public WatcherParams(String channelId, int sceneType, IViewer viewer) {
        this.channelId = channelId;
        this.viewer = viewer;
        this.sceneType = sceneType;
    }

    /**
     * The type argument becomes watcherType, which decides in isSame whether videoId is compared.
     */
    public WatcherParams(String channelId, String videoId, int sceneType, int type, IViewer viewer) {
        this.channelId = channelId;
        this.videoId = videoId;
        this.sceneType = sceneType;
        this.watcherType = type;
        this.viewer = viewer;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public int getSceneType() {
        return sceneType;
    }

    @Override
    public int getWatcherType() {
        return watcherType;
    }

    @Override
    public IViewer getViewer() {
        return this.viewer;
    }

    @Override
    public Object getLiveDetailInfo() {
        return this.detailInfo;
    }

    @Override
    public Serializable getTakeData() {
        return takeData;
    }

    @Override
    public IWatcherParams setLiveDetailInfo(Object liveDetailInfo) {
        this.detailInfo = liveDetailInfo;
        return this;
    }

    @Override
    public IWatcherParams setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    @Override
    public IWatcherParams setWatcherType(int watcherType) {
        this.watcherType = watcherType;
        return this;
    }

    @Override
    public IWatcherParams setTakeData(Serializable takeData) {
        this.takeData = takeData;
        return this;
    }

    /**
     * 判断传递过来的值是否相同
     */
    @Override
    public boolean isSame(IWatcherParams params, int sceneType) {
        // A null params returns false instead of throwing.
        if (params == null) return false;
        // Both sides must share watcherType. For example, type 1 against type 0 is false whatever
        // the ids are.
        boolean isTypeSame = watcherType == params.getWatcherType();
        // A null or empty own channelId never matches, even against an equal value. For example,
        // two params that both have channelId "" give false.
        boolean isChannelIdSame = !TextUtils.isEmpty(channelId) && channelId.equals(params.getChannelId());
        // Same rule for videoId, but it only affects the result when watcherType is not 0.
        boolean isVideoIdSame = !TextUtils.isEmpty(videoId) && videoId.equals(params.getVideoId());
        // watcher type 0 ignores the video id
        if (watcherType == 0) {
            return isTypeSame && isChannelIdSame;
        }else {
            // For example, type 2 with channel "a" and video "v1" against the same type and
            // channel with video "v2" returns false.
            return isTypeSame && isChannelIdSame && isVideoIdSame;
        }
    }

    @Override
    public String toString() {
        return "WatcherParams{" +
                "channelId='" + channelId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", sceneType=" + sceneType +
                ", watcherType=" + watcherType +
                ", viewer=" + viewer +
                ", detailInfo=" + detailInfo +
                '}';
    }
}
