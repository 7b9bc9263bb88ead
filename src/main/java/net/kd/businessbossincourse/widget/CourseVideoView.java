/*
 * Wraps a player view, obtained from a video provider, in a frame and lays portrait and landscape
 * control overlays from one inflated layout on top of it. Player callbacks update the two seek
 * bars, the time labels and the speed label. Touches on those bars and buttons go back to the
 * player. Full screen moves this view out of its current parent into the landscape container given
 * to setRootView, and exit moves it back into the portrait container, so setRootView must be
 * called before either. Each landscape-or-portrait choice reads the activity's requested
 * orientation, not the device's current one. Catalogue picks and play checks go to an optional
 * operation listener.
 */
package net.kd.businessbossincourse.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.IPlayer;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.listener.OnCourseVideoOperationListener;
import net.kd.businessbossincourse.listener.OnUpdateVideoCourse;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionalivideo.player.utils.VideoUtils;
import net.kd.libraryevent.EventManager;
import net.kd.modelbossincourse.CourseCatalogueInfo;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.modelbossinvideo.OnVideoViewListener;
import net.kd.servicebossincourse.event.CourseEvent;

public class CourseVideoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnDestroyListener {
    //布局View
    private WidgetHolder mHolder = getHolder();

    //根布局
    private ViewGroup mHRootView;//横屏父控件
    private ViewGroup mVRootView;//竖屏父控件

    //播放控件
    private IVideoView mVideoPlayer;
    /**
     * Highest progress reported since the last resetData, kept alongside the latest value in
     * mProgress.
     */
    private double mMaxProgress;
    private double mProgress;

    //默认构造方法
    public CourseVideoView(Context context) {
        this(context, null);
    }

    //默认构造方法
    public CourseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //默认构造方法
    public CourseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //调用初始化方法
        init(context);
    }

    //初始化根部局
    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the layout with attach set to true, so the controls become children of this
        // frame.
        return new WidgetHolder(getContext(), R.layout.business_bossincourse_widget_video_player, this, true);
    }

    //初始化获取布局控制参数类
    @Override
    public WidgetHolder getHolder() {
        if (mHolder == null) {
            mHolder = initRootView(null, null);
        }
        return mHolder;
    }

    //初始化方法
    @Override
    public void init(Object data) {
        // initLayout must run first because it creates mVideoPlayer, which initEvent uses to add
        // the prepared listener.
        initLayout();
        initEvent();
        initData();
    }

    //初始化视图
    @Override
    public void initLayout() {
        //获取视频显示控件
        IVideoProvider videoProvider = mHolder.$(IVideoProvider.class, new Object[]{"/kd_servicevideo/provider/VideoProvider"});
        // Passing this and mVideoListener here links the player's gestures and progress updates to
        // this view's callbacks below.
        mVideoPlayer = videoProvider.getCommonVideoView(this, mVideoListener);
        // Index 0 puts the player below the inflated overlay children, so the controls are drawn
        // on top of the video.
        addView(mVideoPlayer, 0);
        mVideoPlayer.doubleClickChangePlayStatus(true);
        mVideoPlayer.longClickSpeedUp(true);
        mVideoPlayer.setIsOpenBrightness(true);
        mVideoPlayer.setIsOpenProgress(true);
        mVideoPlayer.setIsOpenVolume(true);
        // The vertical offset is 50dp plus half of (a 16:9 height at screen width minus 58dp).
        // Example at 1080px width and density 3: 1080*9/16 = 607.5, minus 174 = 433.5, halved
        // about 216.7, plus 150 gives an offset of about 366px.
        mVideoPlayer.setProgressLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (ResUtils.dpToPx(50) +
                ((ResUtils.getScreenWidth() * 9) / 16 - ResUtils.dpToPx(58)) / 2f));//设置视频上方进度弹窗的位置 竖屏
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(74));//设置长按加速弹窗位置
    }

    //初始化控件事件
    @Override
    public void initEvent() {
        //获取UI控件并操作
        mHolder.$(R.id.iv_v_status).listener(this);
        // Every button uses this view's onClick, which branches on the view id.
        mHolder.$(R.id.iv_full_screen).listener(this);
        mHolder.$(R.id.tv_speed_view).listener(this);
        mHolder.$(R.id.tv_catalogue).listener(this);
        mHolder.$(R.id.iv_h_back).listener(this);
        mHolder.$(R.id.iv_h_screen_lock).listener(this);
        mHolder.$(R.id.iv_h_screenshot).listener(this);
        //设置进度条事件监听
        ((SeekBar) mHolder.f(R.id.pb_progress, SeekBar.class)).setOnSeekBarChangeListener(mSeekBarChangeListener);
        //横屏->设置进度条事件监听
        ((SeekBar) mHolder.f(R.id.sb_h_progress, SeekBar.class)).setOnSeekBarChangeListener(mSeekBarChangeListener);
        //横屏课程目录回调接口
        ((CourseVideoCatalogueView) mHolder.f(R.id.v_video_catalogue, CourseVideoCatalogueView.class))
                .setUpdateVideoListener(mUpdateVideoListener);

        //设置视频加载监听
        mVideoPlayer.getPlayer().addPreparedListener(mPreparesListener);
    }

    //进度条变化监听
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Dragging changes nothing on its own; the seek is applied only when the touch stops.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        // Turns off the auto-hide timer while the thumb is held, so the controls stay visible
        // during the drag.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //去除控制栏倒计时,top工具条不会隐藏
            if (mVideoPlayer == null) {
                return;
            }
            mVideoPlayer.setControlViewTimer(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mVideoPlayer == null) {
                return;
            }
            //改变播放进度
            mVideoPlayer.setSeekProgress(seekBar.getProgress());
            // Progress is treated as a percentage of duration. Example: duration 200000 with the
            // bar at 25 gives 200000*25/100 = 50000. Multiplying first in long keeps the fraction
            // from being lost.
            long duration = mVideoPlayer.getPlayer().getDuration() * seekBar.getProgress() / 100;
            setStartTime(VideoUtils.stringForTime((int) duration));
            // Restarts auto-hide once the drag is over.
            mVideoPlayer.setControlViewTimer(true);
        }
    };

    /**
     * Optional; every use checks for null first.
     */
    private OnCourseVideoOperationListener mOperationListener;

    //目录选中切换视频。
    private OnUpdateVideoCourse mUpdateVideoListener = new OnUpdateVideoCourse() {
        // Hides the catalogue panel before passing on the pick, so the panel closes even without a
        // listener.
        @Override
        public void onUpdate(CourseCatalogueInfo courseCatalogueInfo) {
            ((CommonHolder) mHolder.$(R.id.v_video_catalogue)).visible(false);
            if (mOperationListener != null) {
                mOperationListener.updateSelectVideo(courseCatalogueInfo);
            }
        }
    };

    //播放控件回调
    private OnVideoViewListener mVideoListener = new OnVideoViewListener() {

        //隐藏弹窗UI
        @Override
        public void hideControlView() {
            // Only SCREEN_ORIENTATION_LANDSCAPE takes the landscape branch; any other requested
            // value hides the portrait controls.
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setHVisible(false, false);
            } else {
                setVVisible(false);
            }
        }

        //更新进度条
        @Override
        public void changeProgress(double progress, String duration, String currentPosition) {
            // Feeds getCurrProgress and getMaxProgress. The int cast drops the fraction for the
            // bars, so 42.9 shows as 42.
            mProgress = progress;
            mMaxProgress = Math.max(progress, mMaxProgress);
            setProgress((int) progress, duration, currentPosition);
        }

        //显示长按的二级菜单的播放倍速
        @Override
        public void updateSpeed(String speedStr) {
            setSpeedText(speedStr);
        }

        //单击事件->UI操作
        @Override
        public void simpleClick() {
            LogUtils.d(this, "simpleClick-status->" + mVideoPlayer.getPlayer().getStatus());
            // Controls are shown only when they are hidden now and the screen is not locked.
            // Example: locked with controls hidden gives visible false, but the lock icon is still
            // shown, because the second argument only checks that the controls were hidden.
            boolean visible = !getControlVideoVisible() && !mVideoPlayer.isFullScreenLocked();
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setHVisible(visible, !getControlVideoVisible());
            } else {
                setVVisible(visible);
            }
            // Auto-hide is restarted only when showing, so hiding leaves the timer alone.
            if (visible) {
                mVideoPlayer.setControlViewTimer(true);
            }
        }

        //双击事件->更新播放状态图标
        @Override
        public void doubleClick() {
            // The player toggles playback on double tap (enabled in initLayout); this only syncs
            // the icon, showing pause while playing.
            CommonHolder iv_v_status = (CommonHolder) mHolder.$(R.id.iv_v_status);
            iv_v_status.image(mVideoPlayer.getPlayer().isPlaying() ?
                    R.drawable.business_bossincourse_ic_video_pause : R.drawable.business_bossincourse_ic_video_play);
        }

        //长按加速后
        @Override
        public void longClick() {
        }
    };

    //视频准备完成监听
    private IPlayer.OnPreparedListener mPreparesListener = new IPlayer.OnPreparedListener() {
        // No action is taken when preparation finishes; the listener is still registered in
        // initEvent.
        @Override
        public void onPrepared() {
        }
    };
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        // The screenshot is taken only after storage permission is granted; a denial does nothing.
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            //对当前缓存的图片进行截图
            mVideoPlayer.getPlayer().screenshot();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    //控制属性切换
    @Override
    public void onClick(View v) {
        //播放控制，暂停或播放
        if (v.getId() == R.id.iv_v_status) {//点击播放按钮
            // Play button: restarts from 0 when the video has completed and notifies the listener
            // before reading the playing state. The icon is set to the state after the toggle, and
            // the hide timer is restarted.
            if (mVideoPlayer == null) {
                return;
            }
            if (isVideoCompletion()) {//视频播放完成后的处理
                mVideoPlayer.setSeekProgress(0);
            }
            if (mOperationListener != null) {
                mOperationListener.checkVideo();
            }
            //设置UI
            boolean playing = mVideoPlayer.getPlayer().isPlaying();
            //设置状态按钮显示
            CommonHolder status = (CommonHolder) mHolder.$(R.id.iv_v_status);
            // The icon shows the action after toggling: pause if it was not playing and is about
            // to start.
            status.image(!playing ? R.drawable.business_bossincourse_ic_video_pause : R.drawable.business_bossincourse_ic_video_play);
            mVideoPlayer.setControlViewTimer(true);
            //执行选中相反操作
            if (!playing) {
                mVideoPlayer.getPlayer().start();
            } else {
                mVideoPlayer.getPlayer().pause();
            }
        } else if (v.getId() == R.id.iv_full_screen) {
            // This button always requests landscape; reverse landscape is reached only by calling
            // setFull(false).
            setFull(true);
        } else if (v.getId() == R.id.tv_speed_view) {
            if (mVideoPlayer == null) {
                return;
            }
            mVideoPlayer.clickSpeed();
            // Closes the landscape controls after the player handles the speed tap.
            setHVisible(false, false);
        } else if (v.getId() == R.id.tv_catalogue) {
            // The catalogue is reloaded from the listener each time it opens; without a listener
            // the panel shows whatever it held before.
            if (mOperationListener != null) {
                ((CourseVideoCatalogueView) mHolder.f(R.id.v_video_catalogue, CourseVideoCatalogueView.class))
                        .setCatalogue(mOperationListener.getCatalogue());
            }
            // Landscape controls hide first so the catalogue panel is shown alone.
            setHVisible(false, false);
            ((CommonHolder) mHolder.$(R.id.v_video_catalogue)).visible(true);
        } else if (v.getId() == R.id.iv_h_back) {
            exitFull();
        } else if (v.getId() == R.id.iv_h_screen_lock) {
            // Toggles the lock, updates its icon to match, and then shows the landscape controls
            // only when unlocked. The lock button itself stays visible, so the user can unlock.
            if (mVideoPlayer == null) {
                return;
            }
            //锁屏或解锁
            mVideoPlayer.setFullScreenLocked(!mVideoPlayer.isFullScreenLocked());
            mHolder.$(R.id.iv_h_screen_lock).image(mVideoPlayer.isFullScreenLocked() ?
                    R.drawable.business_bossincourse_ic_video_lock : R.drawable.business_bossincourse_ic_video_unlock);
            //锁屏不显示控制栏，解锁显示控制栏
            setHVisible(!mVideoPlayer.isFullScreenLocked(), true);
        } else if (v.getId() == R.id.iv_h_screenshot) {
            // Screenshots go through the storage permission check; the capture happens in
            // onPermissionsGranted.
            if (mVideoPlayer == null) {
                return;
            }
            //检查存储权限
            mHolder.$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage();
        }
    }

    //根据屏幕方向隐藏或显示状态栏、ActionBar
    public void updateSupportActionBar() {
        // The cast requires the host context to be an AppCompatActivity.
        ActionBar supportActionBar = ((AppCompatActivity) getContext()).getSupportActionBar();
        if (supportActionBar != null) {
            // Disabling the animation makes the bar vanish or appear at once, with the layout
            // change.
            supportActionBar.setShowHideAnimationEnabled(false);
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                supportActionBar.hide();
            } else {
                supportActionBar.show();
            }
        }
        // Landscape sets FLAG_FULLSCREEN to hide the status bar; any other requested orientation
        // clears it.
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //控制底部导航
    private void controlBottomNavigation(boolean isVertical) {
        // Portrait keeps only layout-fullscreen, so the navigation bar shows again; landscape
        // hides it with immersive mode.
        if (isVertical) {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;

            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    //初始化数据
    @Override
    public void initData() {

    }

    //设置视频播放完成的监听
    public void setVideoCompletionListener(IPlayer.OnCompletionListener listener) {
        // Adds the listener rather than replacing it, so each call registers another one.
        mVideoPlayer.getPlayer().addCompletionListener(listener);
    }

    public void startVideo(String videoId) {
        String tempVideoId = mVideoPlayer.getPlayer().getVid();

        // Resumes the current stream only when the same id is loaded and the status is 3 or 4;
        // otherwise it loads the id anew and keeps the screen on.
        if (tempVideoId != null && tempVideoId.equals(videoId) && (mVideoPlayer.getPlayer().getStatus() == 3
                || mVideoPlayer.getPlayer().getStatus() == 4)) {
            mVideoPlayer.getPlayer().start();
        } else {
            //保持屏幕常亮
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //切换地址
            mVideoPlayer.getPlayer().startVideo(videoId);
        }
    }

    //切换为横屏
    public void setFull(final boolean isHorizontal) {
        // Does nothing until setRootView has supplied the landscape container.
        if (mHRootView == null) {
            return;
        }
        //移除之前的
        ((ViewGroup) getParent()).removeView(this);
        // The view is detached from its old parent first, since a view that already has a parent
        // cannot be added elsewhere.
        mHRootView.addView(this);
        //设置横屏
        ((Activity) getContext()).setRequestedOrientation(isHorizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        //控制底部导航
        controlBottomNavigation(false);
        // Must follow setRequestedOrientation, because it reads the requested orientation to
        // decide whether to hide the action bar.
        updateSupportActionBar();
        setVVisible(false);
        setHVisible(true, true);
        //设置进度位置横屏
        mVideoPlayer.setProgressLocation(Gravity.CENTER, 0, 0);
        // The landscape long-press dialog sits 50dp from the top, against 74dp in portrait.
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(50));
    }

    //切换为竖屏
    public void exitFull() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) getParent()).removeView(this);
        // mVRootView must have been set through setRootView before this is called.
        mVRootView.addView(this);//加入以前父控件
        setHVisible(false, false);//隐藏不用的布局
        controlBottomNavigation(true);//控制底部导航
        ScreenUtils.setStatusBarFontIconDark((Activity) getContext(), true);
        ((CommonHolder) mHolder.$(R.id.v_video_catalogue)).visible(false);
        if (mVideoPlayer != null) {
            mVideoPlayer.hideSpeed();
        }
        // Runs after the portrait request, so the action bar shows and the fullscreen flag is
        // cleared.
        updateSupportActionBar();

        // Leaving full screen always clears the lock and resets its icon, so portrait never starts
        // locked.
        if (mVideoPlayer.isFullScreenLocked()) {
            mVideoPlayer.setFullScreenLocked(false);
            mHolder.$(R.id.iv_h_screen_lock).image(R.drawable.business_bossincourse_ic_video_unlock);
        }
        //防止屏幕自动旋转后无法获取高度
        mVideoPlayer.postDelayed(new Runnable() {
            // Posted 500 ms later, so the screen width used in the offset is read after rotation;
            // same formula as in initLayout.
            @Override
            public void run() {
                //设置进度位置竖屏
                mVideoPlayer.setProgressLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (ResUtils.dpToPx(50) +
                        ((ResUtils.getScreenWidth() * 9) / 16 - ResUtils.dpToPx(58)) / 2f));
            }
        }, 500);
        // Posts an event so other parts can update the catalogue position after leaving full
        // screen.
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(74));
        //更新课程目录位置
        EventManager.send(CourseEvent.Course_Update_Catalogue_Locate);
    }

    //暂停播放
    public CourseVideoView pauseClick() {
        // Returns this for chaining, including when the player is missing.
        if (mVideoPlayer == null) {
            return this;
        }
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_play);
        mVideoPlayer.getPlayer().pause();
        return this;
    }

    //开始播放
    public CourseVideoView playClick() {
        if (mVideoPlayer == null) {
            return this;
        }
        // Sets the icon before starting, so it reads pause while playing.
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_pause);
        mVideoPlayer.getPlayer().start();
        return this;
    }

    /**
     * Sets the landscape and portrait parents that setFull and exitFull move this view between.
     */
    public CourseVideoView setRootView(ViewGroup hRootView, ViewGroup vRootView) {
        this.mHRootView = hRootView;
        this.mVRootView = vRootView;
        return this;
    }

    //视频控制视图是否显示,视图为全屏使用
    public boolean getControlVideoVisible() {
        boolean visible;
        // The landscape bottom bar or the portrait control row stands for all controls in its
        // orientation.
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            visible = mHolder.$(R.id.ll_h_bottom).visible();
        } else {
            visible = mHolder.$(R.id.ll_v_control).visible();
        }
        return visible;
    }

    //设置竖屏控制UI是否显示
    public void setVVisible(boolean visible) {
        // Also hides the shared play button, which setHVisible controls too.
        LogUtils.d(this, "setVVisible-visible->" + visible);
        ((CommonHolder) mHolder.$(R.id.iv_v_status)).visible(visible);
        ((CommonHolder) mHolder.$(R.id.ll_v_control)).visible(visible);
    }

    //设置横屏控制器UI是否显示
    public void setHVisible(boolean visible, boolean falseVisible) {
        ((CommonHolder) mHolder.$(R.id.iv_v_status)).visible(visible);
        ((CommonHolder) mHolder.$(R.id.ll_h_bottom)).visible(visible);
        ((CommonHolder) mHolder.$(R.id.rl_top)).visible(visible);
        ((CommonHolder) mHolder.$(R.id.iv_h_screen_lock)).visible(falseVisible);
        ((CommonHolder) mHolder.$(R.id.iv_h_screenshot)).visible(visible);
    }

    //设置开始时间
    public void setStartTime(String text) {
        ((CommonHolder) mHolder.$(R.id.tv_start_time)).text(text);
        ((CommonHolder) mHolder.$(R.id.tv_h_start_time)).text(text);
    }

    //设置结束时间
    public void setEndTime(String text) {
        ((CommonHolder) mHolder.$(R.id.tv_end_time)).text(text);
        ((CommonHolder) mHolder.$(R.id.tv_h_end_time)).text(text);
    }

    //设置进度
    public void setProgress(int progress, String endTime, String startTime) {
        ((SeekBar) mHolder.f(R.id.pb_progress, SeekBar.class)).setProgress(progress);
        ((SeekBar) mHolder.f(R.id.sb_h_progress, SeekBar.class)).setProgress(progress);
        //开始时间
        setStartTime(startTime);
        //结束时间
        setEndTime(endTime);
    }

    //获取当前播放进度
    public double getCurrProgress() {
        // Last value from changeProgress.
        return mProgress;
    }

    //获取最大播放进度
    public double getMaxProgress() {
        // Reset to 0 only by resetData.
        return mMaxProgress;
    }

    //屏幕是否已锁定
    public boolean isFullScreenLocked() {
        return mVideoPlayer.isFullScreenLocked();
    }

    //获取真实播放时间
    public int getRealPlayTime() {
        return mVideoPlayer.getPlayer().getRealPlayTime();
    }

    //判断视频是否已经播放完成
    public boolean isVideoCompletion() {
        // Status 6 is read as playback complete; onClick uses this to seek back to 0.
        return mVideoPlayer.getPlayer().getStatus() == 6;
    }

    public boolean isPlaying() {
        return mVideoPlayer.getPlayer().isPlaying();
    }

    //重置表面视图
    public void reSetSurface() {
        mVideoPlayer.getPlayer().reSetSurface();
    }

    //重置数据
    public void resetData() {
        mMaxProgress = 0;
        // Clears the max progress and the player's time count; mProgress is left until the next
        // update.
        mVideoPlayer.getPlayer().resetTime();
    }

    //设置速度文本
    public void setSpeedText(String text) {
        ((CommonHolder) mHolder.$(R.id.tv_speed_view)).text(text);
    }

    public CourseVideoView setHTitle(String title) {
        ((CommonHolder) mHolder.$(R.id.tv_h_title)).text(title);
        // Setting a title also resets the play button to the pause icon.
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_pause);
        return this;
    }

    /**
     * No cleanup is done on destroy.
     */
    @Override
    public void onDestroy() {

    }

    public void setHCourseCatalogueVisible(boolean visible) {
        ((CommonHolder) mHolder.$(R.id.v_video_catalogue)).visible(visible);
    }

    public void setOperationListener(OnCourseVideoOperationListener listener) {
        // Used for catalogue data, catalogue picks and the check before play; null turns these
        // off.
        this.mOperationListener = listener;
    }
}
