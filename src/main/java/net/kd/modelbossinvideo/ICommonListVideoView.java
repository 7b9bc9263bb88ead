package net.kd.modelbossinvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Base view for a paged video feed. It also carries the brightness, progress and volume gesture
 * settings.
 */
public abstract class ICommonListVideoView extends FrameLayout implements IVideoBrightness, IVideoProgress, IVideoVolume {
    public ICommonListVideoView(Context context) {
        super(context);
    }

    /**
     * 设置刷新数据
     *
     * @param mVideoList 视频集合
     */
    public abstract void refreshData(List<IVideoListData> mVideoList);

    /**
     * 设置加载更多数据
     *
     * @param mVideoList 新增视频集合
     */
    public abstract void addMoreData(List<IVideoListData> mVideoList);

    /**
     * 上下拉的刷新的view布局
     *
     * @return View
     */
    public abstract View getRefreshView();

    /**
     * 停止
     */
    public abstract void stopPlay();

    /**
     * 滚动列表
     */
    public abstract void scrollVideoView(int x, int y);

    /**
     * 暂停
     */
    public abstract void onPauseClick();

    /**
     * 释放
     */
    public abstract void onVideoDestroy();

    /**
     * 开始播放
     *
     * @param position 播放哪一个视频
     */
    public abstract void startPlay(int position);

    /**
     * 视频拖动
     *
     * @param progress 播放进度progress
     */
    public abstract void setSeekProgress(int progress);

    /**
     * 滑动到指定点
     */
    public abstract void smoothScrollToPosition(int position);

    /**
     * 设置隐藏card的时间
     *
     * @param hideTime 时间
     */
    public abstract void setHideControlViewTime(int hideTime);

    /**
     * Sets whether the control view is hidden by a timer.
     */
    public abstract void setControlTimer(boolean isUpdataTimer);

    /**
     * true speeds playback up at the long-press rate, false returns to normal.
     */
    public abstract void longClickSpeedUp(boolean isLongClick);

    /**
     * 设置长按播放的倍速
     *
     * @param multiple 倍速
     */
    public abstract void setLongClickSpeed(float multiple);

    /**
     * @param x         x轴
     * @param y         y轴
     * @param viewWidth 控件宽度，不包括margin值
     */
    public abstract void setLongClickDialogLocation(int x, int y, int viewWidth);

    /**
     * 返回当前的page
     *
     * @return page
     */
    public abstract int getCurrPage();

    /**
     * 获取videoView对象
     *
     * @param page page
     * @return {@link ICommonVideo}
     */
    public abstract ICommonVideo getPlayer(int page);

    /**
     * 获取列表videoView
     *
     * @return {@link ICommonListVideo}
     */
    public abstract ICommonListVideo getListPlayer();

    /**
     * Sets whether a drag is in progress.
     */
    public abstract void setIsMove(boolean isMove);

    /**
     * Enables or disables paging between videos.
     */
    public abstract void setCanScroll(boolean isCan);

    /**
     * While locked, full-screen controls stay locked.
     */
    public abstract void setFullScreenLocked(boolean isLocked);

    public abstract boolean isFullScreenLocked();

    /**
     * Sets whether a double click toggles play and pause.
     */
    public abstract void doubleClickChangePlayStatus(boolean isDoubleClick);

    /**
     * Tells the view whether the host is in the background.
     */
    public abstract void setOnBackground(boolean isOnBackground);

    /**
     * Receives page selection and release for the feed.
     */
    public abstract void setPageChangeListener(OnVideoListPageChangeListener onPageChangeListener);
}
