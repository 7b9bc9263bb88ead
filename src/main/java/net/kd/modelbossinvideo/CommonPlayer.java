/*
 * Wraps one AliPlayer so that many callers can listen to the same playback and so that seconds of
 * actual playback are counted. The constructor builds the player, sets caching, buffering and
 * looping, and registers one relay listener per event type. Each relay forwards its callback to a
 * lazily created list that callers fill with the add and remove methods. The state relay also
 * records the latest state for getStatus. start() launches a one-second repeating task that counts
 * played seconds. pause(), stop() and release() cancel that task, and only stop() or resetTime()
 * clears the count.
 */
package net.kd.modelbossinvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Surface;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.kd.baselog.LogUtils;

public class CommonPlayer {

    /**
     * Each list is null until the first matching add call, so every relay checks for null before
     * dispatching. Entries stay in the order they were added, and that is the order in which they
     * are called.
     */
    private List<IPlayer.OnPreparedListener> mPreparedListeners;
    private String cachePath;
    private List<IPlayer.OnCompletionListener> mCompletionListeners;
    private List<IPlayer.OnRenderingStartListener> mRenderingStartListeners;
    private List<IPlayer.OnLoadingStatusListener> mLoadingStatusListeners;
    private List<IPlayer.OnErrorListener> mErrorListeners;
    private List<IPlayer.OnStateChangedListener> mStateChangedListeners;
    private List<IPlayer.OnSeekCompleteListener> mSeekCompleteListeners;
    private List<IPlayer.OnInfoListener> mInfoListeners;
    private List<IPlayer.OnSnapShotListener> mSnapShotListeners;
    private List<IPlayer.OnVideoSizeChangedListener> mVideoSizeChangedListeners;
    private List<IPlayer.OnSubtitleDisplayListener> mSubtitleDisplayListeners;
    private List<IPlayer.OnTrackChangedListener> mTrackChangedListeners;

    /**
     * Registered on the player in the constructor. It fans the prepared event out to a snapshot
     * copy of the list, so a listener can add or remove listeners during dispatch without
     * disturbing the loop.
     */
    private IPlayer.OnPreparedListener mPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            if (mPreparedListeners != null) {
                for (IPlayer.OnPreparedListener mPreparedListener : new ArrayList<>(mPreparedListeners)) {
                    mPreparedListener.onPrepared();
                }
            }
        }
    };

    /**
     * Forwards completion to every registered listener. With looping off by default, this is where
     * callers learn that the media ended.
     */
    private IPlayer.OnCompletionListener mCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            if (mCompletionListeners != null) {
                for (IPlayer.OnCompletionListener mCompletionListener : mCompletionListeners) {
                    mCompletionListener.onCompletion();
                }
            }
        }
    };
    private IPlayer.OnRenderingStartListener mRenderingStartListener = new IPlayer.OnRenderingStartListener() {
        @Override
        public void onRenderingStart() {
            if (mRenderingStartListeners != null) {
                for (IPlayer.OnRenderingStartListener mRenderingStartListener : mRenderingStartListeners) {
                    mRenderingStartListener.onRenderingStart();
                }
            }
        }
    };
    /**
     * Relays all three loading callbacks unchanged. percent and nKbps are passed through exactly
     * as the player reports them.
     */
    private IPlayer.OnLoadingStatusListener mLoadingStatusListener = new IPlayer.OnLoadingStatusListener() {
        @Override
        public void onLoadingBegin() {
            if (mLoadingStatusListeners != null) {
                for (IPlayer.OnLoadingStatusListener mLoadingStatusListener : mLoadingStatusListeners) {
                    mLoadingStatusListener.onLoadingBegin();
                }
            }
        }

        @Override
        public void onLoadingProgress(int percent, float nKbps) {
            if (mLoadingStatusListeners != null) {
                for (IPlayer.OnLoadingStatusListener mLoadingStatusListener : mLoadingStatusListeners) {
                    mLoadingStatusListener.onLoadingProgress(percent, nKbps);
                }
            }
        }

        @Override
        public void onLoadingEnd() {
            if (mLoadingStatusListeners != null) {
                for (IPlayer.OnLoadingStatusListener mLoadingStatusListener : mLoadingStatusListeners) {
                    mLoadingStatusListener.onLoadingEnd();
                }
            }
        }
    };
    private IPlayer.OnErrorListener mErrorListener = new IPlayer.OnErrorListener() {
        @Override
        public void onError(ErrorInfo errorInfo) {
            if (mErrorListeners != null) {
                for (IPlayer.OnErrorListener mErrorListener : mErrorListeners) {
                    mErrorListener.onError(errorInfo);
                }
            }
        }
    };
    /**
     * Stores the new state before notifying anyone, so a listener that calls getStatus() from
     * inside its callback already sees newState.
     */
    private IPlayer.OnStateChangedListener mStateChangedListener = new IPlayer.OnStateChangedListener() {
        @Override
        public void onStateChanged(int newState) {
            mStatus = newState;
            if (mStateChangedListeners != null) {
                for (IPlayer.OnStateChangedListener mStateChangedListener : mStateChangedListeners) {
                    mStateChangedListener.onStateChanged(newState);
                }
            }
        }
    };
    private IPlayer.OnSeekCompleteListener mSeekCompleteListener = new IPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            if (mSeekCompleteListeners != null) {
                for (IPlayer.OnSeekCompleteListener mSeekCompleteListener : mSeekCompleteListeners) {
                    mSeekCompleteListener.onSeekComplete();
                }
            }
        }
    };
    private IPlayer.OnInfoListener mInfoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {
            if (mInfoListeners != null) {
                for (IPlayer.OnInfoListener mInfoListener : mInfoListeners) {
                    mInfoListener.onInfo(infoBean);
                }
            }
        }
    };
    /**
     * Passes on the bitmap and size produced by a snapshot() request. snapshot() itself returns
     * nothing but this wrapper.
     */
    private IPlayer.OnSnapShotListener mSnapShotListener = new IPlayer.OnSnapShotListener() {
        @Override
        public void onSnapShot(Bitmap bitmap, int width, int height) {
            if (mSnapShotListeners != null) {
                for (IPlayer.OnSnapShotListener mSnapShotListener : mSnapShotListeners) {
                    mSnapShotListener.onSnapShot(bitmap, width, height);
                }
            }
        }
    };
    private IPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new IPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (mVideoSizeChangedListeners != null) {
                for (IPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener : mVideoSizeChangedListeners) {
                    mVideoSizeChangedListener.onVideoSizeChanged(width, height);
                }
            }
        }
    };
    /**
     * Forwards the three subtitle callbacks to the same listener list, keeping each one's track
     * index and id.
     */
    private IPlayer.OnSubtitleDisplayListener mSubtitleDisplayListener = new IPlayer.OnSubtitleDisplayListener() {
        @Override
        public void onSubtitleExtAdded(int trackIndex, String url) {
            if (mSubtitleDisplayListeners != null) {
                for (IPlayer.OnSubtitleDisplayListener mSubtitleDisplayListener : mSubtitleDisplayListeners) {
                    mSubtitleDisplayListener.onSubtitleExtAdded(trackIndex, url);
                }
            }
        }

        @Override
        public void onSubtitleShow(int trackIndex, long id, String data) {
            if (mSubtitleDisplayListeners != null) {
                for (IPlayer.OnSubtitleDisplayListener mSubtitleDisplayListener : mSubtitleDisplayListeners) {
                    mSubtitleDisplayListener.onSubtitleShow(trackIndex, id, data);
                }
            }
        }

        @Override
        public void onSubtitleHide(int trackIndex, long id) {
            if (mSubtitleDisplayListeners != null) {
                for (IPlayer.OnSubtitleDisplayListener mSubtitleDisplayListener : mSubtitleDisplayListeners) {
                    mSubtitleDisplayListener.onSubtitleHide(trackIndex, id);
                }
            }
        }
    };
    /**
     * Reports both the success and the failure of a track switch through one list of listeners.
     */
    private IPlayer.OnTrackChangedListener mTrackChangedListener = new IPlayer.OnTrackChangedListener() {
        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            if (mTrackChangedListeners != null) {
                for (IPlayer.OnTrackChangedListener mTrackChangedListener : mTrackChangedListeners) {
                    mTrackChangedListener.onChangedSuccess(trackInfo);
                }
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            if (mTrackChangedListeners != null) {
                for (IPlayer.OnTrackChangedListener mTrackChangedListener : mTrackChangedListeners) {
                    mTrackChangedListener.onChangedFail(trackInfo, errorInfo);
                }
            }
        }
    };
    /**
     * Created once in the constructor. Every control method delegates to it without a null check,
     * apart from the URL data-source methods.
     */
    AliPlayer mAliPlayer;
    private String mVid;
    /**
     * Holds the last value seen by the state relay. It stays 0 until the player reports its first
     * state change.
     */
    private int mStatus;
    /**
     * Counts whole seconds of playback, one for each timer tick. pause() keeps the value, so time
     * adds up across pause and resume. Only stop() and resetTime() set it back to 0.
     */
    private int mPlayTime = 0;
    /**
     * 定时器
     */
    protected ScheduledExecutorService PLAY_VIDEO_TIMER;
    /**
     * Tick task and its executor are rebuilt on every start(), and both are replaced together in
     * startPlayTimeTimer.
     */
    protected PlayTimerTask mPlayTimeTask;

    /**
     * Sets up the caching and buffering policy before wiring every relay. Any listener added later
     * through this class is reached only through those relays.
     */
    public CommonPlayer(Context context) {
        mAliPlayer = AliPlayerFactory.createAliPlayer(context);

        // Caching goes to the app's external Movies files directory, with limits of 100 seconds of
        // duration and 200 MB of size.
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = true;
        cacheConfig.mMaxDurationS = 100;
        cacheConfig.mDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        cacheConfig.mMaxSizeMB = 200;
        mAliPlayer.setCacheConfig(cacheConfig);

        // The fields are changed on the object returned by getConfig and then handed back through
        // setConfig. Setting the fields alone, without the setConfig call, would leave the
        // player's config unchanged. The timeout is 5000 and there are 2 network retries.
        PlayerConfig config = mAliPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        config.mHighBufferDuration = 10;
        config.mStartBufferDuration = 10;
        config.mNetworkTimeout = 5000;
        config.mNetworkRetryCount = 2;
        mAliPlayer.setConfig(config);

        // Defaults are no looping and auto play on. Callers can change both later through setLoop
        // and setAutoPlay.
        mAliPlayer.setLoop(false);
        mAliPlayer.setAutoPlay(true);
        mAliPlayer.setOnPreparedListener(mPreparedListener);
        mAliPlayer.setOnCompletionListener(mCompletionListener);
        mAliPlayer.setOnRenderingStartListener(mRenderingStartListener);
        mAliPlayer.setOnLoadingStatusListener(mLoadingStatusListener);
        mAliPlayer.setOnErrorListener(mErrorListener);
        mAliPlayer.setOnStateChangedListener(mStateChangedListener);
        mAliPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mAliPlayer.setOnInfoListener(mInfoListener);
        mAliPlayer.setOnSnapShotListener(mSnapShotListener);
        mAliPlayer.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
        mAliPlayer.setOnSubtitleDisplayListener(mSubtitleDisplayListener);
        mAliPlayer.setOnTrackChangedListener(mTrackChangedListener);
    }

    public void setLoop(boolean loop) {
        mAliPlayer.setLoop(loop);
    }

    public void setAutoPlay(boolean auto) {
        mAliPlayer.setAutoPlay(auto);
    }

    public void setSurface(Surface surface) {
        mAliPlayer.setSurface(surface);
    }

    /**
     * Records the vid so getVid() can report it. The URL overloads leave mVid untouched, so after
     * switching to a URL source getVid() still returns the last vid set.
     */
    public void setDataSource(VidSts vidSts) {
        mVid = vidSts.getVid();
        mAliPlayer.setDataSource(vidSts);
    }

    /**
     * Wraps a plain address in a UrlSource, the same way the overload below receives one. It
     * returns silently when there is no player.
     */
    public void setDataSource(String urlSource) {
        if (mAliPlayer == null) {
            return;
        }

        UrlSource source = new UrlSource();
        source.setUri(urlSource);
        mAliPlayer.setDataSource(source);
    }

    public void setDataSource(UrlSource source) {
        if (mAliPlayer == null) {
            return;
        }

        mAliPlayer.setDataSource(source);
    }

    public AliPlayer getAliPlayer() {
        return mAliPlayer;
    }

    /**
     * Always seeks in accurate mode rather than the faster keyframe mode. The position is passed
     * to the player unchanged.
     */
    public void seekTo(long seek) {
        mAliPlayer.seekTo(seek, IPlayer.SeekMode.Accurate);
    }

    public void redraw() {
        mAliPlayer.redraw();
    }

    public void prepare() {
        mAliPlayer.prepare();
    }

    /**
     * Restarts the seconds counter along with playback. The counter runs only after this wrapper's
     * start() has been called.
     */
    public void start() {
        mAliPlayer.start();
        startPlayTimeTimer();
    }

    /**
     * Clears the counted seconds as well as the timer, so the next start() counts from 0.
     */
    public void stop() {
        mAliPlayer.stop();
        mPlayTime = 0;
        cancelPlayTimeTimer();
    }

    /**
     * Cancels the timer but leaves mPlayTime as it was, so getRealPlayTime() still reports the
     * final count after release.
     */
    public void release() {
        mAliPlayer.release();
        cancelPlayTimeTimer();
    }

    /**
     * Stops the timer but keeps the count. Any fraction of a second played since the last tick is
     * lost.
     */
    public void pause() {
        mAliPlayer.pause();
        cancelPlayTimeTimer();
    }

    /**
     * Resets the player only. The timer and counted seconds are left unchanged.
     */
    public void reset() {
        mAliPlayer.reset();
    }

    public MediaInfo getMediaInfo() {
        return mAliPlayer.getMediaInfo();
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mAliPlayer.setScaleMode(scaleMode);
    }

    public void setRotateMode(IPlayer.RotateMode rotateMode) {
        mAliPlayer.setRotateMode(rotateMode);
    }

    public void setSpeed(float speed) {
        mAliPlayer.setSpeed(speed);
    }

    /**
     * Lets callers start a new count without stopping playback. A running timer keeps ticking from
     * 0.
     */
    public void resetTime() {
        mPlayTime = 0;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Logs the player's duration and then returns it.
     */
    public long getDuration() {
        LogUtils.d(this, "mAliPlayer.getDuration()->" + mAliPlayer.getDuration());
        return mAliPlayer.getDuration();
    }

    public String getVid() {
        return mVid;
    }

    /**
     * 获取真实播放时间
     */
    public int getRealPlayTime() {
        // Example: start(), then 3.5 s of play, then pause() gives 3. After start() again, the
        // first new tick comes 1 s after the resume, so 2.5 s more of play gives 5.
        return mPlayTime;
    }

    /**
     * 定时器计算播放时间。
     */
    private void startPlayTimeTimer() {
        // Cancelling first keeps only one counter running. Without it, a second start() would
        // leave the old executor ticking as well and count each second twice.
        cancelPlayTimeTimer();
        mPlayTimeTask = new PlayTimerTask();
        // A single-thread pool, so ticks never overlap. mPlayTime is changed on that pool's
        // thread, not on the caller's.
        PLAY_VIDEO_TIMER = Executors.newScheduledThreadPool(1);
        // The first tick comes one second after start and then one every second, so a play shorter
        // than one second adds nothing.
        PLAY_VIDEO_TIMER.scheduleAtFixedRate(mPlayTimeTask, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 取消定时器任务，播放暂停
     */
    public void cancelPlayTimeTimer() {
        // Shutting down the executor stops its periodic task from running again. A fresh executor
        // is made on the next start().
        if (PLAY_VIDEO_TIMER != null) {
            PLAY_VIDEO_TIMER.shutdown();
        }
        // Also marks the TimerTask as cancelled. Both null checks cover calls made before start()
        // has ever run.
        if (mPlayTimeTask != null) {
            mPlayTimeTask.cancel();
        }
    }

    /**
     * Returns this so calls can be chained. The image itself arrives later through the snapshot
     * listeners.
     */
    public CommonPlayer snapshot() {
        mAliPlayer.snapshot();
        return this;
    }


    /**
     * 异步任务
     */
    public class PlayTimerTask extends TimerTask {
        /**
         * Each run adds one second to the shared counter and logs the new total.
         */
        @Override
        public void run() {
            mPlayTime++;
            LogUtils.d(this, "mPlayTime->" + mPlayTime);
        }
    }

    /**
     * Creates the list on first use. Null and duplicate listeners are ignored, and duplicates are
     * found with equals, so registering the same listener twice still gives only one call per
     * event.
     */
    public void addPreparedListener(IPlayer.OnPreparedListener preparedListener) {
        if (mPreparedListeners == null) {
            mPreparedListeners = new ArrayList<>();
        }

        if (preparedListener != null && !mPreparedListeners.contains(preparedListener)) {
            mPreparedListeners.add(preparedListener);
        }
    }

    /**
     * Does nothing for null, for a list that was never created, or for a listener that is not
     * registered.
     */
    public void removePreparedListener(IPlayer.OnPreparedListener preparedListener) {
        if (preparedListener != null && mPreparedListeners != null && mPreparedListeners.contains(preparedListener)) {
            mPreparedListeners.remove(preparedListener);
        }
    }

    /**
     * Same rules as the prepared list: lazy creation, no nulls and no duplicates.
     */
    public void addCompletionListener(IPlayer.OnCompletionListener completionListener) {
        if (mCompletionListeners == null) {
            mCompletionListeners = new ArrayList<>();
        }

        if (completionListener != null && !mCompletionListeners.contains(completionListener)) {
            mCompletionListeners.add(completionListener);
        }
    }

    public void removeCompletionListener(IPlayer.OnCompletionListener completionListener) {
        if (completionListener != null && mCompletionListeners != null && mCompletionListeners.contains(completionListener)) {
            mCompletionListeners.remove(completionListener);
        }
    }

    /**
     * Follows the same lazy, duplicate-free registration as the other add methods.
     */
    public void addRenderingStartListener(IPlayer.OnRenderingStartListener renderingStartListener) {
        if (mRenderingStartListeners == null) {
            mRenderingStartListeners = new ArrayList<>();
        }

        if (renderingStartListener != null && !mRenderingStartListeners.contains(renderingStartListener)) {
            mRenderingStartListeners.add(renderingStartListener);
        }
    }

    public void removeRenderingStartListener(IPlayer.OnRenderingStartListener renderingStartListener) {
        if (renderingStartListener != null && mRenderingStartListeners != null && mRenderingStartListeners.contains(renderingStartListener)) {
            mRenderingStartListeners.remove(renderingStartListener);
        }
    }

    /**
     * One registration covers all three loading callbacks: begin, progress and end.
     */
    public void addLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        if (mLoadingStatusListeners == null) {
            mLoadingStatusListeners = new ArrayList<>();
        }

        if (loadingStatusListener != null && !mLoadingStatusListeners.contains(loadingStatusListener)) {
            mLoadingStatusListeners.add(loadingStatusListener);
        }
    }

    public void removeLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        if (loadingStatusListener != null && mLoadingStatusListeners != null && mLoadingStatusListeners.contains(loadingStatusListener)) {
            mLoadingStatusListeners.remove(loadingStatusListener);
        }
    }

    /**
     * Error listeners are kept in insertion order and each receives the same ErrorInfo instance.
     */
    public void addErrorListener(IPlayer.OnErrorListener errorListener) {
        if (mErrorListeners == null) {
            mErrorListeners = new ArrayList<>();
        }

        if (errorListener != null && !mErrorListeners.contains(errorListener)) {
            mErrorListeners.add(errorListener);
        }
    }

    public void removeErrorListener(IPlayer.OnErrorListener errorListener) {
        if (errorListener != null && mErrorListeners != null && mErrorListeners.contains(errorListener)) {
            mErrorListeners.remove(errorListener);
        }
    }

    /**
     * Listeners added here run after the relay has stored the new state in mStatus.
     */
    public void addStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        if (mStateChangedListeners == null) {
            mStateChangedListeners = new ArrayList<>();
        }

        if (stateChangedListener != null && !mStateChangedListeners.contains(stateChangedListener)) {
            mStateChangedListeners.add(stateChangedListener);
        }
    }

    public void removeStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        if (stateChangedListener != null && mStateChangedListeners != null && mStateChangedListeners.contains(stateChangedListener)) {
            mStateChangedListeners.remove(stateChangedListener);
        }
    }

    /**
     * Registration rules match the other listeners: no nulls and no duplicates.
     */
    public void addSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        if (mSeekCompleteListeners == null) {
            mSeekCompleteListeners = new ArrayList<>();
        }

        if (seekCompleteListener != null && !mSeekCompleteListeners.contains(seekCompleteListener)) {
            mSeekCompleteListeners.add(seekCompleteListener);
        }
    }

    public void removeSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        if (seekCompleteListener != null && mSeekCompleteListeners != null && mSeekCompleteListeners.contains(seekCompleteListener)) {
            mSeekCompleteListeners.remove(seekCompleteListener);
        }
    }

    /**
     * Each added listener receives every InfoBean the player reports.
     */
    public void addInfoListener(IPlayer.OnInfoListener infoListener) {
        if (mInfoListeners == null) {
            mInfoListeners = new ArrayList<>();
        }

        if (infoListener != null && !mInfoListeners.contains(infoListener)) {
            mInfoListeners.add(infoListener);
        }
    }

    public void removeInfoListener(IPlayer.OnInfoListener infoListener) {
        if (infoListener != null && mInfoListeners != null && mInfoListeners.contains(infoListener)) {
            mInfoListeners.remove(infoListener);
        }
    }

    /**
     * Listeners receive the bitmap requested through snapshot().
     */
    public void addSnapShotListener(IPlayer.OnSnapShotListener snapShotListener) {
        if (mSnapShotListeners == null) {
            mSnapShotListeners = new ArrayList<>();
        }

        if (snapShotListener != null && !mSnapShotListeners.contains(snapShotListener)) {
            mSnapShotListeners.add(snapShotListener);
        }
    }

    public void removeSnapShotListener(IPlayer.OnSnapShotListener snapShotListener) {
        if (snapShotListener != null && mSnapShotListeners != null && mSnapShotListeners.contains(snapShotListener)) {
            mSnapShotListeners.remove(snapShotListener);
        }
    }

    /**
     * Each registered listener gets the width and height exactly as the player reports them.
     */
    public void addVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        if (mVideoSizeChangedListeners == null) {
            mVideoSizeChangedListeners = new ArrayList<>();
        }

        if (videoSizeChangedListener != null && !mVideoSizeChangedListeners.contains(videoSizeChangedListener)) {
            mVideoSizeChangedListeners.add(videoSizeChangedListener);
        }
    }

    public void removeVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        if (videoSizeChangedListener != null && mVideoSizeChangedListeners != null && mVideoSizeChangedListeners.contains(videoSizeChangedListener)) {
            mVideoSizeChangedListeners.remove(videoSizeChangedListener);
        }
    }

    /**
     * One registration receives the added, show and hide subtitle callbacks.
     */
    public void addSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener subtitleDisplayListener) {
        if (mSubtitleDisplayListeners == null) {
            mSubtitleDisplayListeners = new ArrayList<>();
        }

        if (subtitleDisplayListener != null && !mSubtitleDisplayListeners.contains(subtitleDisplayListener)) {
            mSubtitleDisplayListeners.add(subtitleDisplayListener);
        }
    }

    public void removeSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener subtitleDisplayListener) {
        if (subtitleDisplayListener != null && mSubtitleDisplayListeners != null && mSubtitleDisplayListeners.contains(subtitleDisplayListener)) {
            mSubtitleDisplayListeners.remove(subtitleDisplayListener);
        }
    }

    /**
     * Listeners receive both the successful and the failed track changes.
     */
    public void addTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        if (mTrackChangedListeners == null) {
            mTrackChangedListeners = new ArrayList<>();
        }

        if (trackChangedListener != null && !mTrackChangedListeners.contains(trackChangedListener)) {
            mTrackChangedListeners.add(trackChangedListener);
        }
    }

    /**
     * A missing or null listener is ignored here as well, so calling remove twice is harmless.
     */
    public void removeTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        if (trackChangedListener != null && mTrackChangedListeners != null && mTrackChangedListeners.contains(trackChangedListener)) {
            mTrackChangedListeners.remove(trackChangedListener);
        }
    }

}
