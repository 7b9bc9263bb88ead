/*
 * Serializable parameters for watching a channel: channel and video ids, viewer, watcher type,
 * scene type, extra data and loaded live details. It also extends IIsSame, and its setters return
 * the params for chaining.
 */
package net.kd.polyvlivebase.listener;

import java.io.Serializable;

import net.kd.basedata.IIsSame;

public interface IWatcherParams extends IIsSame<IWatcherParams>, Serializable {

    String getChannelId();

    String getVideoId();
    IWatcherParams setVideoId(String videoId);

    Serializable getTakeData();
    IWatcherParams setTakeData(Serializable takeData);

    IViewer getViewer();

    int getWatcherType();
    IWatcherParams setWatcherType(int watcherType);

    Object getLiveDetailInfo();
    IWatcherParams setLiveDetailInfo(Object data);

    int getSceneType();

}
