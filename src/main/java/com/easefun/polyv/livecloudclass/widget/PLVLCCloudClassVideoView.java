/*
 * Embeds a player that can sit in a list and drives it through login, launch, pause and resume.
 * Callers set the watcher type and data source, then call start(). Without a login, start() logs
 * in through the shared watcher manager, and disposeLogin stores the channel type and viewer and
 * calls start() again. After that, launch() checks the inputs and onCreate builds the root view,
 * room data manager and player. Registered views are told through the shared watcher when another
 * one plays, and visibility tracking pauses or resumes on scroll. destroy() clears every flag, so
 * the next start() logs in again.
 */
package com.easefun.polyv.livecloudclass.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.linkmic.manager.PolyvLinkMicConfig;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.AudioUtils;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.polyvlive.player.IPLVSimplePlayer;
import net.kd.polyvlive.player.PLVSimpleLiveVideoView;
import net.kd.polyvlive.player.PLVSimplePlaybackVideoView;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IViewer;
import net.kd.polyvlivebase.listener.IWatcherManager;
import net.kd.polyvlivebase.listener.IWatcherParams;
import net.kd.polyvlivebase.listener.IWatcherVideoView;
import net.kd.polyvlivebase.listener.OnLoginWatcher;

/**
 * 可嵌入列表的云课堂播放器视图：按频道号登录后播放直播、回放或点播
 */
public class PLVLCCloudClassVideoView extends FrameLayout implements IWatcherVideoView {

    //<editor-fold defaultstate="collapsed" desc="变量">
    protected AppCompatActivity activity;//绑定的宿主 activity
    protected View rootView;
    /**
     * Width over height. With the default 16/9, a 1080-pixel-wide view gets a root view 1080 /
     * 1.777… = 607 pixels tall after the int cast.
     */
    protected float screenRadio = 16f / 9f;//播放器宽高比
    protected int watcherType = -1;//观看类型 -1 未设置 0 观看直播 1 观看回放 2 观看点播
    protected String channelId;//频道号
    protected String videoId;//视频id
    protected PLVLiveChannelType channelType;
    protected IViewer viewer;//观看者属性
    protected boolean autoPlay;//根据可见判定播放
    protected OnLoginWatcher onLoginWatcher;//登录回调
    protected IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener;
    /**
     * Set only by disposeLogin on a successful login. It is cleared by a change of watcher type or
     * data source and by destroy, after which the next start() logs in again.
     */
    private boolean hadLogin;//true 已登录，false 未登录/还在登录
    /**
     * True once launch() succeeded; start() then only restarts a stopped player instead of
     * building a new one.
     */
    private boolean hadStart;//start() 是否执行过
    /**
     * Set when the view scrolled out while playing without autoPlay, so onExpose resumes it on
     * return; pause() and destroy() clear it.
     */
    private boolean hadPlayingOnVisible;//变为不可见时是否正在播放
    /**
     * Guards destroy() against repeat calls and makes disposeLogin drop login results that arrive
     * after it; start() clears it.
     */
    private boolean hadDestroy;
    private boolean createFailed;//最近一次 onCreate 是否失败

    /**
     * Both are rebuilt on each onCreate. removePlayer destroys the old player before it is
     * replaced, and destroy() drops the data manager.
     */
    private IPLVLiveRoomDataManager liveRoomDataManager;
    private IPLVSimplePlayer player;
    //</editor-fold>

    public PLVLCCloudClassVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PLVLCCloudClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVLCCloudClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //<editor-fold defaultstate="collapsed" desc="初始化">
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared at the start so launch() reads the outcome of this call only. Any exception
        // inside is logged and becomes a failed launch instead of propagating.
        createFailed = false;
        try {
            // rootView 为空（首次或销毁后）时才注入依赖并创建视图，之后的启动只换一个新的直播间数据
            boolean isCreateRootView = rootView == null;
            if (isCreateRootView) {
                injectDependency();
                // addView without params gives the child default FrameLayout params, so
                // getLayoutParams() is non-null here. If the view has not been laid out yet,
                // getWidth() is 0 and the height becomes 0.
                addView(rootView = new FrameLayout(activity));
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.height = (int) (getWidth() / screenRadio);
            }

            // The config values must reach the filler before initLiveRoomManager generates the
            // config from it, so this order is required.
            initParams();
            initLiveRoomManager();
            if (isCreateRootView) {
                initView();
            } else {
                initViewWithLiveRoomDataManager();
            }
        } catch (final Exception e) {
            createFailed = true;
            LogUtils.e(this, e);
        }
    }

    private void injectDependency() {
        PLVDependManager.getInstance().switchStore(activity)
                .addModule(PLVCommonModule.instance);
    }

    private void initParams() {
        // Watcher type 0 is live; 1 gives a PLAYBACK list and 2 a VOD list, both using the stored
        // video id. viewer must be non-null here, which launch() checks before calling onCreate.
        boolean isLive = watcherType == 0;
        PLVLiveChannelConfigFiller.setIsLive(isLive);//是否直播
        PLVLiveChannelConfigFiller.setChannelType(channelType);//频道类型
        PLVLiveChannelConfigFiller.setupUser(viewer.getId(), viewer.getName(), viewer.getAvatar(), (PolyvLinkMicConfig.getInstance().getLiveChannelType() == PolyvLiveChannelType.PPT ? "slice" : "student"));//用户信息设置
        PLVLiveChannelConfigFiller.setupChannelId(channelId);//频道号设置
        if (!isLive) {
            PLVLiveChannelConfigFiller.setupVid(videoId);
            PLVLiveChannelConfigFiller.setupVideoListType(watcherType == 2 ? PLVPlaybackListType.VOD : PLVPlaybackListType.PLAYBACK);
        }
    }

    private void initLiveRoomManager() {
        // A new data manager is built on every onCreate, so each launch gets a config generated
        // from the values just set.
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        liveRoomDataManager.requestPageViewer();
        liveRoomDataManager.requestChannelDetail();//频道信息
        liveRoomDataManager.requestChannelSwitch();
    }

    protected void initView() {
        addPlayer();
    }

    protected void initViewWithLiveRoomDataManager() {
        // 每次启动换一个新的播放器，旧播放器连同它的直播间数据一起销毁
        removePlayer();
        addPlayer();
    }

    private void addPlayer() {
        // The player kind follows the generated config's live flag. The wrapping listener drops
        // null states and forwards the rest to the caller's listener, which is read as each state
        // arrives, so a listener set later still receives states.
        if (liveRoomDataManager.getConfig().isLive()) {
            player = new PLVSimpleLiveVideoView(activity);
        } else {
            player = new PLVSimplePlaybackVideoView(activity);
        }
        ((ViewGroup) rootView).addView((View) player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player.init(liveRoomDataManager);
        player.addOnPlayerStateListener(new IPLVOnDataChangedListener<PLVPlayerState>() {
            @Override
            public void onChanged(PLVPlayerState playerState) {
                if (playerState == null) {
                    return;
                }
                if (playerOnDataChangedListener != null) {
                    playerOnDataChangedListener.onChanged(playerState);
                }
            }
        });
        player.startPlay();
    }

    private void removePlayer() {
        // Does nothing when no player exists. Otherwise the player is destroyed before it leaves
        // rootView, and the field is cleared so later calls are no-ops.
        if (player == null) {
            return;
        }
        player.destroy();
        ((ViewGroup) rootView).removeView((View) player);
        player = null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="开放的 API">

    /**
     * 设置观看类型
     * -1 未设置
     * 0 观看直播
     * 1 观看回放
     * 2 视频点播
     */
    public PLVLCCloudClassVideoView setWatcherType(int watcherType) {
        // 已设置过的类型变更时，下次 start() 按新类型重新登录
        if (this.watcherType != -1 && this.watcherType != watcherType) {
            this.hadLogin = false;
            this.hadStart = false;
        }
        // Setting the same type again, or the first type after -1, leaves hadLogin and hadStart
        // untouched.
        this.watcherType = watcherType;
        return this;
    }

    /**
     * @param activity  当前 activity 页面
     * @param channelId 频道号
     * @param videoId   直播类型为空
     */
    public PLVLCCloudClassVideoView setDataSource(AppCompatActivity activity, String channelId, String videoId) {
        // A login reset happens only when a previously stored channel or video id differs from the
        // new one; the first call, with nothing stored yet, keeps the flags. Moving from video id
        // "v1" to null counts as a change, but null to "v1" does not.
        boolean refreshLogin = false;
        if (this.channelId != null && !this.channelId.equals(channelId)) {
            refreshLogin = true;
        }
        if (this.videoId != null && !this.videoId.equals(videoId)) {
            refreshLogin = true;
        }
        if (refreshLogin) {
            this.hadLogin = false;
            this.hadStart = false;
        }
        this.activity = activity;
        this.channelId = channelId;
        this.videoId = videoId;

        //开始监听可见性
        if (autoPlay) {
            startViewExpose();
        }
        return this;
    }

    /**
     * 设置登录回调
     */
    public void setOnLoginWatcher(OnLoginWatcher onLoginWatcher) {
        this.onLoginWatcher = onLoginWatcher;
    }

    /**
     * 设置播放器状态监听
     */
    public void setPlayerOnDataChangedListener(IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener) {
        this.playerOnDataChangedListener = playerOnDataChangedListener;
    }

    /**
     * 设置播放器音量
     */
    public void setPlayerVolume(int volume) {
        if (player == null) {
            return;
        }
        player.setPlayerVolume(volume);
    }

    /**
     * Returns 0 while no player exists, so 0 can also mean the player is not created yet.
     */
    public int getPlayerVolume() {
        if (player == null) {
            return 0;
        }
        return player.getPlayerVolume();
    }

    /**
     * 设置播放器静音，静音通过 AudioUtils 设置，播放器创建前也生效
     */
    public void setPlayerMute(boolean isMute) {
        AudioUtils.Music.setMute(isMute);
    }

    public boolean isPlayerMute() {
        return AudioUtils.Music.isMute();
    }

    /**
     * 获取播放器播放状态 true 正在播放 false 不在播放
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    /**
     * 登录
     */
    public void login() {
        login(false);
    }

    /**
     * 登录，autoStart 为 true 时登录成功后执行 start()
     */
    private void login(boolean autoStart) {
        // Only types 0, 1 and 2 log in. Any other value, including the unset -1, only logs an
        // error, so start() then does nothing further.
        if (watcherType == 0) {
            loginLive(autoStart);
        } else if (watcherType == 1) {
            loginPlayback(autoStart);
        } else if (watcherType == 2) {
            loginVOD(autoStart);
        } else {
            LogUtils.e(this, "Are you call the method：setWatcherType() before start()");
        }
    }

    /**
     * 开启视频播放 包含了 login 操作
     */
    public void start() {
        // Registration with the shared watcher happens on every call and before the login check.
        hadDestroy = false;
        LiveManager.INSTANCE.watcher().registerView(this);

        //未登录时先登录，登录成功后再 start
        if (!hadLogin) {
            login(true);
            return;
        }
        // Other registered views are notified, and the caller gets PREPARED before playback begins
        // or resumes.
        LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
        if (playerOnDataChangedListener != null) {
            playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
        }
        if (hadStart) {
            if (player != null && !player.isPlaying()) {
                player.startPlay();
            }
        } else {
            // autoPlay 时 setDataSource 已开始监听可见性
            if (rootView == null && !autoPlay) {
                startViewExpose();
            }
            // A failed launch leaves hadStart false, so a later start() or resume() tries launch()
            // again.
            hadStart = launch().isSuccess();
        }
    }

    /**
     * 播放器暂停，调用方主动暂停后再次可见不会自动恢复
     */
    public void pause() {
        // Clearing the flag means a later return to view will not resume a stream the caller
        // paused; performPause pauses without touching it.
        hadPlayingOnVisible = false;
        performPause();
    }

    protected void performPause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 播放器恢复/播放，未登录或未启动时走 start()
     */
    public void resume() {
        // Before login and first launch, resume() is the same as start(). Afterwards it notifies
        // the other views, resumes the player and reports PREPARED.
        if (!hadLogin || !hadStart) {
            start();
            return;
        }
        LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
        if (player != null) {
            player.resume();
        }
        if (playerOnDataChangedListener != null) {
            playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
        }
    }

    /**
     * 其它播放器开始播放时暂停本播放器
     */
    @Override
    public void recoverViewStatus() {
        // pause() also clears hadPlayingOnVisible, so without autoPlay, scrolling back will not
        // resume this view after another took over. LIVE_STOP is reported after the pause.
        pause();
        if (playerOnDataChangedListener != null) {
            playerOnDataChangedListener.onChanged(PLVPlayerState.LIVE_STOP);
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
    }

    /**
     * 播放器销毁，可重复调用
     */
    @Override
    public void destroy() {
        if (hadDestroy) {
            return;
        }
        // The flags are cleared before teardown, and start() resets hadDestroy, so the view can be
        // started again from scratch.
        hadDestroy = true;
        LiveManager.INSTANCE.watcher().unRegisterView(this);
        ViewExposeManager.INSTANCE.unregister(this);
        hadPlayingOnVisible = false;
        hadLogin = false;
        hadStart = false;
        if (rootView != null) {
            // removePlayer runs before rootView is removed and nulled, because it removes the
            // player from rootView. A null rootView makes the next onCreate inject dependencies
            // and build the view again.
            removePlayer();
            removeView(rootView);
            rootView = null;
        }
        liveRoomDataManager = null;
    }
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="登录">
    private void loginLive(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginLive(activity, channelId,
                10,
                new OnLoginWatcher<PLVLiveLoginResult>() {
                    @Override
                    public void launchWatcher(Activity activity,
                                              IWatcherParams iWatcherParams,
                                              PLVLiveLoginResult plvLiveLoginResult,
                                              PLVLaunchResult plvLaunchResult) {
                        // The three login callbacks differ only in result type; each passes
                        // autoStart through so disposeLogin knows whether to continue with
                        // start().
                        disposeLogin(activity, iWatcherParams, plvLiveLoginResult, plvLaunchResult, autoStart);
                    }
                }
        );
    }

    private void loginPlayback(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginPlayBack(activity, channelId, videoId,
                10,
                new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    @Override
                    public void launchWatcher(Activity activity,
                                              IWatcherParams iWatcherParams,
                                              PLVPlaybackLoginResult plvPlaybackLoginResult,
                                              PLVLaunchResult plvLaunchResult) {
                        disposeLogin(activity, iWatcherParams, plvPlaybackLoginResult, plvLaunchResult, autoStart);
                    }
                }
        );
    }

    private void loginVOD(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginVOD(activity, channelId, videoId,
                10,
                new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    @Override
                    public void launchWatcher(Activity activity,
                                              IWatcherParams iWatcherParams,
                                              PLVPlaybackLoginResult plvPlaybackLoginResult,
                                              PLVLaunchResult plvLaunchResult) {
                        disposeLogin(activity, iWatcherParams, plvPlaybackLoginResult, plvLaunchResult, autoStart);
                    }
                }
        );
    }

    private void disposeLogin(Activity activity, IWatcherParams iWatcherParams, Object result, PLVLaunchResult plvLaunchResult, boolean autoStart) {
        // Results are dropped after destroy or when the activity is finishing or destroyed. They
        // are also dropped when the channel or watcher type changed while the login was in flight,
        // so a stale login cannot mark the current data source as logged in.
        if (hadDestroy) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        //频道或观看类型已变更时忽略本次结果
        if (!iWatcherParams.getChannelId().equals(this.channelId)
                || iWatcherParams.getWatcherType() != this.watcherType) {
            return;
        }

        // The caller's login watcher is told of every result that passed the checks above,
        // failures included.
        if (this.onLoginWatcher != null) {
            this.onLoginWatcher.launchWatcher(activity, iWatcherParams, result, plvLaunchResult);
        }

        // A login counts only when it succeeded, has a result and this view is attached to a
        // window; otherwise hadLogin stays false and the next start() logs in again. Any non-live
        // result is treated as a playback result, which covers both playback and VOD.
        if (plvLaunchResult.isSuccess() && result != null && this.isAttachedToWindow()) {
            this.channelType = (result instanceof PLVLiveLoginResult) ? ((PLVLiveLoginResult) result).getChannelTypeNew() : ((PLVPlaybackLoginResult) result).getChannelTypeNew();
            this.viewer = iWatcherParams.getViewer();
            hadLogin = true;
            if (autoStart) {
                start();
            }
        }
    }

    /**
     * 按当前数据源创建播放器并开始播放
     */
    private PLVLaunchResult launch() {
        // Checks stop at the first failure, and the viewer here is the one stored from the login;
        // the player is built only when all checks pass.
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂播放器失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂播放器失败");
        }
        if (viewer == null || TextUtils.isEmpty(viewer.getId())) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂播放器失败");
        }
        if (TextUtils.isEmpty(viewer.getName())) {
            return PLVLaunchResult.error("viewerName 为空，启动云课堂播放器失败");
        }
        // onCreate catches its own exceptions, so failure is read back through createFailed rather
        // than thrown.
        onCreate(null);
        if (createFailed) {
            return PLVLaunchResult.error("播放器创建失败，启动云课堂播放器失败");
        }
        return PLVLaunchResult.success();
    }
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="可见性">
    protected boolean hasDataSource() {
        // 直播只需 activity 和频道号，回放和点播还需要视频id
        if (watcherType == 0) {
            // Any type other than 0, including -1, is held to the stricter rule that needs a video
            // id.
            return activity != null && !TextUtils.isEmpty(channelId);
        } else {
            return activity != null && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(videoId);
        }
    }

    protected void startViewExpose() {
        // 至少 70% 可见并持续 500 毫秒才算可见
        ViewExposeManager.INSTANCE.register(this)
                .setConfig(ViewExposeConfig.build().setTargetTime(500L).setTargetPercent(0.7F))
                .setOnViewExposeListener(onViewExposeListener)
                .start();
    }

    /**
     * Kept in a field so every register call receives the same listener instance, which forwards
     * to the overridable onExpose.
     */
    private OnViewExposeListener onViewExposeListener = new OnViewExposeListener() {
        @Override
        public void onExpose(boolean isViewVisible, View view, ViewExposeTask task) {
            PLVLCCloudClassVideoView.this.onExpose(isViewVisible, view, task);
        }
    };

    protected void onExpose(boolean isVisibleToUser, View parent, ViewExposeTask viewExposeTask) {
        if (isVisibleToUser) {
            //视图可见，通知播放器播放
            if (autoPlay && !isPlaying() && hasDataSource()) {
                if (hadStart) {
                    resume();
                } else {
                    start();
                }
            } else if (hadPlayingOnVisible && !isPlaying()) {//页面恢复可见状态
                resume();
            }
        } else {
            //视图不可见，通知播放器暂停
            if (autoPlay && isPlaying()) {
                // The autoPlay branch pauses without setting hadPlayingOnVisible, because that
                // branch restarts on visibility anyway. Otherwise a started, playing player is
                // marked for resume and then paused.
                performPause();
            } else if (hadStart && isPlaying()) {
                //记录不可见时正在播放，可见时恢复
                hadPlayingOnVisible = true;
                performPause();
            }
        }
    }
    //</editor-fold>
}
