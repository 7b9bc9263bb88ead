/*
 * Single video view: a TextureView filling the layout, a CommonVideoPlayer drawing into it, and a
 * VideoGestureHelper reading touches on the whole view. Playback position events are turned into a
 * percentage for the listener and into the helper's drag start value. Gesture results come back
 * through the Callback methods: single and double taps go to the listener, a long press plays
 * temporarily at 2.0X, and a horizontal drag seeks. Tapped speed changes cycle through Speeds, and
 * mSpeedIndex remembers the choice so a long press can restore it.
 */
package net.kd.businessbossinvideo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.bean.InfoCode;

import net.kd.functionalivideo.player.utils.VideoUtils;
import net.kd.modelbossinvideo.CommonVideoPlayer;
import net.kd.modelbossinvideo.ICommonVideo;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.modelbossinvideo.OnVideoViewListener;

/**
 * 单个视频的播放画面：播放器、播放进度回调与画面手势（单击、双击暂停/播放、长按加速、拖动调进度/亮度/音量）
 */
public class CommonVideoView extends IVideoView implements VideoGestureHelper.Callback {

    /**
     * Speeds cycled by clickSpeed; index 0 is normal speed, which hideSpeed restores.
     */
    private static final float[] Speeds = {1.0f, 1.25f, 1.5f, 2.0f};
    private static final float Long_Press_Speed = 2.0f;

    private final CommonVideoPlayer mPlayer;
    private final OnVideoViewListener mListener;
    private final VideoGestureHelper mGestureHelper;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isDoubleClickChangePlayStatus;
    private boolean isLongClickSpeedUp;
    private int mHideControlViewTime = 3000;
    /**
     * Index into Speeds for the speed chosen by taps; it starts at 0, so playback begins at 1.0X.
     */
    private int mSpeedIndex;

    public CommonVideoView(Context context, OnVideoViewListener listener) {
        super(context);
        this.mListener = listener;
        TextureView textureView = new TextureView(context);
        addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The player is bound to the TextureView once here; the view keeps this single player for
        // its whole life.
        mPlayer = new CommonVideoPlayer(context).setTextureView(textureView);
        // The gesture helper listens on this whole view and adds its tip text view to this
        // FrameLayout.
        mGestureHelper = new VideoGestureHelper(this, this, this);
        mPlayer.addInfoListener(infoBean -> {
            // Only position events with a known, positive duration are handled, which also guards
            // the divisions below.
            if (infoBean.getCode() == InfoCode.CurrentPosition && mPlayer.getDuration() > 0) {
                long current = infoBean.getExtraValue();
                long duration = mPlayer.getDuration();
                // The integer percentage becomes the start point of the next horizontal drag, for
                // example 30000 of 120000 ms gives 25.
                mGestureHelper.seekProgress = (int) (current * 100 / duration);
                if (mListener != null) {
                    // The listener receives an unrounded percentage, for example 45000 of 120000
                    // ms gives 37.5, along with the current and total time text.
                    mListener.changeProgress(current * 100.0 / duration, VideoUtils.stringForTime((int) current),
                            VideoUtils.stringForTime((int) duration));
                }
            }
        });
    }

    @Override
    public ICommonVideo getPlayer() {
        return mPlayer;
    }

    @Override
    public void doubleClickChangePlayStatus(boolean isPlay) {
        isDoubleClickChangePlayStatus = isPlay;
    }

    /**
     * 依次切换倍速 1.0X、1.25X、1.5X、2.0X
     */
    @Override
    public void clickSpeed() {
        // Wraps around the array, so from 2.0X at index 3 the next tap gives (3 + 1) % 4 = 0, that
        // is 1.0X.
        mSpeedIndex = (mSpeedIndex + 1) % Speeds.length;
        applySpeed(Speeds[mSpeedIndex]);
    }

    /**
     * 恢复 1.0X
     */
    @Override
    public void hideSpeed() {
        mSpeedIndex = 0;
        applySpeed(Speeds[0]);
    }

    @Override
    public void longClickSpeedUp(boolean isSpeedUp) {
        isLongClickSpeedUp = isSpeedUp;
    }

    @Override
    public boolean isFullScreenLocked() {
        return mGestureHelper.isLocked;
    }

    @Override
    public void setFullScreenLocked(boolean isFullScreenLocked) {
        mGestureHelper.isLocked = isFullScreenLocked;
    }

    @Override
    public void setLongClickDialogLocation(int x, int y, int viewWidth) {
        mGestureHelper.setLongPressTipLocation(x, y, viewWidth);
    }

    @Override
    public void setSeekProgress(int seekProgress) {
        mGestureHelper.seekProgress = seekProgress;
    }

    /**
     * 开启时，单击后经过隐藏时间回调隐藏控制栏；关闭时取消待执行的隐藏
     */
    @Override
    public void setControlViewTimer(boolean isGoneByTimer) {
        // Removing before posting restarts the countdown, so the listener hears hideControlView
        // only once the full delay passes after the latest call with true.
        mHandler.removeCallbacks(mHideControlViewRunnable);
        if (isGoneByTimer) {
            mHandler.postDelayed(mHideControlViewRunnable, mHideControlViewTime);
        }
    }

    @Override
    public void setHideControlViewTime(int milis) {
        mHideControlViewTime = milis;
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
        if (mListener != null) {
            mListener.simpleClick();
        }
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (isDoubleClickChangePlayStatus) {
            // When enabled, a double tap pauses a playing video and starts a paused one.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        }
        // The listener is told about every double tap, whether or not it toggled playback.
        if (mListener != null) {
            mListener.doubleClick();
        }
    }

    @Override
    public void onLongPress() {
        // Long-press speed-up applies only when it is enabled and the video is playing.
        if (!isLongClickSpeedUp || !mPlayer.isPlaying()) {
            return;
        }
        mPlayer.setSpeed(Long_Press_Speed);
        mGestureHelper.showTip(Long_Press_Speed + "X");
        if (mListener != null) {
            mListener.longClick();
        }
    }

    @Override
    public void onLongPressEnd() {
        // Restores the tapped speed rather than 1.0X, so a user who chose 1.5X returns to 1.5X
        // after the press ends.
        mPlayer.setSpeed(Speeds[mSpeedIndex]);
    }

    @Override
    public void onSeekEnd(int progress) {
        // Stores the dropped position as the start for the next drag before seeking, so the next
        // drag begins where this one ended.
        mGestureHelper.seekProgress = progress;
        mPlayer.setProgress(progress);
    }

    @Override
    public String getSeekTip(int progress) {
        // Converts the drag percentage to a time, for example 50 of 90000 ms gives 45000 ms, shown
        // against the full duration.
        long duration = mPlayer.getDuration();
        return VideoUtils.stringForTime((int) (duration * progress / 100)) + "/" + VideoUtils.stringForTime((int) duration);
    }

    /**
     * The listener receives the speed as text, for example "1.25X".
     */
    private void applySpeed(float speed) {
        mPlayer.setSpeed(speed);
        if (mListener != null) {
            mListener.updateSpeed(speed + "X");
        }
    }

    private final Runnable mHideControlViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.hideControlView();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // A hide still pending when the view leaves the window is removed so it cannot call the
        // listener afterwards.
        mHandler.removeCallbacks(mHideControlViewRunnable);
        super.onDetachedFromWindow();
    }
}
