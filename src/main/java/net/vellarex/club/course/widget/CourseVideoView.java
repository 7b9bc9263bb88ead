/*
 * A FrameLayout hosts a video player view taken from a provider, lays portrait and landscape
 * control overlays over it, and moves itself between two host containers to switch between
 * portrait and full-screen landscape. Player callbacks in mVideoListener push progress into both
 * seek bars and show or hide the controls, and seek bar releases seek the player by percent. Each
 * start of a vid or url can record a start percent, applied when the player is prepared, and a
 * percent cap, checked on every position report. When playback passes the cap, the view pauses,
 * seeks back to the cap and sends a purchase event. Call setRootView before setFull or exitFull,
 * and setOperationListener before the status button is tapped.
 */
package net.vellarex.club.course.widget;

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
import com.aliyun.player.bean.InfoCode;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionalivideo.player.utils.VideoUtils;
import net.kd.libraryevent.EventManager;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.modelbossinvideo.OnVideoViewListener;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.event.CourseEvent;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseVideoOperationListener;
import net.vellarex.club.course.listener.OnUpdateVideoCourseListener;

/**
 * 课程-视频播放
 */
public class CourseVideoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnDestroyListener {
    /**
     * Created during field initialisation, which runs after super() and before the constructor
     * body, so init(context) can already inflate and look up views through it.
     */
    private final WidgetHolder           mHolder              = this.getHolder();
    /**
     * 播放器
     */
    private       IVideoView             mVideoPlayer;
    /**
     * 竖版根布局
     */
    private       ViewGroup              mVRootView;
    /**
     * 横版跟布局
     */
    private       ViewGroup              mHRootView;
    /**
     * Url of the current url source; set by startVideoByUrl and cleared when a new vid is loaded,
     * so a resume by url only happens for the url actually loaded.
     */
    private       String                 mUrl;
    /**
     * Player duration recorded in onPrepared; while it is 0 the percent-cap check in the info
     * listener is skipped, which also avoids dividing by zero.
     */
    private       long                   mTotalDuration;
    /**
     * 起始播放进度和允许播放的百分比上限
     */
    private       Integer                mSeekProgress, mPlayPercent;
    /**
     * mProgress is the latest value from changeProgress; mMaxProgress is the highest value seen
     * since the last resetData.
     */
    private       double                 mProgress, mMaxProgress;
    /**
     * Supplies the catalogue and receives checkVideo and video-selection calls; onClick calls
     * checkVideo on it without a null check.
     */
    private       OnCourseVideoOperationListener mOperationListener;

    public CourseVideoView(Context context) {
        this(context, null);
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context argument is ignored by init, which always runs layout, then event wiring,
        // then data setup.
        init(context);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates course_widget_video_player and attaches it to this view, so every control id is
        // looked up inside this FrameLayout.
        return new WidgetHolder(getContext(), R.layout.course_widget_video_player, this, true);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The player view comes from a provider looked up by route path and reports back through
        // mVideoListener; it is added at index 0 so the inflated controls draw on top of it.
        mVideoPlayer = mHolder.$(IVideoProvider.class, "/kd_servicevideo/provider/VideoProvider").getCommonVideoView(this, mVideoListener);
        addView((View) mVideoPlayer, 0);
        mVideoPlayer.doubleClickChangePlayStatus(true);
        mVideoPlayer.longClickSpeedUp(true);
        mVideoPlayer.setIsOpenBrightness(true);
        mVideoPlayer.setIsOpenProgress(true);
        // The following progress-hint offset centres a 58dp hint in a 16:9 area as wide as the
        // screen, then adds 50dp. For example, 1080 px at 3 px/dp gives (607.5 − 174) / 2 + 150 ≈
        // 366 px.
        mVideoPlayer.setIsOpenVolume(true);
        //进度提示的位置
        mVideoPlayer.setProgressLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ((ResUtils.getScreenWidth() * 9 / 16 - ResUtils.dpToPx(58)) / 2f + ResUtils.dpToPx(50)));
        //长按倍速提示位置
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(74));
    }

    @Override
    public void initEvent() {
        // Every clickable control routes to onClick, which tells them apart by view id.
        mHolder.$(R.id.iv_v_status).listener(this);
        mHolder.$(R.id.iv_full_screen).listener(this);
        mHolder.$(R.id.tv_speed_view).listener(this);
        mHolder.$(R.id.tv_catalogue).listener(this);
        mHolder.$(R.id.iv_h_back).listener(this);
        mHolder.$(R.id.iv_h_screen_lock).listener(this);
        mHolder.$(R.id.iv_h_screenshot).listener(this);
        // Both the portrait and the landscape bar share one listener, so a drag in either seeks
        // the player the same way.
        mHolder.f(R.id.pb_progress, SeekBar.class).setOnSeekBarChangeListener(mSeekBarChangeListener);
        mHolder.f(R.id.sb_h_progress, SeekBar.class).setOnSeekBarChangeListener(mSeekBarChangeListener);
        mHolder.f(R.id.v_video_catalogue, CourseVideoCatalogueView.class).setUpdateVideoListener(mUpdateVideoListener);
        // Once the player is prepared, the listener records the duration and applies the pending
        // start percent.
        mVideoPlayer.getPlayer().addPreparedListener(mPreparesListener);
        mVideoPlayer.getPlayer().addInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                if (mTotalDuration > 0) {
                    long curProgress = infoBean.getExtraValue();
                    // Turns the position into a whole percent of the duration. For example,
                    // position 45000 with duration 100000 gives 45, and with a cap of 30 playback
                    // pauses, seeks to 30% and posts Course_Details_Buy. A null or non-positive
                    // cap disables the check.
                    int percent = (int) (curProgress * 100 / mTotalDuration);
                    if (mPlayPercent != null && mPlayPercent > 0 && percent > mPlayPercent) {
                        pauseClick();
                        mVideoPlayer.setSeekProgress(mPlayPercent);
                        EventManager.send(CourseEvent.Course_Details_Buy);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_v_status) {
            if (mVideoPlayer == null) {
                return;
            }
            // A completed video (status 6) is rewound to 0 first, so the tap replays it instead of
            // starting at the end.
            if (isVideoCompletion()) {
                mVideoPlayer.setSeekProgress(0);
            }
            mOperationListener.checkVideo();
            boolean isPlaying = mVideoPlayer.getPlayer().isPlaying();
            // The icon is chosen from the state before the toggle, so the pause icon is shown when
            // playback is about to start.
            mHolder.$(R.id.iv_v_status).image(!isPlaying ? R.drawable.business_bossincourse_ic_video_pause : R.drawable.business_bossincourse_ic_video_play);
            // Restarts the auto-hide timer for the controls after the tap.
            mVideoPlayer.setControlViewTimer(true);
            if (!isPlaying) {
                mVideoPlayer.getPlayer().start();
            } else {
                mVideoPlayer.getPlayer().pause();
            }
        } else if (v.getId() == R.id.iv_full_screen) {
            // The fullscreen button always asks for normal landscape, never reverse landscape.
            setFull(true);
        } else if (v.getId() == R.id.tv_speed_view) {
            if (mVideoPlayer == null) {
                return;
            }
            mVideoPlayer.clickSpeed();
            // Hides every landscape control, including the lock button, while the speed choice is
            // shown.
            setHVisible(false, false);
        } else if (v.getId() == R.id.tv_catalogue) {
            if (null != mOperationListener) {
                // The catalogue is reloaded from the operation listener each time it is opened;
                // without a listener it keeps its previous contents.
                mHolder.f(R.id.v_video_catalogue, CourseVideoCatalogueView.class).setCatalogue(mOperationListener.getCatalogue());
            }
            setHVisible(false, false);
            mHolder.$(R.id.v_video_catalogue).visible(true);
        } else if (v.getId() == R.id.iv_h_back) {
            exitFull();
        } else if (v.getId() == R.id.iv_h_screen_lock) {
            if (mVideoPlayer == null) {
                return;
            }
            // While locked, setHVisible hides all controls but keeps the lock button; unlocking
            // shows them all again.
            mVideoPlayer.setFullScreenLocked(!mVideoPlayer.isFullScreenLocked());
            mHolder.$(R.id.iv_h_screen_lock).image(mVideoPlayer.isFullScreenLocked() ? R.drawable.business_bossincourse_ic_video_lock : R.drawable.business_bossincourse_ic_video_unlock);
            setHVisible(!mVideoPlayer.isFullScreenLocked(), true);
        } else if (v.getId() == R.id.iv_h_screenshot) {
            if (mVideoPlayer == null) {
                return;
            }
            // The screenshot is taken only from the permission-granted callback. A denial does
            // nothing.
            mHolder.$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    /**
     * 获权的监听
     */
    private final OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            mVideoPlayer.getPlayer().screenshot();//截屏
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };

    /**
     * 控制支持某些ActionBar(ActionBar隐藏之后会有个隐藏动画)
     */
    public void updateSupportActionBar() {
        // Requires the context to be an AppCompatActivity. The bar and the window's FULLSCREEN
        // flag follow the requested orientation, and only SCREEN_ORIENTATION_LANDSCAPE counts as
        // landscape. The hide/show animation is turned off first so the change is immediate.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                actionBar.hide();//隐藏
            } else {
                actionBar.show();
            }
        }
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 显示隐藏虚拟导航栏
     */
    private void controlBottomNavigation(boolean visible) {
        // Each branch replaces all system UI flags. Passing true therefore also clears the
        // IMMERSIVE and HIDE_NAVIGATION flags set by false.
        if (visible) {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * 播放完成的监听
     */
    public CourseVideoView setVideoCompletionListener(IPlayer.OnCompletionListener onCompletionListener) {
        // Adds to the player's completion listeners rather than replacing one, so repeated calls
        // stack.
        mVideoPlayer.getPlayer().addCompletionListener(onCompletionListener);
        return this;
    }

    /**
     * 播放视频
     */
    public void startVideo(String vid) {
        String oldVid = mVideoPlayer.getPlayer().getVid();
        // The same vid in status 3 or 4 is resumed in place. Otherwise it is loaded again with the
        // screen kept on. This overload keeps the start percent, cap and mUrl from earlier calls.
        if (oldVid != null && oldVid.equals(vid) && (mVideoPlayer.getPlayer().getStatus() == 3 || mVideoPlayer.getPlayer().getStatus() == 4)) {
            mVideoPlayer.getPlayer().start();
        } else {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
            mVideoPlayer.getPlayer().startVideo(vid);
        }
    }

    /**
     * 播放视频
     */
    public void startVideo(String vid, Integer seekProgress, Integer playPercent) {
        String oldVid = mVideoPlayer.getPlayer().getVid();
        if (oldVid != null && oldVid.equals(vid) && (mVideoPlayer.getPlayer().getStatus() == 3 || mVideoPlayer.getPlayer().getStatus() == 4)) {
            mVideoPlayer.getPlayer().start();
        } else {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
            // A vid replaces any url source, so a later start of that url loads it again.
            mUrl = null;
            // The start percent and cap are stored only when a new load happens. A resume keeps
            // the values from the earlier load.
            mVideoPlayer.getPlayer().startVideo(vid);
            mSeekProgress = seekProgress;
            mPlayPercent = playPercent;
        }
    }

    /**
     * 播放视频
     */
    public void startVideoByUrl(String url, Integer seekProgress, Integer playPercent) {
        // Unlike the vid overloads, loading by url does not add FLAG_KEEP_SCREEN_ON.
        if (mUrl != null && mUrl.equals(url) && (mVideoPlayer.getPlayer().getStatus() == 3 || mVideoPlayer.getPlayer().getStatus() == 4)) {
            mVideoPlayer.getPlayer().start();
        } else {
            mUrl = url;
            mVideoPlayer.getPlayer().setDataSource(url);
            mVideoPlayer.getPlayer().startVideo();
            mSeekProgress = seekProgress;
            mPlayPercent = playPercent;
        }
    }

    /**
     * 全屏显示
     */
    public void setFull(boolean isLandscape) {
        // Does nothing until setRootView has supplied a landscape container. The view must
        // currently have a parent, since it is detached from that parent before being re-added to
        // mHRootView.
        if (null == mHRootView) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        mHRootView.addView(this);
        ((Activity) getContext()).setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        //隐藏虚拟导航栏、支持某些ActionBar。
        controlBottomNavigation(false);
        // Runs after the orientation request because updateSupportActionBar reads the requested
        // orientation to decide whether to hide the bar.
        updateSupportActionBar();

        //显示横版控件、隐藏竖版控件
        setVVisible(false);
        setHVisible(true, true);

        //进度提示居中显示
        mVideoPlayer.setProgressLocation(Gravity.CENTER, 0, 0);
        //长按倍速提示位置
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(50));
    }

    /**
     * 退出全屏
     */
    public void exitFull() {
        //恢复竖版
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) getParent()).removeView(this);
        // Needs mVRootView from setRootView; the view is moved back under the portrait container
        // after being detached from the landscape one.
        mVRootView.addView(this);//添加回来
        //隐藏横版控件、显示虚拟导航栏。
        setHVisible(false, false);
        controlBottomNavigation(true);
        ScreenUtils.setStatusBarFontIconDark((Activity) getContext(), true);//状态栏字体图标设为深色
        //隐藏课程目录和倍速选择
        mHolder.$(R.id.v_video_catalogue).visible(false);
        if (null != mVideoPlayer) {
            mVideoPlayer.hideSpeed();
        }
        updateSupportActionBar();
        // Clearing the lock here means the next setFull starts unlocked, with the unlock icon.
        if (mVideoPlayer.isFullScreenLocked()) {
            mVideoPlayer.setFullScreenLocked(false);
            mHolder.$(R.id.iv_h_screen_lock).image(R.drawable.business_bossincourse_ic_video_unlock);
        }
        //延迟恢复竖屏下的进度提示位置
        mVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.setProgressLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ((ResUtils.getScreenWidth() * 9 / 16 - ResUtils.dpToPx(58)) / 2f + ResUtils.dpToPx(50)));
            }
        }, 500L);

        //长按倍速提示位置
        mVideoPlayer.setLongClickDialogLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(74));
        // Sent through the CourseEvent class of the servicebossincourse package, not the imported
        // commoncourse one.
        EventManager.send(net.kd.servicebossincourse.event.CourseEvent.Course_Update_Catalogue_Locate);
    }

    /**
     * 暂停播放
     */
    public CourseVideoView pauseClick() {
        if (mVideoPlayer == null) {
            return this;
        }
        // Shows the play icon because playback is paused; playClick mirrors this with the pause
        // icon. Both return this for chaining.
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_play);
        mVideoPlayer.getPlayer().pause();
        return this;
    }

    /**
     * 继续播放
     */
    public CourseVideoView playClick() {
        if (mVideoPlayer == null) {
            return this;
        }
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_pause);
        mVideoPlayer.getPlayer().start();
        return this;
    }

    public CourseVideoView setRootView(ViewGroup hRootView, ViewGroup vRootView) {
        mHRootView = hRootView;
        mVRootView = vRootView;
        return this;
    }

    /**
     * Reports the landscape bottom bar when landscape is requested, otherwise the portrait control
     * bar; simpleClick uses this to decide whether a tap shows or hides controls.
     */
    public boolean getControlVideoVisible() {
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return mHolder.$(R.id.ll_h_bottom).visible();
        } else {
            return mHolder.$(R.id.ll_v_control).visible();
        }
    }

    /**
     * 设置竖屏下控件的显示和隐藏
     */
    public void setVVisible(boolean visible) {
        LogUtils.d(this, "setVVisible-visible->" + visible);
        mHolder.$(R.id.iv_v_status).visible(visible);

        mHolder.$(R.id.ll_v_control).visible(visible);
    }

    /**
     * 设置横屏下控件的显示和隐藏
     */
    public void setHVisible(boolean visible, boolean hasLocked) {

        // The status button, top bar, bottom bar and screenshot button follow visible. The lock
        // button follows hasLocked separately, so (false, true) leaves only the lock visible.
        mHolder.$(R.id.iv_v_status).visible(visible);
        mHolder.$(R.id.ll_h_bottom).visible(visible);
        mHolder.$(R.id.rl_top).visible(visible);


        mHolder.$(R.id.iv_h_screen_lock).visible(hasLocked);
        mHolder.$(R.id.iv_h_screenshot).visible(visible);

    }

    public void setStartTime(String startTime) {
        mHolder.$(R.id.tv_start_time).text(startTime);
        mHolder.$(R.id.tv_h_start_time).text(startTime);
    }

    public void setEndTime(String endTime) {
        mHolder.$(R.id.tv_end_time).text(endTime);
        mHolder.$(R.id.tv_h_end_time).text(endTime);
    }

    public void setProgress(int progress, String endTime, String startTime) {
        // The same int progress drives both bars, and both time labels are rewritten together.
        mHolder.f(R.id.pb_progress, SeekBar.class).setProgress(progress);
        mHolder.f(R.id.sb_h_progress, SeekBar.class).setProgress(progress);

        setStartTime(startTime);
        setEndTime(endTime);
    }

    public double getCurrProgress() {
        return mProgress;
    }

    public double getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 是否锁住了全屏
     */
    public boolean isFullScreenLocked() {
        return mVideoPlayer.isFullScreenLocked();
    }

    public int getRealPlayTime() {
        return mVideoPlayer.getPlayer().getRealPlayTime();
    }

    /**
     * Status 6 is the state the status-button handler treats as finished.
     */
    public boolean isVideoCompletion() {
        return mVideoPlayer.getPlayer().getStatus() == 6;
    }

    public boolean isPlaying() {
        return mVideoPlayer.getPlayer().isPlaying();
    }

    /**
     * 重新设置播放器的Surface
     */
    public void reSetSurface() {
        mVideoPlayer.getPlayer().reSetSurface();
    }

    public void resetData() {
        // Only the maximum is cleared. mProgress keeps its last value until the next
        // changeProgress.
        mMaxProgress = 0;
        mVideoPlayer.getPlayer().resetTime();
    }

    public void setSpeedText(String speed) {
        mHolder.$(R.id.tv_speed_view).text(speed);
    }

    public CourseVideoView setHTitle(String title) {
        mHolder.$(R.id.tv_h_title).text(title);
        // Setting a title also switches the status icon to pause.
        mHolder.$(R.id.iv_v_status).image(R.drawable.business_bossincourse_ic_video_pause);
        return this;
    }

    /**
     * 设置横版下课程目录显示和隐藏
     *
     * @param visible
     */
    public void setHCourseCatalogueVisible(boolean visible) {
        mHolder.$(R.id.v_video_catalogue).visible(visible);
    }

    public CourseVideoView setOperationListener(OnCourseVideoOperationListener operationListener) {
        this.mOperationListener = operationListener;
        return this;
    }

    /**
     * 更新当前视频播放的页码
     */
    private final OnUpdateVideoCourseListener mUpdateVideoListener = new OnUpdateVideoCourseListener() {
        @Override
        public void onUpdate(CourseCatalogueInfo info) {
            // Closes the catalogue before forwarding the choice, even when no operation listener
            // is set.
            mHolder.$(R.id.v_video_catalogue).visible(false);
            if (null != mOperationListener) {
                mOperationListener.updateSelectVideo(info);
            }
        }
    };

    private final OnVideoViewListener mVideoListener = new OnVideoViewListener() {

        @Override
        public void hideControlView() {
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setHVisible(false, false);
            } else {
                setVVisible(false);
            }
        }

        @Override
        public void changeProgress(double progress, String endTime, String startTime) {
            mProgress = progress;
            // Keeps the furthest point reached. For example, progress 40 followed by a seek back
            // to 20 leaves mMaxProgress at 40 and mProgress at 20.
            mMaxProgress = Math.max(progress, mMaxProgress);
            setProgress((int) progress, endTime, startTime);
        }

        @Override
        public void updateSpeed(String speedText) {
            setSpeedText(speedText);
        }

        @Override
        public void simpleClick() {
            LogUtils.d(this, "simpleClick-status->" + mVideoPlayer.getPlayer().getStatus());
            // True only when the controls are hidden and the screen is unlocked, so a tap toggles
            // them. In landscape, the lock button is shown whenever the controls were hidden
            // before the tap, which is the only thing a tap can reveal while locked.
            boolean isChangeVisible =
                    getControlVideoVisible() || mVideoPlayer.isFullScreenLocked() ? false : true;
            if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setHVisible(isChangeVisible, !getControlVideoVisible());
            } else {
                setVVisible(isChangeVisible);
            }
            if (isChangeVisible) {
                mVideoPlayer.setControlViewTimer(true);
            }
        }

        @Override
        public void doubleClick() {
            boolean isPlaying = mVideoPlayer.getPlayer().isPlaying();
            // The icon follows the player's current playing state: pause while playing, play
            // otherwise.
            mHolder.$(R.id.iv_v_status).image(isPlaying ? R.drawable.business_bossincourse_ic_video_pause : R.drawable.business_bossincourse_ic_video_play);
        }

        @Override
        public void longClick() {

        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mVideoPlayer == null) {
                return;
            }
            // Stops the auto-hide timer during the drag so the controls stay up; onProgressChanged
            // does nothing, so seeking happens only on release.
            mVideoPlayer.setControlViewTimer(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mVideoPlayer == null) {
                return;
            }
            // Seeks by percent, then rewrites the start label from it. For example, duration
            // 600000 at progress 25 gives 150000 for stringForTime.
            mVideoPlayer.setSeekProgress(seekBar.getProgress());
            setStartTime(VideoUtils.stringForTime((int) (mVideoPlayer.getPlayer().getDuration() * seekBar.getProgress() / 100)));
            mVideoPlayer.setControlViewTimer(true);
        }
    };

    private final IPlayer.OnPreparedListener mPreparesListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            //记录总时长，并跳转到指定的起始进度
            mTotalDuration = mVideoPlayer.getPlayer().getDuration();
            if (mSeekProgress != null) {
                mVideoPlayer.setSeekProgress(mSeekProgress);
            }
        }
    };
}
