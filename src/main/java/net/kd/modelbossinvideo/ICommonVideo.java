/*
 * Declares the single-video player contract that CommonVideoPlayer implements, partly through its
 * CommonPlayer superclass. A caller supplies a source through one of three setDataSource overloads
 * (VidSts, UrlSource or a config JSON string) or through startVideo(String). Playback is then
 * driven with start and pause and checked through the status and timing queries. getAliPlayer
 * exposes the underlying Aliyun player, and events arrive through add and remove pairs for twelve
 * IPlayer listener types.
 */
package net.kd.modelbossinvideo;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface ICommonVideo {
    void startVideo(String videoId);
    /**
     * CommonVideoPlayer runs reset, prepare and start here without supplying a new source.
     */
    void startVideo();
    /**
     * CommonVideoPlayer returns true only when getStatus equals IPlayer.started, so a paused or
     * prepared player reports false.
     */
    boolean isPlaying();
    void resetTime();
    String getVid();
    int getRealPlayTime();
    void setDataSource(VidSts vidSts);
    void setDataSource(UrlSource urlSource);
    void setDataSource(String configJson);
    int getStatus();
    void setAutoPlay(boolean autoPlay);
    void setLoop(boolean loop);
    void setSpeed(float speed);
    void start();
    void pause();
    /**
     * CommonVideoPlayer builds a new Surface from its TextureView's current SurfaceTexture and
     * does nothing when there is none.
     */
    void reSetSurface();
    /**
     * CommonVideoPlayer forwards this to snapshot, and the Aliyun player hands the image to
     * listeners added through addSnapShotListener.
     */
    void screenshot();
    long getDuration();


    AliPlayer getAliPlayer();

    void addPreparedListener(IPlayer.OnPreparedListener mOnPreparedListener);

    void addRenderingStartListener(IPlayer.OnRenderingStartListener mOnRenderingStartListener);

    void addCompletionListener(IPlayer.OnCompletionListener mOnCompletionListener);

    void addErrorListener(IPlayer.OnErrorListener mOnErrorListener);

    void addSeekCompleteListener(IPlayer.OnSeekCompleteListener mOnSeekCompleteListener);

    void addStateChangedListener(IPlayer.OnStateChangedListener mOnStateChangedListener);

    void addInfoListener(IPlayer.OnInfoListener mOnInfoListener);

    void addVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener);

    void addSnapShotListener(IPlayer.OnSnapShotListener mOnSnapShotListener);

    void addTrackChangedListener(IPlayer.OnTrackChangedListener mOnTrackChangedListener);

    void addLoadingStatusListener(IPlayer.OnLoadingStatusListener mOnLoadingStatusListener);

    void addSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener mOnSubtitleDisplayListener);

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
