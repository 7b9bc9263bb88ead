/*
 * Plays a scrolling list of videos through a fixed ring of mPlayCount players, so the item on
 * screen and its neighbours are already loaded. Data position pos maps to player slot pos %
 * mPlayCount. playOn loads the current item into its slot, then preloads the following
 * mPlayCount-2 items and the one before it into the slots around it, and asks the image loader for
 * their covers. mCurrPlayerIndex is shared state: every single-player control (start, pause, seek,
 * surface, status) acts only on that slot, and the prepared listener set in the constructor reads
 * it to decide which player starts. setVideoDetail must be called before addVideoDetail or
 * getDataCount.
 */
package net.kd.modelbossinvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionalivideo.player.image.ImageLoaderImpl;
import net.kd.functionalivideo.player.image.ImageLoaderOptions;

/**
 * Most interface methods fan out to every player in the ring, so a setting or listener applies to
 * whichever slot later becomes current.
 */
public class CommonListPlayer implements ICommonListVideo {

    /**
     * Number of players in the ring, fixed at construction; also the modulus that maps data
     * positions to slots.
     */
    private int mPlayCount = 0;
    /**
     * Slot of the player on screen; set by playOn and read by every single-player method and by
     * the prepared and error listeners.
     */
    private int mCurrPlayerIndex = 0;
    /**
     * Starts true, so playOn only loads and preloads until the caller sets this false, after which
     * playOn also calls start.
     */
    public boolean isOnBackground = true;
    private Context mContext;
    /**
     * Held by reference, not copied; addVideoDetail appends to this same list.
     */
    private List<IVideoListData> mVideoListData;

    public CommonListPlayer(Context context, int playCount) {
        this.mPlayCount = playCount;
        this.mContext = context;
        mListPlayer = new ArrayList<>();
        for (int i = 0; i < mPlayCount; i++) {
            CommonVideoPlayer aliPlayer = new CommonVideoPlayer(context);
            // Autoplay is off so a preloaded player only prepares; the listener registered below
            // decides whether it starts.
            aliPlayer.setAutoPlay(false);
            mListPlayer.add(aliPlayer);
        }
        // Must run after the loop, since it attaches a listener to each element already in
        // mListPlayer.
        setOnPreparedListener();
    }

    public void playOn(int pos) {
        LogUtils.d(this, "playOn->" + pos);
        // A null list, a position past the end or an item with an empty vid shows a toast and
        // returns before any player or mCurrPlayerIndex is touched.
        if (mVideoListData == null || pos >= mVideoListData.size() || TextUtils
                .isEmpty(mVideoListData.get(pos).getVid())) {
            ToastUtils.showToast("视频信息有误,播放错误");
            return;
        }

        // If the vid is in no slot (-1) or in a slot other than pos % mPlayCount, that slot
        // becomes current and is loaded with the vid, replacing whatever it held.
        if (indexPlayerOfVid(mVideoListData.get(pos).getVid()) != pos % mPlayCount) {
            LogUtils.d(this, "加载" + pos + "页");
            getPlayerIndex(pos);
            mListPlayer.get(mCurrPlayerIndex).initVideo(mVideoListData.get(pos).getVid());
        } else {
            // The vid is already in its own slot from an earlier preload, so that player is reused
            // and only reloaded when it stopped or failed, keeping a prepared preload as it is.
            mCurrPlayerIndex = indexPlayerOfVid(mVideoListData.get(pos).getVid());
            LogUtils.d(this, "mListPlayer.get(mCurrPlayerIndex).getStatus()->" + mListPlayer
                    .get(mCurrPlayerIndex).getStatus());
            if ((mListPlayer.get(mCurrPlayerIndex)
                    .getStatus() == IPlayer.stopped || mListPlayer.get(mCurrPlayerIndex)
                    .getStatus() == IPlayer.error)) {
                mListPlayer.get(mCurrPlayerIndex).initVideo(mVideoListData.get(pos).getVid());
            }
        }

        int nextNum = pos + 1;// 下一页
        int nextIndex = getNextIndex(mCurrPlayerIndex);// 下一页所在固定view中的索引
        // Runs mPlayCount-2 times, so the current slot, these next slots and the one previous slot
        // use exactly mPlayCount players; e.g. with 3 players and pos 4, slot 1 is current, item 5
        // goes to slot 2 and item 3 to slot 0.
        for (int i = 0; i < mPlayCount - 2; i++) {// i+pos若越界则不进行相关视频项的预加载视频
            // Past the end of the data nothing is loaded and nextIndex stays put, while nextNum
            // still grows so every later iteration skips as well.
            if (nextNum < mVideoListData.size()) {
                // Same reuse rule as for the current item: a slot already holding this vid is
                // reloaded only when stopped or failed; otherwise the slot is overwritten with the
                // new vid.
                if (!TextUtils.isEmpty(mVideoListData.get(nextNum).getVid()) && indexPlayerOfVid
                        (mVideoListData.get(nextNum).getVid()) == nextIndex) {
                    if (mListPlayer.get(nextIndex).getStatus() == IPlayer.stopped || mListPlayer
                            .get(nextIndex).getStatus() == IPlayer.error) {
                        mListPlayer.get(nextIndex).initVideo(mVideoListData.get(nextNum).getVid());
                    }
                } else if (!TextUtils.isEmpty(mVideoListData.get(nextNum).getVid())) {
                    LogUtils.d(this, "预加载" + nextNum + "页"
                            + ", getNextIndex()->" + nextIndex);
                    mListPlayer.get(nextIndex).initVideo(mVideoListData.get(nextNum).getVid());
                }
                // 并对视频缩略图进行预加载
                new ImageLoaderImpl().loadImage(mContext, mVideoListData.get(nextNum).getVideoCover(),
                        new ImageLoaderOptions.Builder().asBitmap().thumbnail(0.1f).build());

                // Moves to the following ring slot, wrapping from mPlayCount-1 to 0, which keeps
                // nextIndex equal to nextNum % mPlayCount.
                nextIndex = getNextIndex(nextIndex);
            }
            nextNum++;
        }
        int preNum = pos - 1;
        // The previous item goes into the slot just before the current one, wrapping from 0 to
        // mPlayCount-1.
        int preIndex = getPreIndex(mCurrPlayerIndex);
        // At pos 0 there is no previous item, so that slot keeps whatever it held.
        if (preNum >= 0) {
            if (!TextUtils.isEmpty(mVideoListData.get(preNum).getVid()) && indexPlayerOfVid
                    (mVideoListData.get(preNum).getVid()) == preIndex) {
                if (mListPlayer.get(preIndex).getStatus() == IPlayer.stopped || mListPlayer
                        .get(preIndex).getStatus() == IPlayer.error) {
                    mListPlayer.get(preIndex).initVideo(mVideoListData.get(preNum).getVid());
                }
            } else if (!TextUtils.isEmpty(mVideoListData.get(preNum).getVid())) {
                LogUtils.d(this, "预加载" + preNum + "页, getPreIndex()->" + preIndex);
                mListPlayer.get(preIndex).initVideo(mVideoListData.get(preNum).getVid());
            }
            new ImageLoaderImpl().loadImage(mContext, mVideoListData.get(preNum).getVideoCover(),
                    new ImageLoaderOptions.Builder().asBitmap().thumbnail(0.1f).build());

        }
        // The prepared listener also calls start on the current slot whenever a load finishes,
        // whatever this flag says.
        if (!isOnBackground) {
            start();
        }
        LogUtils.d(this, "mCurrPlayerIndex->" + mCurrPlayerIndex);
    }

    /**
     * 寻找id对应的播放器，如果没有相应的播放器则返回-1
     */
    private int indexPlayerOfVid(String id) {
        // Linear scan: the first player whose vid equals id wins, and players with a null vid are
        // skipped.
        CommonVideoPlayer player = null;
        for (CommonVideoPlayer fromList : mListPlayer) {
            if (fromList.getVid() != null && fromList.getVid().equals(id)) {
                player = fromList;
                break;
            }
        }
        if (player != null) {
            return mListPlayer.indexOf(player);
        } else {
            return -1;
        }
    }

    /**
     * 获取position对应的播放器所在的索引
     */
    private int getPlayerIndex(int position) {
        // Also makes this slot current; playOn relies on this side effect and ignores the returned
        // value.
        mCurrPlayerIndex = position % mPlayCount;
        return mCurrPlayerIndex;
    }

    /**
     * 获取index对应playerList的上一个播放器的索引, 传入0即返回mPlayCount-1
     */
    private int getPreIndex(int index) {
        // Example with 3 players: 2 gives 1 and 0 wraps to 2.
        int preIndex;
        if ((index - 1) >= 0) {
            preIndex = index - 1;
        } else {
            preIndex = mPlayCount - 1;
        }
        return preIndex;
    }

    /**
     * 获取index对应playerList的下一个播放器的索引, 如果index对应mPlayCount-1的播放器,传入mPlayCount-1即返回0
     */
    private int getNextIndex(int index) {
        // Example with 3 players: 1 gives 2 and 2 wraps to 0.
        int nextIndex = index + 1;
        if (nextIndex >= mPlayCount) {
            nextIndex = 0;
        }
        return nextIndex;
    }

    public CommonVideoPlayer getPlayer(int pos) {
        // Returns the slot a position maps to, without checking that the slot holds that
        // position's vid.
        int playIndex = pos % mPlayCount;
        return mListPlayer.get(playIndex);
    }

    public void start() {
        LogUtils.d(this, "start--->" + mCurrPlayerIndex);
        // With no data nothing has been loaded, so there is nothing to start.
        if (mVideoListData == null) {
            return;
        }
        mListPlayer.get(mCurrPlayerIndex).start();
    }

    public void stop() {
        LogUtils.d(this, "stop->" + mCurrPlayerIndex);
        mListPlayer.get(mCurrPlayerIndex).stop();
    }

    public void release() {
        LogUtils.d(this, "release");
        // Releases every player in the ring, not only the current one.
        for (CommonVideoPlayer mPlayer : mListPlayer) {
            mPlayer.release();
        }
    }

    public void reset() {
        // Only the current slot is reset; preloaded players keep their state.
        mListPlayer.get(mCurrPlayerIndex).reset();
    }

    public void pause() {
        LogUtils.d(this, "pause");
        mListPlayer.get(mCurrPlayerIndex).pause();
    }

    public void setSurface(Surface surface) {
        LogUtils.d(this, "mCurrPlayerIndex->" + mCurrPlayerIndex + "setSurface->" + (surface ==
                null));
        mListPlayer.get(mCurrPlayerIndex).setSurface(surface);
    }

    public void setRotateMode(IPlayer.RotateMode mode) {
        mListPlayer.get(mCurrPlayerIndex).setRotateMode(mode);
    }

    public void redraw() {
        mListPlayer.get(mCurrPlayerIndex).redraw();
    }

    public MediaInfo getMediaInfo() {
        LogUtils.d(this, "mCurrPlayerIndex->" + mCurrPlayerIndex +
                "mListPlayer.get(mCurrPlayerIndex).getMediaInfo()->" + (mListPlayer
                .get(mCurrPlayerIndex).getMediaInfo() == null));
        return mListPlayer.get(mCurrPlayerIndex).getMediaInfo();
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
        mListPlayer.get(mCurrPlayerIndex).setScaleMode(mode);
    }

    public void seekTo(long position) {
        mListPlayer.get(mCurrPlayerIndex).seekTo(position);
    }

    public int getRealPlayTime() {
        return mListPlayer.get(mCurrPlayerIndex).getRealPlayTime();
    }

    /**
     * 设置onPreparedListener
     */
    public void setOnPreparedListener() {
        // Each call adds one more listener to every player. When a player finishes preparing, it
        // is compared with mCurrPlayerIndex at that moment: the current one starts and every other
        // one pauses, so preloads wait ready without playing, and all get aspect-fit scaling.
        for (CommonVideoPlayer player : mListPlayer) {
            player.addPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    LogUtils.d(CommonListPlayer.this, "onPrepared--->" + mListPlayer.indexOf(player) +
                            ", mCurrPlayerIndex->" + mCurrPlayerIndex);
                    if (mListPlayer.indexOf(player) != mCurrPlayerIndex) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                }
            });
        }
    }

    /**
     * Ring of players, filled in the constructor with exactly mPlayCount entries; its index is the
     * slot number used throughout.
     */
    private List<CommonVideoPlayer> mListPlayer;

    public void setVideoDetail(List<IVideoListData> videoDetail) {
        // Replaces the list reference; players keep whatever vids they were loaded with until
        // playOn runs again.
        this.mVideoListData = videoDetail;
    }

    public void addVideoDetail(List<IVideoListData> videoDetail) {
        // Requires setVideoDetail first; appends to the caller's list because the field shares
        // that reference.
        mVideoListData.addAll(videoDetail);
    }

    public int getDataCount() {
        // Requires setVideoDetail first.
        return mVideoListData.size();
    }

    /**
     * 设置当前播放实例的loop模式
     *
     * @param isLoop true表示循环播放，false为不循环播放
     */
    public void setCurrLoop(boolean isLoop) {
        // Applies only to the current slot, unlike setLoop, which covers every player.
        mListPlayer.get(mCurrPlayerIndex).setLoop(isLoop);
    }

    public void setCurrAutoPlay(boolean isAuto) {
        // Applies only to the current slot, unlike setAutoPlay, which covers every player.
        mListPlayer.get(mCurrPlayerIndex).setAutoPlay(isAuto);
    }

    @Override
    public void setLoop(boolean loop) {
        // Applies to every player, including preloads not yet on screen.
        for (CommonPlayer player : mListPlayer) {
            player.setLoop(loop);
        }
    }

    public int getStatus() {
        return mListPlayer.get(mCurrPlayerIndex).getStatus();
    }

    public long getDuration() {
        return mListPlayer.get(mCurrPlayerIndex).getDuration();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Applies to every player; turning autoplay on lets preloads start without waiting for the
        // prepared listener's check.
        for (CommonPlayer player : mListPlayer) {
            player.setAutoPlay(autoPlay);
        }
    }

    @Override
    public void addPreparedListener(IPlayer.OnPreparedListener preparedListener) {
        // Registered on every player, so the callback fires for background preloads as well as the
        // current slot, and nothing in it says which slot raised it.
        for (CommonPlayer player : mListPlayer) {
            player.addPreparedListener(preparedListener);
        }
    }

    @Override
    public void removePreparedListener(IPlayer.OnPreparedListener preparedListener) {
        // Removes the listener from every player; one added to only some players is simply absent
        // from the rest.
        for (CommonPlayer player : mListPlayer) {
            player.removePreparedListener(preparedListener);
        }
    }

    @Override
    public void addCompletionListener(IPlayer.OnCompletionListener completionListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addCompletionListener(completionListener);
        }
    }

    @Override
    public void removeCompletionListener(IPlayer.OnCompletionListener completionListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeCompletionListener(completionListener);
        }
    }

    @Override
    public void addRenderingStartListener(IPlayer.OnRenderingStartListener renderingStartListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addRenderingStartListener(renderingStartListener);
        }
    }

    @Override
    public void removeRenderingStartListener(IPlayer.OnRenderingStartListener
                                                     renderingStartListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeRenderingStartListener(renderingStartListener);
        }
    }

    @Override
    public void addLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addLoadingStatusListener(loadingStatusListener);
        }
    }

    @Override
    public void removeLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeLoadingStatusListener(loadingStatusListener);
        }
    }

    @Override
    public void addErrorListener(IPlayer.OnErrorListener errorListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addErrorListener(errorListener);
        }
    }

    @Override
    public void removeErrorListener(IPlayer.OnErrorListener errorListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeErrorListener(errorListener);
        }
    }

    @Override
    public void addStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addStateChangedListener(stateChangedListener);
        }
    }

    @Override
    public void removeStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeStateChangedListener(stateChangedListener);
        }
    }

    @Override
    public void addSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addSeekCompleteListener(seekCompleteListener);
        }
    }

    @Override
    public void removeSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeSeekCompleteListener(seekCompleteListener);
        }
    }

    @Override
    public void addInfoListener(IPlayer.OnInfoListener infoListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addInfoListener(infoListener);
        }
    }

    @Override
    public void removeInfoListener(IPlayer.OnInfoListener infoListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeInfoListener(infoListener);
        }
    }

    @Override
    public void addSnapShotListener(IPlayer.OnSnapShotListener snapShotListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addSnapShotListener(snapShotListener);
        }
    }

    @Override
    public void removeSnapShotListener(IPlayer.OnSnapShotListener snapShotListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeSnapShotListener(snapShotListener);
        }
    }

    @Override
    public void addVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener
                                                    videoSizeChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addVideoSizeChangedListener(videoSizeChangedListener);
        }
    }

    @Override
    public void removeVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener
                                                       videoSizeChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeVideoSizeChangedListener(videoSizeChangedListener);
        }
    }

    @Override
    public void addSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener
                                                   subtitleDisplayListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addSubtitleDisplayListener(subtitleDisplayListener);
        }
    }

    @Override
    public void removeSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener
                                                      subtitleDisplayListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeSubtitleDisplayListener(subtitleDisplayListener);
        }
    }

    @Override
    public void addTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.addTrackChangedListener(trackChangedListener);
        }
    }

    @Override
    public void removeTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        for (CommonPlayer player : mListPlayer) {
            player.removeTrackChangedListener(trackChangedListener);
        }
    }

    /**
     * Speed is set on every player, so a preload plays at the same rate once it becomes current.
     */
    @Override
    public void setSpeed(float speed) {
        for (CommonPlayer player : mListPlayer) {
            player.setSpeed(speed);
        }
    }

    /**
     * Same as addErrorListener: it adds rather than replaces, so repeated calls stack listeners.
     */
    public void setOnErrorListener(final IPlayer.OnErrorListener errorListener) {
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addErrorListener(errorListener);
        }
    }

    public void setOnErrorListener(final OnVideoErrorListener errorListener) {
        for (final CommonPlayer aliPlayer : mListPlayer) {
            // Wraps the caller's listener once per player, capturing that player so the slot can
            // be checked when an error arrives.
            aliPlayer.addErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    // The flag is true only when the failing player is the current slot at error
                    // time, so the callee can tell a failed preload from a failure on screen.
                    errorListener.onError(errorInfo, mListPlayer.indexOf(aliPlayer) ==
                            mCurrPlayerIndex);
                }
            });
        }
    }


    /**
     * Like the other setOn methods, adds to every player without removing listeners added earlier.
     */
    public void setOnInfoListener(IPlayer.OnInfoListener infoListener) {
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addInfoListener(infoListener);
        }
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener
                                                    renderingStartListener) {
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addRenderingStartListener(renderingStartListener);
        }
    }


    /**
     * Completion fires from any player in the ring, not only the one on screen.
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener completionListener) {
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addCompletionListener(completionListener);
        }
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener
                                                   loadingStatusListener) {
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addLoadingStatusListener(loadingStatusListener);
        }
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        // Seeks go only to the current slot, but this listener is on every player.
        for (CommonPlayer aliPlayer : mListPlayer) {
            aliPlayer.addSeekCompleteListener(seekCompleteListener);
        }
    }

}
