/*
 * Declares what a list-style player exposes: loop, speed and auto-play settings, plus listener
 * registration for twelve Aliyun IPlayer event types, each with an add and a remove method. It has
 * no start, pause or data-source calls. ICommonListVideoView returns this interface from
 * getListPlayer and carries startPlay, stopPlay and onPauseClick instead. The listeners are plain
 * IPlayer callback types, so objects written for ICommonVideo fit here too.
 */
package net.kd.modelbossinvideo;

import com.aliyun.player.IPlayer;

/**
 * ICommonVideo declares the same setLoop, setSpeed and setAutoPlay methods and the same listener
 * signatures, so one class may implement both interfaces.
 */
public interface ICommonListVideo {
    /**
     * 设置播放循环模式
     *
     * @param loop true：循环播放 false：播完暂停
     */
    void setLoop(boolean loop);

    /**
     * 设置播放倍速
     *
     * @param speed 倍速值
     */
    void setSpeed(float speed);

    void setAutoPlay(boolean autoPlay);

    /**
     * 准备成功的事件
     */
    void addPreparedListener(IPlayer.OnPreparedListener mOnPreparedListener);

    /**
     * 渲染开始事件.
     */
    void addRenderingStartListener(IPlayer.OnRenderingStartListener mOnRenderingStartListener);

    /**
     * 视频播放完成事件
     */
    void addCompletionListener(IPlayer.OnCompletionListener mOnCompletionListener);

    /**
     * 错误事件.
     */
    void addErrorListener(IPlayer.OnErrorListener mOnErrorListener);

    /**
     * 拖动完成事件.
     */
    void addSeekCompleteListener(IPlayer.OnSeekCompleteListener mOnSeekCompleteListener);

    /**
     * 状态改变事件.
     */
    void addStateChangedListener(IPlayer.OnStateChangedListener mOnStateChangedListener);


    /**
     * 信息事件
     */
    void addInfoListener(IPlayer.OnInfoListener mOnInfoListener);

    /**
     * 视频尺寸变化回调
     */
    void addVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener);

    /**
     * 截图完成事件.
     */
    void addSnapShotListener(IPlayer.OnSnapShotListener mOnSnapShotListener);

    /**
     * track切换完成结果事件
     */
    void addTrackChangedListener(IPlayer.OnTrackChangedListener mOnTrackChangedListener);

    /**
     * 缓冲开始和结束事件
     */
    void addLoadingStatusListener(IPlayer.OnLoadingStatusListener mOnLoadingStatusListener);

    /**
     * 字幕显示通知
     */
    void addSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener mOnSubtitleDisplayListener);

    /**
     * The remove methods follow the same order and listener types as the add methods above.
     */
    void removePreparedListener(IPlayer.OnPreparedListener mOnPreparedListener);

    void removeRenderingStartListener(IPlayer.OnRenderingStartListener mOnRenderingStartListener);

    void removeCompletionListener(IPlayer.OnCompletionListener mOnCompletionListener);

    void removeErrorListener(IPlayer.OnErrorListener mOnErrorListener);

    void removeSeekCompleteListener(IPlayer.OnSeekCompleteListener mOnSeekCompleteListener);

    void removeStateChangedListener(IPlayer.OnStateChangedListener mOnStateChangedListener);

    void removeInfoListener(IPlayer.OnInfoListener mOnInfoListener);

    void removeVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener);

    void removeSnapShotListener(IPlayer.OnSnapShotListener mOnSnapShotListener);

    void removeTrackChangedListener(IPlayer.OnTrackChangedListener mOnTrackChangedListener);

    void removeLoadingStatusListener(IPlayer.OnLoadingStatusListener mOnLoadingStatusListener);

    void removeSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener mOnSubtitleDisplayListener);
}
