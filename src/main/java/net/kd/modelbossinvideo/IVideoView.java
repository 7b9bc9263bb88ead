/*
 * Abstract base for a single-video widget: a FrameLayout that also takes the brightness, progress
 * and volume settings and exposes its ICommonVideo through getPlayer. Gesture effects
 * (double-click toggle, long-press speed-up, speed panel), the full-screen lock, seeking and
 * control-view auto-hide are left to subclasses. The three constructors only forward to
 * FrameLayout's matching ones, so the view can be created in code or inflated from XML.
 */
package net.kd.modelbossinvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class IVideoView extends FrameLayout implements IVideoBrightness, IVideoProgress, IVideoVolume {
    public IVideoView(Context context) {
        super(context);
    }

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 获取播放封装类
     * @return ICommonVideo
     */
    public abstract ICommonVideo getPlayer();

    /**
     * 双击时：暂停、开始切换
     */
    public abstract void doubleClickChangePlayStatus(boolean isPlay);
    public abstract void clickSpeed();
    public abstract void hideSpeed();
    /**
     * 长按时：
     *
     * @param isSpeedUp true为加速播放，false为恢复正常
     */
    public abstract void longClickSpeedUp(boolean isSpeedUp);

    public abstract boolean isFullScreenLocked();

    public abstract void setFullScreenLocked(boolean isFullScreenLocked);

    /**
     * @param x x轴
     * @param y y轴
     * @param viewWidth 控件宽度，不包括margin值
     */
    public abstract void setLongClickDialogLocation(int x, int y, int viewWidth);

    /**
     * The subclass decides the unit; CommonVideoPlayer.setProgress reads its own argument as a
     * 0-100 percentage.
     */
    public abstract void setSeekProgress(int seekProgress);

    public abstract void setControlViewTimer(boolean isGoneByTimer);

    public abstract void setHideControlViewTime(int milis);
}
