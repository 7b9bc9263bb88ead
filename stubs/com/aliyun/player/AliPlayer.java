// Stand-in for Aliyun Player (com.aliyun.player), video playback that cannot be had here: a player that keeps the
// playback state and tells its listeners (prepared, started, paused, seeks, position), without decoding any media.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * In this stub no media is decoded or shown: the player only moves through the IPlayer states,
 * telling the state listener of each change, and derives its position from the uptime clock,
 * scaled by speed, since the last start, seek or speed change.
 */
public class AliPlayer implements IPlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private Object source;
    private int state = idle;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float speed = 1f;
    private long position;
    private long startedAt;
    private OnPreparedListener onPreparedListener;
    /**
     * The completion, loading, error, video size, subtitle and track listeners are stored but
     * never called, so playback never completes and looping has no effect, unlike the Aliyun
     * player.
     */
    private OnCompletionListener onCompletionListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnErrorListener onErrorListener;
    private OnStateChangedListener onStateChangedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnInfoListener onInfoListener;
    private OnSnapShotListener onSnapShotListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnSubtitleDisplayListener onSubtitleDisplayListener;
    private OnTrackChangedListener onTrackChangedListener;

    AliPlayer() {
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    /**
     * For example, position 2000 ms, started 1500 ms ago at speed 2, gives 2000 + 3000 = 5000 ms.
     */
    private long currentPosition() {
        return state == started
                ? position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initalized);
    }

    @Override
    public void setDataSource(VidSts source) {
        this.source = source;
        setState(initalized);
    }

    @Override
    public void prepare() {
        if (source == null) {
            return;
        }
        main.post(() -> {
            setState(prepared);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        boolean first = state == prepared;
        startedAt = SystemClock.uptimeMillis();
        setState(started);
        if (first && onRenderingStartListener != null) {
            onRenderingStartListener.onRenderingStart();
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            position = currentPosition();
            setState(paused);
            reportPosition();
        }
    }

    @Override
    public void stop() {
        if (state != idle && state != stopped) {
            position = currentPosition();
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        source = null;
        position = 0;
        setState(idle);
    }

    @Override
    public void release() {
        stop();
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public void redraw() {
    }

    @Override
    public void snapshot() {
        if (onSnapShotListener != null) {
            // Always gives a null bitmap of size 0 by 0, where the Aliyun player captures the
            // current frame.
            main.post(() -> onSnapShotListener.onSnapShot(null, 0, 0));
        }
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        this.position = Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
        main.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
            reportPosition();
        });
    }

    private void reportPosition() {
        if (onInfoListener != null) {
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.CurrentPosition);
            info.setExtraValue(currentPosition());
            onInfoListener.onInfo(info);
        }
    }

    /** Unknown without a decoder. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return state >= prepared && state != error ? new MediaInfo() : null;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setSpeed(float speed) {
        position = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
    }

    @Override
    public void setRotateMode(RotateMode mode) {
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener l) {
        onSnapShotListener = l;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        onSubtitleDisplayListener = l;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChangedListener = l;
    }
}
