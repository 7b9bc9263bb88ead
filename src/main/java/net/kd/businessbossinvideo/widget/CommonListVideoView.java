/*
 * Vertical, page-at-a-time video feed built from a refresh layout, a RecyclerView driven by
 * PagerLayoutManager, and one TextureView shared by all pages. When the layout manager reports a
 * selected page, selectPage records it in mCurrPage, hands the TextureView to the adapter for that
 * page and tells the list player to play it. Player callbacks for progress, loading and errors are
 * routed back to the adapter for mCurrPage, while gestures on the TextureView arrive through the
 * VideoGestureHelper.Callback methods. mCurrPage is -1 until the first page is selected and again
 * after refreshData, and several methods skip work while it is negative.
 */
package net.kd.businessbossinvideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;

import java.util.List;

import net.kd.functionalivideo.player.utils.VideoUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.modelbossinvideo.CommonListPlayer;
import net.kd.modelbossinvideo.ICommonListVideo;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.ICommonVideo;
import net.kd.modelbossinvideo.IVideoAdapter;
import net.kd.basedata.IBaseListViewData;
import net.kd.modelbossinvideo.IVideoListData;
import net.kd.modelbossinvideo.OnVideoListPageChangeListener;
import net.kd.modelbossinvideo.OnViewPagerListener;

/**
 * 竖向整页滑动的视频列表：一个播放画面随选中页移动，列表播放器播放选中页并预加载前后页；
 * 页面的界面由传入的列表适配器更新
 */
public class CommonListVideoView extends ICommonListVideoView implements VideoGestureHelper.Callback {

    /** 列表播放器的播放器个数：当前页与前后各一页 */
    private static final int Player_Count = 3;

    /**
     * The adapter is both the RecyclerView adapter and the sink for every per-page UI change
     * (progress, loading, retry, play state, control bar), always addressed by page position.
     */
    private final IVideoAdapter mVideoAdapter;
    private final CommonListPlayer mListPlayer;
    private final AppRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final PagerLayoutManager mLayoutManager;
    private final TextureView mPlayerView;
    private final VideoGestureHelper mGestureHelper;
    /**
     * Main-looper handler used only for the delayed control-bar hide, so the runnable touches
     * views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnVideoListPageChangeListener mPageChangeListener;
    /**
     * Index of the page currently playing; -1 means no page is selected yet.
     */
    private int mCurrPage = -1;
    private boolean isDoubleClickChangePlayStatus;
    private boolean isLongClickSpeedUp;
    private boolean isMove;
    private float mLongClickSpeed = 2.0f;
    private int mHideControlViewTime = 3000;

    public CommonListVideoView(Context context, IVideoAdapter videoAdapter) {
        super(context);
        mVideoAdapter = videoAdapter;
        // The list player keeps Player_Count players, one for the current page and one for each
        // neighbour.
        mListPlayer = new CommonListPlayer(context, Player_Count);

        mRefreshLayout = new AppRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new PagerLayoutManager(context);
        // The listener is set before the adapter so the first completed layout already reaches
        // onInitComplete.
        mLayoutManager.setOnViewPagerListener(mViewPagerListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter((RecyclerView.Adapter<?>) videoAdapter);
        // Adapters that also implement IBaseListViewData are given the RecyclerView, presumably to
        // find their own item views; others are simply used as adapters.
        if (videoAdapter instanceof IBaseListViewData) {
            ((IBaseListViewData) videoAdapter).setListViewData(mRecyclerView);
        }
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The TextureView is not added to this layout here; selectPage passes it to the adapter
        // for the selected page.
        mPlayerView = new TextureView(context);
        mPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayerView.setSurfaceTextureListener(mSurfaceTextureListener);
        // Gestures are detected on the shared TextureView, while the helper's tip text view is
        // added to this FrameLayout so it stays in place while pages scroll.
        mGestureHelper = new VideoGestureHelper(mPlayerView, this, this);

        mListPlayer.addInfoListener(infoBean -> {
            // Position events are ignored while the user drags the progress bar (isMove) and
            // before any page is selected, so a drag is not overwritten by playback updates.
            if (infoBean.getCode() != InfoCode.CurrentPosition || isMove || mCurrPage < 0) {
                return;
            }
            long duration = mListPlayer.getDuration();
            // Guards the division below; duration is unknown or zero before the video is prepared.
            if (duration <= 0) {
                return;
            }
            long current = infoBean.getExtraValue();
            // Percentage of duration played, for example 30000 ms of 120000 ms gives 25. It is
            // also stored as the helper's seekProgress so the next horizontal drag starts from the
            // playing position.
            int progress = (int) (current * 100 / duration);
            mGestureHelper.seekProgress = progress;
            mVideoAdapter.setProgress(mCurrPage, progress, VideoUtils.stringForTime((int) current),
                    VideoUtils.stringForTime((int) duration));
        });
        mListPlayer.addLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // Loading begin and end toggle the loading indicator of whichever page is current
                // when the event arrives.
                mVideoAdapter.setLoadVisible(mCurrPage, true);
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
                mVideoAdapter.setLoadVisible(mCurrPage, false);
            }
        });
        // Any player error shows the retry control on the current page; startPlay hides it again.
        mListPlayer.addErrorListener(errorInfo -> mVideoAdapter.setRetryVisible(mCurrPage, true));
    }

    private final OnViewPagerListener mViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // onInitComplete fires after every completed layout, so the negative mCurrPage check
            // makes it auto-select page 0 only once per data set, and only when the list is not
            // empty.
            if (mCurrPage < 0 && mVideoAdapter.getItemCount() > 0) {
                selectPage(0);
            }
        }

        @Override
        public void onPageRelease(boolean isNext, int position, View mPlayerView) {
            // Called when a page's view leaves the window, so its progress and play state are
            // reset before the view is recycled for another position.
            mVideoAdapter.resetUI(position);
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageRelease(position);
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom, View view) {
            // The layout manager reports a selection each time scrolling settles, including when
            // it settles back on the same page; this check prevents restarting playback in that
            // case.
            if (position != mCurrPage) {
                selectPage(position);
            }
        }
    };

    /**
     * mCurrPage is updated first so player callbacks that fire during startPlay are routed to the
     * new page, and the TextureView is attached to that page before playback begins.
     */
    private void selectPage(int position) {
        mCurrPage = position;
        mVideoAdapter.setPlayerAndView(mPlayerView, position);
        startPlay(position);
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(position);
        }
    }

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // A new Surface is built each time the texture becomes available, for example after
            // the view is reattached, so the player always draws into the live texture.
            mListPlayer.setSurface(new Surface(surface));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // On a size change the player redraws so the current frame is scaled to the new
            // texture size.
            mListPlayer.redraw();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    public void refreshData(List<IVideoListData> videoList) {
        // Resetting to -1 lets the next completed layout select and play page 0 of the new list.
        mCurrPage = -1;
        mListPlayer.setVideoDetail(videoList);
    }

    @Override
    public void addMoreData(List<IVideoListData> videoList) {
        mListPlayer.addVideoDetail(videoList);
    }

    @Override
    public View getRefreshView() {
        return mRefreshLayout;
    }

    @Override
    public void stopPlay() {
        mListPlayer.stop();
    }

    @Override
    public void scrollVideoView(int x, int y) {
        mRecyclerView.scrollBy(x, y);
    }

    @Override
    public void onPauseClick() {
        mListPlayer.pause();
        mVideoAdapter.pause(mCurrPage);
    }

    @Override
    public void onVideoDestroy() {
        // Pending control-bar hides are removed before the player is released so nothing runs
        // against a torn-down view.
        mHandler.removeCallbacksAndMessages(null);
        mListPlayer.release();
    }

    @Override
    public void startPlay(int position) {
        // Retry is hidden before playOn so an earlier error on this page does not stay visible
        // once playback restarts.
        mVideoAdapter.setRetryVisible(position, false);
        mListPlayer.playOn(position);
        mVideoAdapter.play(position);
    }

    @Override
    public void setSeekProgress(int progress) {
        // Before any page is selected only the drag start value is updated; the seek itself needs
        // a current player.
        mGestureHelper.seekProgress = progress;
        if (mCurrPage >= 0) {
            mListPlayer.getPlayer(mCurrPage).setProgress(progress);
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void setHideControlViewTime(int hideTime) {
        mHideControlViewTime = hideTime;
    }

    /**
     * 开启时经过隐藏时间后隐藏当前页的控制栏；关闭时取消待执行的隐藏
     */
    @Override
    public void setControlTimer(boolean isUpdataTimer) {
        // Removing before posting restarts the countdown, so with the default 3000 ms the control
        // bar hides 3 s after the last call with true.
        mHandler.removeCallbacks(mHideControlViewRunnable);
        if (isUpdataTimer) {
            mHandler.postDelayed(mHideControlViewRunnable, mHideControlViewTime);
        }
    }

    @Override
    public void longClickSpeedUp(boolean isLongClick) {
        isLongClickSpeedUp = isLongClick;
    }

    @Override
    public void setLongClickSpeed(float multiple) {
        mLongClickSpeed = multiple;
    }

    @Override
    public void setLongClickDialogLocation(int x, int y, int viewWidth) {
        mGestureHelper.setLongPressTipLocation(x, y, viewWidth);
    }

    @Override
    public int getCurrPage() {
        return mCurrPage;
    }

    @Override
    public ICommonVideo getPlayer(int page) {
        return mListPlayer.getPlayer(page);
    }

    @Override
    public ICommonListVideo getListPlayer() {
        return mListPlayer;
    }

    /**
     * 拖动进度条时不以播放进度刷新进度条
     */
    @Override
    public void setIsMove(boolean isMove) {
        this.isMove = isMove;
    }

    @Override
    public void setCanScroll(boolean isCan) {
        // A false value makes canScrollVertically return false, so the user cannot swipe to
        // another page, while smoothScrollToPosition calls still pass the value through to the
        // RecyclerView.
        mLayoutManager.mCanScroll = isCan;
    }

    @Override
    public void setFullScreenLocked(boolean isLocked) {
        mGestureHelper.isLocked = isLocked;
    }

    @Override
    public boolean isFullScreenLocked() {
        return mGestureHelper.isLocked;
    }

    @Override
    public void doubleClickChangePlayStatus(boolean isDoubleClick) {
        isDoubleClickChangePlayStatus = isDoubleClick;
    }

    /**
     * 在后台时列表播放器只加载不播放
     */
    @Override
    public void setOnBackground(boolean isOnBackground) {
        // The flag is passed to the list player; returning to the foreground resumes playback only
        // when a page has been selected.
        mListPlayer.isOnBackground = isOnBackground;
        if (isOnBackground) {
            mListPlayer.pause();
        } else if (mCurrPage >= 0) {
            mListPlayer.start();
        }
    }

    @Override
    public void setPageChangeListener(OnVideoListPageChangeListener onPageChangeListener) {
        mPageChangeListener = onPageChangeListener;
    }

    /**
     * 调节提示为文字提示框，不使用进度图
     */
    @Override
    public void setBrightProgressDrawable(Drawable bright) {
    }

    @Override
    public void setIsOpenBrightness(boolean isOpenBright) {
        mGestureHelper.isOpenBrightness = isOpenBright;
    }

    @Override
    public void setBrightnessDialogLocation(int left, int right, int mBottomMargin) {
        mGestureHelper.setBrightnessTipLocation(left, right, mBottomMargin);
    }

    /**
     * 调节提示为文字提示框，不使用进度图
     */
    @Override
    public void setSeekProgressDrawable(Drawable progress) {
    }

    @Override
    public void setIsOpenProgress(boolean isOpenProgress) {
        mGestureHelper.isOpenProgress = isOpenProgress;
    }

    @Override
    public void setProgressLocation(int top, int left, int mLeftMargin) {
        mGestureHelper.setProgressTipLocation(top, left, mLeftMargin);
    }

    @Override
    public void setIsOpenVolume(boolean isOpenVolume) {
        mGestureHelper.isOpenVolume = isOpenVolume;
    }

    /**
     * 调节提示为文字提示框，不使用进度图
     */
    @Override
    public void setVolumeProgressDrawable(Drawable volume) {
    }

    @Override
    public void setVolumeDialogLocation(int top, int left, int mTopMargin) {
        mGestureHelper.setVolumeTipLocation(top, left, mTopMargin);
    }

    @Override
    public void onSingleTap() {
        mVideoAdapter.onSingleClick(mCurrPage);
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (isDoubleClickChangePlayStatus) {
            // When enabled, a double tap toggles the current page between paused and playing,
            // updating the adapter the same way as onPauseClick or a start.
            if (mListPlayer.getPlayer(mCurrPage).isPlaying()) {
                onPauseClick();
            } else {
                mListPlayer.start();
                mVideoAdapter.play(mCurrPage);
            }
        }
        // The adapter is told about every double tap, whether or not it changed the play state.
        mVideoAdapter.doubleClick(mCurrPage, x, y);
    }

    @Override
    public void onLongPress() {
        // Long-press speed-up applies only when it is enabled and the current page is playing;
        // otherwise the press is ignored here.
        if (!isLongClickSpeedUp || !mListPlayer.getPlayer(mCurrPage).isPlaying()) {
            return;
        }
        mListPlayer.setSpeed(mLongClickSpeed);
        // The tip shows the multiplier, for example "2.0X" with the default speed.
        mGestureHelper.showTip(mLongClickSpeed + "X");
        mVideoAdapter.longClick(mCurrPage);
    }

    @Override
    public void onLongPressEnd() {
        // Releasing a long press always returns the list player to 1.0X, since this view keeps no
        // other speed setting.
        mListPlayer.setSpeed(1.0f);
        mVideoAdapter.cancelLongClick(mCurrPage);
    }

    @Override
    public void onSeekEnd(int progress) {
        // A finished horizontal drag seeks the current page through the same path as an external
        // setSeekProgress call.
        setSeekProgress(progress);
    }

    @Override
    public String getSeekTip(int progress) {
        // Converts the drag percentage to a time, for example 25 of 120000 ms gives 30000 ms, then
        // shows it against the full duration.
        long duration = mListPlayer.getDuration();
        return VideoUtils.stringForTime((int) (duration * progress / 100)) + "/" + VideoUtils.stringForTime((int) duration);
    }

    private final Runnable mHideControlViewRunnable = new Runnable() {
        @Override
        public void run() {
            // The hide is skipped if the list was refreshed or emptied before the delay ran out.
            if (mCurrPage >= 0) {
                mVideoAdapter.hideControlView(mCurrPage);
            }
        }
    };
}
