/*
 * Embeds a live-commerce watch page (live, playback or VOD) inside a host activity or fragment and
 * drives its login, playback, chat and floating-window lifecycle. A caller sets the watcher type,
 * data source and viewer, then calls start(). start() logs in first, and the login callback
 * (disposeLogin) records the channel type and viewer and calls start() again. That second pass
 * writes launch extras into the host activity's intent, and onCreate reads them back to build the
 * room data manager, fragments and video layout. The flags hadLogin, hadStart and
 * hadPlayingOnVisible are shared by start, resume, pause, destroy and the visibility listener from
 * ViewExposeManager, which pauses and resumes playback as the view scrolls out of and into sight.
 */
package com.easefun.polyv.liveecommerce.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVStatefulData;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.interact.cardpush.PLVCardPushManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config.PLVPlaybackCacheConfig;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.config.PLVPlaybackCacheVideoConfig;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.modules.popover.IPLVPopoverLayout;
import com.easefun.polyv.livecommon.module.modules.reward.OnPointRewardListener;
import com.easefun.polyv.livecommon.module.utils.PLVViewInitUtils;
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher;
import com.easefun.polyv.livecommon.module.utils.PLVWebUtils;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.transform.BlurTransformation2;
import com.easefun.polyv.livecommon.ui.widget.PLVConfirmDialog;
import com.easefun.polyv.livecommon.ui.widget.PLVNoInterceptTouchViewPager;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.floating.permission.PLVFloatPermissionUtils;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.linkmic.IPLVECLinkMicLayout;
import com.easefun.polyv.liveecommerce.modules.linkmic.PLVECLinkMicControlBar;
import com.easefun.polyv.liveecommerce.modules.player.IPLVECVideoLayout;
import com.easefun.polyv.liveecommerce.modules.player.PLVECLiveVideoLayout;
import com.easefun.polyv.liveecommerce.modules.player.PLVECPlaybackVideoLayout;
import com.easefun.polyv.liveecommerce.modules.player.floating.PLVECFloatingWindow;
import com.easefun.polyv.liveecommerce.modules.player.floating.PLVECFloatingWindowModule;
import com.easefun.polyv.liveecommerce.scenes.fragments.PLVECCommonHomeFragment;
import com.easefun.polyv.liveecommerce.scenes.fragments.PLVECEmptyFragment;
import com.easefun.polyv.liveecommerce.scenes.fragments.PLVECLiveDetailFragment;
import com.easefun.polyv.liveecommerce.scenes.fragments.PLVECLiveHomeFragment;
import com.easefun.polyv.liveecommerce.scenes.fragments.PLVECPalybackHomeFragment;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.linkmic.manager.PolyvLinkMicConfig;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.livescenes.model.bulletin.PolyvBulletinVO;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.foundationsdk.utils.PLVSugarUtil;
import com.plv.linkmic.PLVLinkMicConstant;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;
import com.plv.livescenes.model.PLVLiveClassDetailVO;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;
import com.plv.socket.event.interact.PLVShowPushCardEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

import java.io.File;
import java.util.List;

import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.AudioUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IViewer;
import net.kd.polyvlivebase.listener.IWatcherManager;
import net.kd.polyvlivebase.listener.IWatcherParams;
import net.kd.polyvlivebase.listener.IWatcherVideoView;
import net.kd.polyvlivebase.listener.OnLoginWatcher;
import net.kd.polyvlivemodel.bean.PageDecorateInfo;
import net.kd.polyvliveservice.presenter.PolyvPresenter;

/**
 * 可嵌入的直播带货观看页视图
 */
public class PLVECLiveEcommerceVideoView extends FrameLayout implements IWatcherVideoView, OnDestroyListener {

    private static final String TAG = "PLVECLiveEcommerceVideoView";
    //<editor-fold defaultstate="collapsed" desc="变量">
    private AppCompatActivity activity;//绑定的宿主 activity
    /**
     * Set only by the fragment overload of setDataSource; when present, initView hosts the pager
     * fragments in its child fragment manager instead of the activity's support fragment manager.
     */
    private Fragment fragment;
    private View rootView;
    /**
     * No initializer assigns this field, so until setWatcherType is called it holds Java's default
     * 0, which start() and login() treat as live.
     */
    private int watcherType;//观看类型 -1 未设置 0 观看直播 1 观看回放 2 观看点播
    private String channelId;//频道号
    private String videoId;//视频id
    /**
     * Filled from the login result in disposeLogin and passed to launchLive; it stays null until a
     * login succeeds.
     */
    private PLVLiveChannelType channelType;
    /**
     * Set by setViewer and then replaced in disposeLogin by the viewer carried in the login
     * params; updateIntent and the start* methods dereference it.
     */
    private IViewer viewer;//观看者属性
    /**
     * When true, startViewExpose is started from setDataSource or setAutoPlayWhenVisible, and the
     * expose listener starts or pauses playback purely on visibility.
     */
    private boolean autoPlay;//根据可见判定播放
    private OnLoginWatcher onLoginWatcher;//登录回调
    /**
     * Receives each non-null state forwarded from the video layout, plus a PREPARED sent by
     * start()/resume() and a LIVE_STOP sent by recoverViewStatus.
     */
    private IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener;
    private boolean hadLogin;//true 已登录，false 未登录/还在登录
    /**
     * Set from the launch result in startLive/startPlayback/startVOD and cleared by
     * recoverViewStatus or by a change of watcher type or data source, which forces a full
     * relaunch on the next start().
     */
    private boolean hadStart;//start() 是否执行过
    /**
     * Set only by the expose listener when the view is hidden mid-play without autoPlay; the
     * listener resumes when the view becomes visible again, and pause() and destroy() clear it.
     */
    private boolean hadPlayingOnVisible;//变为不可见时是否正在播放
    /**
     * True after destroyChatSocket has called the home fragment's onDestroy; initChatSocket uses
     * it so each onDestroy is matched by exactly one onActivityCreated.
     */
    private boolean isDestoryCommonHomeFragment;
    /**
     * Set when the user closes the floating window, which mutes the player; onResume then restores
     * volume 100 and clears the flag.
     */
    private boolean isUserCloseFloatingWindow;
    /**
     * Updated by onScrollStateChanged and forwarded to the playback home fragment to stop chat
     * message scrolling while the list scrolls.
     */
    private boolean isScrolling;
    private boolean createFailed;//最近一次 onCreate 是否失败

    /**
     * A new instance is built on every onCreate from the config that initParams just filled;
     * fragments, video layout and link-mic layout are (re)initialised with it.
     */
    private IPLVLiveRoomDataManager liveRoomDataManager;
    /**
     * 各种Fragment 界面
     */
    private PLVECLiveDetailFragment liveDetailFragment;
    /**
     * Either a live or a playback home fragment, picked once in initView from the config; the chat
     * connect and disconnect helpers call its lifecycle methods directly.
     */
    private PLVECCommonHomeFragment commonHomeFragment;
    private PLVECEmptyFragment emptyFragment;

    /**
     * Only assigned in live mode, from the video layout, and handed to the link-mic layout in
     * observeLinkMicLayout.
     */
    private PLVPlayerLogoView plvPlayerLogoView;
    /**
     * Its id is replaced with the numeric channel id in initView and again in
     * initViewWithLiveRoomDataManager.
     */
    private PLVNoInterceptTouchViewPager viewPager;

    // </editor-fold>
    //<editor-fold defaultstate="collapsed" desc="主体 View">
    private IPLVPopoverLayout popoverLayout;
    /**
     * rtc连麦布局
     */
    private IPLVECLinkMicLayout linkMicLayout;
    /**
     * A live or playback layout chosen on the first onCreate; it is reused on later onCreate calls
     * and only re-initialised with the new data manager.
     */
    private IPLVECVideoLayout videoLayout;
    //</editor-fold>
    protected GestureDetector gestureScanner;

    /**
     * These keys carry launch parameters through the host activity's intent: the updateIntentWith*
     * methods write them and initParams reads them back.
     */
    private static final String EXTRA_VIEWER_ID = "viewerId";//用户id（必填）
    private static final String EXTRA_CHANNEL_ID = "channelId";//频道号（必填）
    private static final String EXTRA_VIEWER_NAME = "viewerName";//用户昵称（必填）
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";//用户头像链接地址（非必填）
    private static final String EXTRA_VIDEO_LIST_TYPE = "video_list_type";//回放视频列表类型
    private static final String EXTRA_IS_LIVE = "is_live";//是否是直播
    private static final String EXTRA_CHANNEL_TYPE = "channel_type";//频道类型
    private static final String EXTRA_VID = "vid";//视频Id（非必填）

    /**
     * Stays null until the user first opens the floating window; initFloatingWindowSetting fetches
     * it from the DI store and binds the player's anchor layout.
     */
    private PLVECFloatingWindow floatingWindow;
    /**
     * Set once the viewer leaves the RTC channel, so showFloatingWindow rebinds the floating
     * window to the player layout before showing it.
     */
    private boolean hadLeaveRtcChannel;
    /**
     * Holds the last successful page decoration response; its chat section supplies the chat
     * background image and opacity.
     */
    private PageDecorateInfo decorateInfo;
    /**
     * Created in initPageDecoration and detached at the end of destroy().
     */
    private PolyvPresenter polyvPresenter;

    /**
     * None of the constructors inflates anything; the page layout is added lazily by onCreate when
     * a launch method runs.
     */
    public PLVECLiveEcommerceVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PLVECLiveEcommerceVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECLiveEcommerceVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 打开直播带货直播页
     */
    public PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType, String viewerId, String viewerName, String viewerAvatar) {
        // The checks run in order and the first missing argument returns an error without touching
        // the view; channelType and viewerAvatar are not checked.
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动直播带货直播页失败！");
        }

        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动直播带货直播页失败");
        }

        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动直播带货直播页失败");
        }

        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动直播带货直播页失败");
        }

        // The cast throws ClassCastException for a non-AppCompat activity, and this happens before
        // onCreate's try block.
        this.activity = (AppCompatActivity) activity;
        //更新 intent
        updateIntentWithLaunchLive(channelId, channelType, viewerId, viewerName, viewerAvatar);
        // onCreate rebuilds the page from the extras just written; it catches its own exceptions
        // and reports them only through createFailed, which is checked next.
        onCreate(null);
        if (createFailed) {
            return PLVLaunchResult.error("页面创建失败，启动直播带货直播页失败");
        }

        return PLVLaunchResult.success();
    }

    private void updateIntentWithLaunchLive(String channelId, PLVLiveChannelType channelType, String viewerId, String viewerName, String viewerAvatar) {
        // The extras go into the host activity's own intent, which other views sharing the
        // activity also write; the vid and video list type extras are left as they were.
        Intent intent = activity.getIntent();
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_IS_LIVE, true);
    }

    /**
     * 打开直播带货回放页
     */
    public PLVLaunchResult launchPlayback(Activity activity, String channelId, String videoId, String viewerId, String viewerName, String viewerAvatar, PLVPlaybackListType videoListType) {
        // Same argument checks as launchLive; videoId is not checked, and an empty vid in playback
        // mode makes initView observe the previous-content menu instead.
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动直播带货回放页失败！");
        }

        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动直播带货回放页失败");
        }

        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动直播带货回放页失败");
        }

        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动直播带货回放页失败");
        }

        // Writes this view's fields into the shared activity intent again, so initParams and later
        // code reading the intent see this view's channel and viewer; watcher types other than 0,
        // 1 and 2 leave the intent untouched.
        this.activity = (AppCompatActivity) activity;
        //更新 intent
        updateIntentWithLaunchPlayback(channelId, videoId, viewerId, viewerName, viewerAvatar, videoListType);
        onCreate(null);
        if (createFailed) {
            return PLVLaunchResult.error("页面创建失败，启动直播带货回放页失败");
        }
        return PLVLaunchResult.success();
    }

    private void updateIntent() {
        // Type 0 maps to a live launch, 1 to the PLAYBACK list and 2 to the VOD list, matching
        // startLive, startPlayback and startVOD.
        if (watcherType == 0) {
            updateIntentWithLaunchLive(channelId, channelType, viewer.getId(), viewer.getName(), viewer.getAvatar());
        } else if (watcherType == 1) {
            updateIntentWithLaunchPlayback(channelId, videoId, viewer.getId(), viewer.getName(), viewer.getAvatar(), PLVPlaybackListType.PLAYBACK);
        } else if (watcherType == 2) {
            updateIntentWithLaunchPlayback(channelId, videoId, viewer.getId(), viewer.getName(), viewer.getAvatar(), PLVPlaybackListType.VOD);
        }
    }

    private void updateIntentWithLaunchPlayback(String channelId, String videoId, String viewerId, String viewerName, String viewerAvatar, PLVPlaybackListType videoListType) {
        // Unlike the live variant this writes the vid and the list type and stores false for
        // EXTRA_IS_LIVE, so initParams takes its playback branch.
        Intent intent = activity.getIntent();
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_VID, videoId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_VIDEO_LIST_TYPE, videoListType);
        intent.putExtra(EXTRA_IS_LIVE, false);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // isCreateActivity is true on the first launch and again after
        // destroyWithFloatingWindowClosed sets rootView to null. Only then are the DI store,
        // layout, fragments, video layout and observers created. Later launches reuse them and
        // only rebind a new data manager. initParams must run before initLiveRoomManager because
        // the new config is generated from the values initParams fills in.
        createFailed = false;
        try {
            boolean isCreateActivity = (rootView == null);
            //依赖注入
            if (isCreateActivity) {
                injectDependency();
            }

            if (isCreateActivity) {
                // The inflated root is also kept in rootView, which both gates the full-creation
                // path and is what destroyWithFloatingWindowClosed removes.
                addView(rootView = View.inflate(activity, R.layout.plvec_live_ecommerce_page_activity, null));
            }


            initParams();
            initLiveRoomManager();
            if (isCreateActivity) {
                initView();
            } else {
                initViewWithLiveRoomDataManager();
            }

            if (isCreateActivity) {
                observeVideoLayout();
                observeLinkMicLayout();
            }

        } catch (final Exception e) {
            // Any exception leaves the page partly built; the launch methods turn this flag into
            // an error result, so hadStart stays false and the next start() tries again.
            createFailed = true;
            e.printStackTrace();
        }
    }

    protected void onResume() {
        //用户关闭悬浮窗后还原音量
        if (isUserCloseFloatingWindow) {
            // The floating-window close handler muted the player with volume 0; this brings it
            // back to full volume 100 on the next resume of the host page.
            videoLayout.setPlayerVolume(100);
        }
        isUserCloseFloatingWindow = false;
    }

    public void onBackPressed() {
        // popoverLayout stays null until a home fragment's view is created and setupPopoverLayout
        // runs, so earlier calls do nothing.
        if (popoverLayout != null) {
            popoverLayout.onBackPress();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (popoverLayout != null) {
            popoverLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The video layout sees every touch first, whatever the children do with it; its return
        // value is ignored and normal dispatch continues.
        if (videoLayout != null) {
            videoLayout.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // The pager and the link-mic list get the events that reach this container through their
        // super touch handlers, so they can still react to gestures their children did not
        // consume.
        if (viewPager != null) {
            viewPager.onSuperTouchEvent(ev);
        }

        if (linkMicLayout != null) {
            linkMicLayout.onRvSuperTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    //</editor-fold>
    private void injectDependency() {
        //初始化 DI 框架
        PLVDependManager.getInstance().switchStore(activity)
                .addModule(PLVCommonModule.instance)
                .addModule(PLVECFloatingWindowModule.instance);
    }

    //<editor-fold defaultstate="collapsed" desc="初始化界面组件等">
    private void initParams() {
        // Missing extras fall back to defaults: EXTRA_IS_LIVE defaults to true, and the channel
        // type and list type may be null.
        Intent intent = activity.getIntent();
        boolean isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, true);
        PLVLiveChannelType channelType = (PLVLiveChannelType) intent.getSerializableExtra(EXTRA_CHANNEL_TYPE);
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        String userId = intent.getStringExtra(EXTRA_VIEWER_ID);
        String nickName = intent.getStringExtra(EXTRA_VIEWER_NAME);
        String avatarUrl = intent.getStringExtra(EXTRA_VIEWER_AVATAR);
        String vid = intent.getStringExtra(EXTRA_VID);
        PLVPlaybackListType videoListType = (PLVPlaybackListType) intent.getSerializableExtra(EXTRA_VIDEO_LIST_TYPE);

        PLVLiveChannelConfigFiller.setIsLive(isLive);//是否直播
        PLVLiveChannelConfigFiller.setChannelType(channelType);//频道类型
        // The viewer role depends on the global link-mic config's channel type, not on the
        // channelType read above: a PPT channel gives "slice", anything else "student".
        PLVLiveChannelConfigFiller.setupUser(userId, nickName, avatarUrl, (PolyvLinkMicConfig.getInstance().getLiveChannelType() == PolyvLiveChannelType.PPT ? "slice" : "student"));//用户信息设置
        PLVLiveChannelConfigFiller.setupChannelId(channelId);//频道号设置

        // The floating player manager keeps this intent and a tag per channel and video. For
        // example, channel "123" live gives "123_live", playback with vid "abc" gives "123_abc",
        // and playback without a vid gives "123_playback".
        PLVFloatingPlayerManager.getInstance().saveIntent(intent);

        if (isLive) {
            //tag 格式：channelId_live
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live");
        } else {
            PLVLiveChannelConfigFiller.setupVid(vid);
            // A playback launch without a list type is treated as PLAYBACK.
            PLVLiveChannelConfigFiller.setupVideoListType(videoListType != null ? videoListType : PLVPlaybackListType.PLAYBACK);
            String fixVid = (vid == null) ? "playback" : vid;
            //tag 格式：channelId_vid
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_" + fixVid);
        }

        // Runs for live launches too, and always passes PLVLiveChannelType.ALONE, so the playback
        // cache config is filled in either mode.
        initPlaybackParam(vid, channelId, userId, nickName, avatarUrl, PLVLiveChannelType.ALONE, videoListType);
    }

    private void initPlaybackParam(String vid, String channelId, String viewerId, String nickName, String avatar,
                                   PLVLiveChannelType channelType, PLVPlaybackListType videoListType) {
        // 回放缓存，按 viewerId 设置数据库名
        PLVDependManager.getInstance().get(PLVPlaybackCacheConfig.class)
                .setApplicationContext(activity.getApplicationContext())
                .setDatabaseNameByViewerId(viewerId)
                .setDownloadRootDirectory(new File(PLVPlaybackCacheConfig.defaultPlaybackCacheDownloadDirectory(activity)));
        //为回放场景填充默认参数
        PLVDependManager.getInstance().get(PLVPlaybackCacheVideoConfig.class)
                .setVid(vid)
                .setVideoPoolIdByVid(vid)
                .setChannelId(channelId)
                .setViewerId(viewerId)
                .setViewerName(nickName)
                .setViewerAvatar(avatar)
                .setChannelType(channelType)
                .setPlaybackListType(videoListType);
    }

    private void initLiveRoomManager() {
        // The config is a fresh snapshot of what initParams filled in; the three requests run
        // asynchronously, and their results reach the fragments through the LiveData that the
        // observer methods below subscribe to.
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        liveRoomDataManager.requestPageViewer();
        liveRoomDataManager.requestChannelDetail();//频道信息
        liveRoomDataManager.requestChannelSwitch();
    }


    /**
     * Wires the detail fragment to the class detail and bulletin data once its view exists; the
     * work is posted so it runs after the fragment's callback returns.
     */
    private PLVECLiveDetailFragment.OnViewActionListener liveDetailViewActionListener = new PLVECLiveDetailFragment.OnViewActionListener() {
        @Override
        public void onViewCreated() {
            PLVECLiveEcommerceVideoView.this.post(new Runnable() {
                @Override
                public void run() {
                    observerDataToLiveDetailFragment();
                }
            });
        }
    };

    /**
     * Bridges the live home fragment's controls to the video layout and the popover layer;
     * popover-backed actions do nothing until setupPopoverLayout has run.
     */
    private PLVECLiveHomeFragment.OnViewActionListener liveHomeViewActionListener = new PLVECLiveHomeFragment.OnViewActionListener() {
        @Override
        public void onChangeMediaPlayModeClick(View v, int mediaPlayMode) {
            //切换视频播放模式（视频/音频）
            videoLayout.changeMediaPlayMode(mediaPlayMode);
        }

        @Override
        public void onChangeLinesClick(View v, int pos) {
            //切换线路
            videoLayout.changeLines(pos);
        }

        @Override
        public Pair<List<PolyvDefinitionVO>, Integer> onShowDefinitionClick(View v) {
            return new Pair<>(videoLayout.getBitrateVO(), videoLayout.getBitratePos());
        }

        @Override
        public void onDefinitionChangeClick(View v, int bitratePos) {
            //切换清晰度
            videoLayout.changeBitRate(bitratePos);
        }

        @Override
        public int onGetMediaPlayModeAction() {
            return videoLayout.getMediaPlayMode();
        }

        @Override
        public int onGetLinesCountAction() {
            return videoLayout.getLinesCount();
        }

        @Override
        public int onGetLinesPosAction() {
            return videoLayout.getLinesPos();
        }

        @Override
        public int onGetDefinitionAction() {
            return videoLayout.getBitratePos();
        }

        @Override
        public void onSetVideoViewRectAction(Rect rect) {
            videoLayout.setVideoViewRect(rect);
        }

        @Override
        public void onShowRewardAction() {
            if (popoverLayout != null) {
                popoverLayout.getRewardView().showPointRewardDialog(true);
            }
        }

        @Override
        public void onShowQuestionnaire() {
            if (popoverLayout != null) {
                popoverLayout.getInteractLayout().showQuestionnaire();
            }
        }

        @Override
        public boolean isCurrentLowLatencyMode() {
            return videoLayout.isCurrentLowLatencyMode();
        }

        @Override
        public void switchLowLatencyMode(boolean enable) {
            videoLayout.switchLowLatencyMode(enable);
        }

        @Override
        public void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent) {
            if (popoverLayout != null) {
                popoverLayout.getInteractLayout().receiveRedPaper(redPaperEvent);
            }
        }

        @Override
        public void onClickDynamicFunction(String function) {
            if (popoverLayout != null) {
                popoverLayout.getInteractLayout().onCallDynamicFunction(function);
            }
        }

        @Override
        public void onClickFloatingFunction() {
            // Opens the floating window, first asking for overlay permission if it is missing; on
            // success the host activity is finished.
            showFloatingWindowWithCheckPermission();
        }

        @Override
        public void onViewCreated() {
            // Both steps are posted to run after the fragment's view-created callback; the popover
            // layer needs the home fragment's view in place.
            PLVECLiveEcommerceVideoView.this.post(new Runnable() {
                @Override
                public void run() {
                    observerDataToLiveHomeFragment();
                    setupPopoverLayout();
                }
            });
        }
    };
    /**
     * Bridges the playback home fragment to the video layout; unlike the live listener, its
     * onViewCreated work runs synchronously.
     */
    private PLVECPalybackHomeFragment.OnViewActionListener playbackHomeViewActionListener = new PLVECPalybackHomeFragment.OnViewActionListener() {

        @Override
        public boolean onPauseOrResumeClick(View v) {
            // While the sub video view is showing the click is ignored and reported as not
            // playing. Otherwise it toggles: true means playback was resumed, false means it was
            // paused.
            if (videoLayout.isSubVideoViewShow()) {
                return false;
            }
            if (videoLayout.isPlaying()) {
                videoPause();
                return false;
            } else {
                videoResume();
                return true;
            }
        }

        @Override
        public void onChangeSpeedClick(View v, float speed) {
            videoLayout.setSpeed(speed);
        }

        @Override
        public void onSeekToAction(int curProgress, int totalProgress) {
            videoLayout.seekTo(curProgress, totalProgress);
        }

        @Override
        public int onGetDurationAction() {
            return videoLayout.getDuration();
        }

        @Override
        public int getVideoCurrentPosition() {
            return videoLayout.getVideoCurrentPosition();
        }

        @Override
        public void onSetVideoViewRectAction(Rect rect) {
            videoLayout.setVideoViewRect(rect);
        }

        @Override
        public float onGetSpeedAction() {
            return videoLayout.getSpeed();
        }

        @Override
        public void onChangePlaybackVidAndPlay(String vid) {
            videoLayout.changePlaybackVidAndPlay(vid);
        }

        @Override
        public void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent) {
            if (popoverLayout != null) {
                popoverLayout.getInteractLayout().receiveRedPaper(redPaperEvent);
            }
        }

        @Override
        public void onViewCreated() {
            // Playback observation attaches the player-state, seek and play-info observers and
            // then inflates the popover layer once.
            observerDataToPlaybackHomeFragment();
            setupPopoverLayout();
        }
    };

    private void initView() {
        /**
         * Tab导航栏
         */
        viewPager = findViewById(R.id.watch_info_vp);
        // Uses the channelId field set by setDataSource, not the intent value. A null or
        // non-numeric id throws NumberFormatException, which onCreate turns into createFailed.
        viewPager.setId(Integer.parseInt(channelId));
        viewPager.setOnTouchEventAlwaysReturnFalse(false);

        initEmptyFragment();
        initLiveDetailFragment();
        initCommonHomeFragment();
        // The three fragments are added in the order detail, home, empty.
        PLVViewInitUtils.initViewPager2(fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager(), viewPager, 1, liveDetailFragment, commonHomeFragment, emptyFragment);
        if (liveRoomDataManager.getConfig().isLive()) {
            videoLayout = new PLVECLiveVideoLayout(activity);
            plvPlayerLogoView = videoLayout.getLogoView();
            // Each ViewStub can be inflated only once, which is why re-creation in
            // initViewWithLiveRoomDataManager reuses linkMicControlBar and linkMicLayout instead
            // of inflating them again. The link-mic views start hidden until the player reports
            // PREPARED.
            linkMicControlBar = (PLVECLinkMicControlBar) ((ViewStub) findViewById(R.id.plvec_ppt_linkmic_controller)).inflate();
            linkMicLayout = (IPLVECLinkMicLayout) ((ViewStub) findViewById(R.id.plvec_linkmic_viewstub)).inflate();
            linkMicLayout.init(liveRoomDataManager, linkMicControlBar);
            linkMicLayout.hideAll();
        } else {
            videoLayout = new PLVECPlaybackVideoLayout(activity);
        }

        FrameLayout container = findViewById(R.id.plvec_fl_video_container);
        container.addView((View) videoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout is added to the container and initialised with the data manager before
        // startPlay; initGesture needs viewPager from above.
        videoLayout.init(liveRoomDataManager);
        initGesture();


        videoLayout.startPlay();
        String vid = liveRoomDataManager.getConfig().getVid();

        // A playback page without a vid has no specific video, so the home fragment is told
        // whether a previous-content list can be opened.
        if (!liveRoomDataManager.getConfig().isLive() && TextUtils.isEmpty(vid)) {//回放模式获取回放信息
            observePreviousPage();
        }
    }


    private void initViewWithLiveRoomDataManager() {
        // Re-creation path: the views from the first onCreate are kept, and only the pager id, the
        // link-mic layout (live), the video layout binding and playback start are redone for the
        // new data manager.
        viewPager.setId(Integer.parseInt(channelId));
        if (liveRoomDataManager.getConfig().isLive()) {
            linkMicLayout.init(liveRoomDataManager, linkMicControlBar);
            linkMicLayout.hideAll();
        }
        videoLayout.init(liveRoomDataManager);

        videoLayout.startPlay();
        String vid = liveRoomDataManager.getConfig().getVid();
        if (!liveRoomDataManager.getConfig().isLive() && TextUtils.isEmpty(vid)) {//回放模式获取回放信息
            observePreviousPage();
        }
    }

    private void initGesture() {
        // Builds the tap detector fed by the pager's touch listener. onDown returns true so the
        // detector keeps receiving the rest of each gesture and can confirm single taps.
        gestureScanner = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
            @Override
            public void onShowPress(MotionEvent e) {
                PLVCommonLog.d(TAG, "onShowPress");
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                PLVCommonLog.d(TAG, "onScroll");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PLVCommonLog.d(TAG, "onLongPress");
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        gestureScanner.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap opens the sub video view's link if it has one. With no
                // sub video showing and no RTC channel joined, the tap resumes playback instead.
                if (videoLayout.isSubVideoViewShow()) {
                    if (!videoLayout.getSubVideoViewHerf().isEmpty()) {
                        PLVWebUtils.openWebLink(videoLayout.getSubVideoViewHerf(), activity);
                    }
                } else {
                    if (!videoLayout.isSubVideoViewShow() && (linkMicLayout == null || !linkMicLayout.isJoinChannel())) {
                        //未加入连麦频道时单击恢复播放
                        videoResume();
                    }
                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {

                return true;
            }
        });

        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once the viewer has joined the RTC channel, taps on the pager are not
                // interpreted, and the pager handles them normally.
                if (linkMicLayout != null && linkMicLayout.isJoinChannel()) {
                    //连麦后不处理手势
                    return false;
                }
                return gestureScanner.onTouchEvent(event);
            }
        });
    }

    private void initEmptyFragment() {
        emptyFragment = new PLVECEmptyFragment();
    }

    private void initLiveDetailFragment() {
        liveDetailFragment = new PLVECLiveDetailFragment();
        liveDetailFragment.setOnViewActionListener(liveDetailViewActionListener);
    }

    private void initCommonHomeFragment() {
        // The home fragment type follows the config built from the intent: live gets the live home
        // fragment, any other case gets the playback home fragment, each with its own listener.
        if (liveRoomDataManager.getConfig().isLive()) {
            commonHomeFragment = new PLVECLiveHomeFragment();
            ((PLVECLiveHomeFragment) commonHomeFragment).setOnViewActionListener(liveHomeViewActionListener);
        } else {
            commonHomeFragment = new PLVECPalybackHomeFragment();
            ((PLVECPalybackHomeFragment) commonHomeFragment).setOnViewActionListener(playbackHomeViewActionListener);
        }
        commonHomeFragment.init(liveRoomDataManager);
        // Card push entries open through the popover's interact layout, and the click is dropped
        // while the popover has not been set up.
        commonHomeFragment.getCardPushManager().setOnCardEnterClickListener(new PLVCardPushManager.OnCardEnterClickListener() {
            @Override
            public void onClick(PLVShowPushCardEvent cardEvent) {
                if (popoverLayout != null) {
                    popoverLayout.getInteractLayout().showCardPush(cardEvent);
                }
            }
        });

        initPageDecoration();
    }

    private void initPageDecoration() {
        String channelId = liveRoomDataManager.getConfig().getChannelId();
        polyvPresenter = new PolyvPresenter();
        polyvPresenter.pageDecoration().getSettingDetail(channelId,
                new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String url, Object result, Response<? extends Object> response) {
                        super.onSuccess(url, result, response);
                        if (result == null) return;
                        decorateInfo = (PageDecorateInfo) result;
                        if (decorateInfo.chat != null) {
                            String url1 = "http://" + decorateInfo.chat.portraitChatBgImg;
                            int opacity = decorateInfo.chat.portraitChatBgImgOpacity;
                            if (commonHomeFragment instanceof PLVECLiveHomeFragment) {
                                updateChatBackground(url1, opacity);
                            } else {
                                ((PLVECPalybackHomeFragment) commonHomeFragment).updateChatBackground(url1, opacity);
                            }
                        }
                    }
                });
    }

    /**
     * 更新背景
     *
     * @param url
     * @param opacity
     */
    public void updateChatBackground(String url, int opacity) {
        // Glide is bound to this view's lifecycle and blurs the image with opacity as the
        // transformation argument. The ImageView stays hidden until a drawable is ready, and
        // onLoadCleared leaves the last drawable in place.
        Glide.with(PLVECLiveEcommerceVideoView.this)
                .asDrawable()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation2(getContext(), opacity)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ImageView iv_chatBg = findViewById(R.id.iv_chat_bg);
                        iv_chatBg.setVisibility(View.VISIBLE);
                        iv_chatBg.setImageDrawable(resource);
                    }
                });
    }

    /**
     * 有回放文件时开始播放
     */
    private void startPlaybackOnHasRecordFile() {
        // One-shot observer: it removes itself at the first successful, non-null class detail. It
        // then restarts playback only when playback is enabled and a record file model is present.
        liveRoomDataManager.getClassDetailVO().observe(activity, new Observer<PLVStatefulData<PolyvLiveClassDetailVO>>() {
            @Override
            public void onChanged(PLVStatefulData<PolyvLiveClassDetailVO> classDetailVOStatefulData) {
                if (classDetailVOStatefulData != null && classDetailVOStatefulData.isSuccess()
                        && classDetailVOStatefulData.getData() != null
                        && classDetailVOStatefulData.getData().getData() != null) {
                    liveRoomDataManager.getClassDetailVO().removeObserver(this);
                    //判断是否有回放
                    PLVLiveClassDetailVO classDetailVO = classDetailVOStatefulData.getData();
                    boolean hasPlayback = classDetailVO.getData().isPlaybackEnabled() && classDetailVO.getData().getRecordFileSimpleModel() != null;
                    if (hasPlayback) {
                        //有回放才重新播放
                        videoLayout.startPlay();
                    }
                }
            }
        });
    }


    /**
     * 回放模式下，观察是否有往期内容
     */
    private void observePreviousPage() {
        // The observer stays registered, so every class-detail update re-evaluates the flag. The
        // menu types are extracted through PLVSugarUtil.nullable, and a null list counts as having
        // no "previous" menu. Example: menus [chat, previous] give true; no menus but a VOD
        // playback with vid "" also gives true.
        liveRoomDataManager.getClassDetailVO().observe(activity, new Observer<PLVStatefulData<PolyvLiveClassDetailVO>>() {
            @Override
            public void onChanged(PLVStatefulData<PolyvLiveClassDetailVO> classDetailVOStatefulData) {
                List<String> menuTypeList = PLVSugarUtil.transformList(PLVSugarUtil.nullable(new PLVSugarUtil.Supplier<List<PLVLiveClassDetailVO.DataBean.ChannelMenusBean>>() {
                    @Override
                    public List<PLVLiveClassDetailVO.DataBean.ChannelMenusBean> get() {
                        return classDetailVOStatefulData.getData().getData().getChannelMenus();
                    }
                }), new PLVSugarUtil.Function<PLVLiveClassDetailVO.DataBean.ChannelMenusBean, String>() {
                    @Override
                    public String apply(PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean) {
                        return channelMenusBean.getMenuType();
                    }
                });
                boolean hasPreviousMenu = menuTypeList != null && menuTypeList.contains("previous");
                boolean canJumpToPrevious = hasPreviousMenu
                        || (liveRoomDataManager.getConfig().getVideoListType() == PLVPlaybackListType.VOD
                        && !liveRoomDataManager.getConfig().isLive()
                        && liveRoomDataManager.getConfig().getVid().isEmpty());
                if (commonHomeFragment != null) {
                    commonHomeFragment.onHasPreviousPage(canJumpToPrevious);
                }
            }
        });
    }

    private void setupPopoverLayout() {
        // Both home listeners call this, and the null check makes sure the popover ViewStub is
        // inflated and wired only once.
        if (popoverLayout == null) {
            popoverLayout = (IPLVPopoverLayout) ((ViewStub) findViewById(R.id.plvec_popover_layout)).inflate();
            popoverLayout.init(PLVLiveScene.ECOMMERCE, liveRoomDataManager);

            popoverLayout.setOnPointRewardListener(new OnPointRewardListener() {
                @Override
                public void pointRewardEnable(boolean enable) {
                    // Reward availability reported by the popover is published on the data
                    // manager's LiveData for the fragments to observe.
                    liveRoomDataManager.getPointRewardEnableData().postValue(PLVStatefulData.success(enable));
                }
            });

            popoverLayout.setOnOpenInsideWebViewListener(new PLVInteractLayout2.OnOpenInsideWebViewListener() {
                @Override
                public PLVInteractLayout2.OpenUrlParam onOpenWithParam(boolean isOnlyCardPush) {
                    ViewGroup container = findViewById(R.id.plvec_popup_container);
                    // The inside web view opens over 30% of the popup container's height; for
                    // example, a container 2000 px high gives 600 px.
                    return new PLVInteractLayout2.OpenUrlParam((int) (container.getHeight() * 0.3f), container);
                }

                @Override
                public void onClosed() {

                }
            });
        }
    }

    private void initFloatingWindowSetting() {
        // Fetched from the DI store and rebound to the current player anchor layout each time the
        // floating window is opened.
        floatingWindow = PLVDependManager.getInstance().get(PLVECFloatingWindow.class);
        floatingWindow.bindContentView(videoLayout.getPlayerSwitchAnchorLayout());
        floatingWindow.setLiveRoomData(liveRoomDataManager);
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="通过LiveRoomData分给Fragment数据">

    private void observerDataToLiveDetailFragment() {
        // Both observers are tied to the host activity's lifecycle: successful class details and
        // every bulletin update from the home fragment are pushed into the detail fragment.
        liveRoomDataManager.getClassDetailVO().observe(activity, new Observer<PLVStatefulData<PolyvLiveClassDetailVO>>() {
            @Override
            public void onChanged(PLVStatefulData<PolyvLiveClassDetailVO> classDetailVOStatefulData) {
                if (classDetailVOStatefulData != null && classDetailVOStatefulData.isSuccess()) {
                    liveDetailFragment.setClassDetailVO(classDetailVOStatefulData.getData());
                }
            }
        });
        commonHomeFragment.getBulletinVO().observe(activity, new Observer<PolyvBulletinVO>() {
            @Override
            public void onChanged(PolyvBulletinVO polyvBulletinVO) {
                liveDetailFragment.setBulletinVO(polyvBulletinVO);
            }
        });
    }

    private void observerDataToLiveHomeFragment() {
        // Mirrors each player state into the live home fragment for as long as the host activity
        // lives.
        videoLayout.getPlayerState().observe(activity, new Observer<PLVPlayerState>() {
            @Override
            public void onChanged(PLVPlayerState plvPlayerState) {
                commonHomeFragment.setPlayerState(plvPlayerState);
            }
        });
    }

    private void observerDataToPlaybackHomeFragment() {
        videoLayout.getPlayerState().observe(activity, new Observer<PLVPlayerState>() {
            @Override
            public void onChanged(PLVPlayerState plvPlayerState) {
                commonHomeFragment.setPlayerState(plvPlayerState);

                // On PREPARED, the playback fragment receives the session id, channel id and file
                // id of the newly prepared video.
                if (PLVPlayerState.PREPARED.equals(plvPlayerState)) {
                    commonHomeFragment.onPlaybackVideoPrepared(videoLayout.getSessionId(),
                            liveRoomDataManager.getConfig().getChannelId(),
                            videoLayout.getFileId());
                }
            }
        });
        videoLayout.addOnSeekCompleteListener(new IPLVOnDataChangedListener<Integer>() {
            @Override
            public void onChanged(final Integer value) {
                // A null seek result is dropped; otherwise the fragment gets the position the seek
                // ended at.
                if (value == null) {
                    return;
                }
                commonHomeFragment.onPlaybackVideoSeekComplete(value);
            }
        });
        // The play-info LiveData can be null, and then no play info is forwarded.
        if (videoLayout.getPlaybackPlayInfoVO() != null) {
            videoLayout.getPlaybackPlayInfoVO().observe(activity, new Observer<PLVPlayInfoVO>() {
                @Override
                public void onChanged(PLVPlayInfoVO loginInfo) {
                    commonHomeFragment.setPlaybackPlayInfo(loginInfo);
                }
            });
        }
    }

    private void observeVideoLayout() {
        // Attached only on the first onCreate, since re-creation keeps the same video layout and
        // listeners.
        videoLayout.setOnViewActionListener(new IPLVECVideoLayout.OnViewActionListener() {
            @Override
            public void onCloseFloatingAction() {
                // Closing the floating window mutes the player instead of stopping it; onResume
                // raises the volume back to 100.
                videoLayout.setPlayerVolume(0);
                //记录用户关闭悬浮窗，onResume 时还原音量
                isUserCloseFloatingWindow = true;
            }

            @Override
            public void onShowMoreLayoutAction() {
                if (commonHomeFragment != null) {
                    commonHomeFragment.showMorePopupWindow();
                }
            }

            @Override
            public void acceptVideoSize(boolean isLandscape) {
            }

            @Override
            public void acceptOnLowLatencyChange(boolean isLowLatency) {
                if (commonHomeFragment != null) {
                    commonHomeFragment.acceptOnLowLatencyChange(isLowLatency);
                }
                if (linkMicLayout != null) {
                    linkMicLayout.setWatchLowLatency(isLowLatency);
                }

            }

            @Override
            public void acceptNetworkQuality(PLVLinkMicConstant.NetworkQuality quality) {
                if (commonHomeFragment != null) {
                    commonHomeFragment.acceptNetworkQuality(quality);
                }
            }
        });
        videoLayout.addOnPlayerStateListener(new IPLVOnDataChangedListener<PLVPlayerState>() {
            @Override
            public void onChanged(PLVPlayerState playerState) {
                // Null states are dropped. The external listener sees each state first, and in
                // live mode PREPARED shows the link-mic layout while NO_LIVE, LIVE_STOP and
                // LIVE_END mark the live as ended and hide it.
                if (playerState == null) {
                    return;
                }
                if (playerOnDataChangedListener != null) {
                    playerOnDataChangedListener.onChanged(playerState);
                }
                if (liveRoomDataManager.getConfig().isLive()) {
                    switch (playerState) {
                        case PREPARED:
                            if (linkMicLayout != null) {
                                linkMicLayout.showAll();
                            }
                            break;
                        case NO_LIVE:
                        case LIVE_STOP:
                            if (linkMicLayout != null) {
                                linkMicLayout.setLiveEnd();
                                linkMicLayout.hideAll();
                            }
                            break;
                        case LIVE_END:
                            if (linkMicLayout != null) {
                                linkMicLayout.setLiveEnd();
                                linkMicLayout.hideAll();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        if (liveRoomDataManager.getConfig().isLive()) {
            // The pair carries whether the teacher opened link-mic (first) and whether it is
            // audio-only (second); states arriving before the link-mic layout exists are dropped.
            videoLayout.addOnLinkMicStateListener(new IPLVOnDataChangedListener<Pair<Boolean, Boolean>>() {
                @Override
                public void onChanged(@Nullable final Pair<Boolean, Boolean> value) {
                    if (value == null) {
                        return;
                    }
                    boolean isOpenLinkMic = value.first;
                    boolean isAudioMode = value.second;
                    if (linkMicLayout == null) {
                        return;
                    }

                    linkMicLayout.setIsAudio(isAudioMode);
                    linkMicLayout.setIsTeacherOpenLinkMic(isOpenLinkMic);
                }
            });
            // RTC live start and end events are relayed so the link-mic layout tracks the
            // broadcast state.
            videoLayout.setOnRTCPlayEventListener(new IPLVLiveListenerEvent.OnRTCPlayEventListener() {
                @Override
                public void onRTCLiveStart() {
                    if (linkMicLayout != null) {
                        linkMicLayout.setLiveStart();
                    }
                }

                @Override
                public void onRTCLiveEnd() {
                    if (linkMicLayout != null) {
                        linkMicLayout.setLiveEnd();
                    }
                }
            });
        }
    }

    private void updateFloatingWindowOnLeaveRtcChannel() {
        // Does nothing until a floating window has been created. A window that is showing is
        // hidden, and its user-request flag is cleared. The window is then rebound to the player's
        // current anchor layout.
        if (floatingWindow == null) {
            return;
        }

        if (PLVFloatingPlayerManager.getInstance().isFloatingWindowShowing()) {
            PLVFloatingPlayerManager.getInstance().hide();
            floatingWindow.setRequestShowByUser(false);
        }
        floatingWindow.bindContentView(videoLayout.getPlayerSwitchAnchorLayout());
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="观察连麦布局">
    private void observeLinkMicLayout() {
        // Only live pages have a link-mic layout; RTC and link-mic join/leave events resize or
        // switch the video layout and are mirrored into the home fragment.
        if (liveRoomDataManager.getConfig().isLive()) {
            if (linkMicLayout != null) {
                linkMicLayout.setLogoView(plvPlayerLogoView);
                linkMicLayout.setOnPLVLinkMicLayoutListener(new IPLVECLinkMicLayout.OnPLVLinkMicLayoutListener() {

                    @Override
                    public void onJoinRtcChannel() {
                        // The video layout is adjusted to the link-mic layout's landscape width
                        // when the RTC channel is joined.
                        videoLayout.updateWhenJoinRTC(linkMicLayout.getLandscapeWidth());
                        if (commonHomeFragment != null) {
                            commonHomeFragment.setJoinRTCChannel(true);
                        }
                    }

                    @Override
                    public void onLeaveRtcChannel() {
                        // Recorded so that a floating window opened later is rebound to the player
                        // view.
                        hadLeaveRtcChannel = true;
                        videoLayout.updateWhenLeaveRTC();
                        updateFloatingWindowOnLeaveRtcChannel();
                        if (commonHomeFragment != null) {
                            commonHomeFragment.setJoinRTCChannel(false);
                        }
                    }

                    @Override
                    public void onJoinLinkMic() {
                        videoLayout.updateWhenJoinLinkMic();
                        if (commonHomeFragment != null) {
                            commonHomeFragment.setJoinLinkMic(true);
                        }
                    }

                    @Override
                    public void onLeaveLinkMic() {
                        videoLayout.updateWhenLeaveLinkMic();
                        if (commonHomeFragment != null) {
                            commonHomeFragment.setJoinLinkMic(false);
                        }
                    }

                    @Override
                    public boolean isInPaintMode() {
                        return false;
                    }

                    @Override
                    public void onRequestJoinLinkMic() {

                    }

                    @Override
                    public void onCancelRequestJoinLinkMic() {

                    }

                    @Override
                    public void onShowLandscapeRTCLayout(boolean isLandscape) {

                    }

                    @Override
                    public void onChannelLinkMicOpenStatusChanged(boolean channelLinkMicOpenStatus) {

                    }

                    @Override
                    public void onClickSwitchWithMediaOnce(PLVSwitchViewAnchorLayout anchorLayout) {

                    }

                    @Override
                    public void onClickSwitchWithMediaTwice(PLVSwitchViewAnchorLayout mainRoomAnchorLayout, PLVSwitchViewAnchorLayout subRoomAnchorLayout) {

                    }

                    @Override
                    public void onNetworkQuality(PLVLinkMicConstant.NetworkQuality networkQuality) {
                        if (commonHomeFragment != null) {
                            commonHomeFragment.acceptNetworkQuality(networkQuality);
                        }
                    }

                    @Override
                    public void onChangeTeacherLocation(PLVViewSwitcher swipeSwitcher, PLVSwitchViewAnchorLayout anchorLayout) {

                    }

                    @Override
                    public void onRTCPrepared() {
                        videoLayout.notifyRTCPrepared();
                    }
                });
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="播放器状态变化">
    private void videoResume() {
        videoLayout.resume();
    }

    private void videoPause() {
        videoLayout.pause();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="悬浮窗">

    private void showFloatingWindowWithCheckPermission() {
        // The context is cast to Activity for the permission check. Without permission a dialog
        // offers to request it: cancel shows a denial toast, confirm requests permission and opens
        // the window only if it is granted.
        if (PLVFloatPermissionUtils.checkPermission((Activity) getContext())) {
            showFloatingWindow();
        } else {
            new PLVECConfirmDialog(getContext())
                    .setTitleVisibility(GONE)
                    .setContent(getContext().getString(R.string.plvec_float_window_permission_need))
                    .setLeftButtonText(R.string.plv_common_dialog_cancel)
                    .setLeftBtnListener(new PLVConfirmDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, View view) {
                            dialog.dismiss();
                            Toast.makeText(PLVECLiveEcommerceVideoView.this.getContext(), PLVECLiveEcommerceVideoView.this.getContext().getString(R.string.plvec_float_window_permission_denied_and_not_show), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setRightButtonText(R.string.plv_common_dialog_confirm)
                    .setRightBtnListener(new PLVConfirmDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, View view) {
                            dialog.dismiss();
                            PLVFloatPermissionUtils.requestPermission((Activity) getContext(), new PLVFloatPermissionUtils.IPLVOverlayPermissionListener() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        showFloatingWindow();
                                    } else {
                                        Toast.makeText(getContext(), getContext().getString(R.string.plvec_float_window_permission_denied_and_not_show), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    })
                    .show();
        }
    }

    private void showFloatingWindow() {
        // The window is bound before showing, and rebound again if the viewer left the RTC
        // channel. The host activity is finished right after the window is shown.
        initFloatingWindowSetting();

        if (hadLeaveRtcChannel) {
            updateFloatingWindowOnLeaveRtcChannel();
        }

        // Passes the negation of the window's current user-request state.
        floatingWindow.showByUser(!floatingWindow.isRequestingShowByUser());
        activity.finish();
    }

    //</editor-fold>

    PLVECLinkMicControlBar linkMicControlBar;

    //<editor-fold defaultstate="collapsed" desc="开放的 API">

    /**
     * 设置观看类型
     * -1 未设置
     * 0 观看直播
     * 1 观看回放
     * 2 视频点播
     */
    public PLVECLiveEcommerceVideoView setWatcherType(int watcherType) {
        // A change counts only when a type was set before (not -1) and differs. For example, going
        // from 0 to 1 resets hadLogin and hadStart, so the next start() logs in and launches
        // again.
        boolean refreshLogin = false;
        if (this.watcherType != -1 && this.watcherType != watcherType) {
            refreshLogin = true;
        }
        if (refreshLogin) {
            this.hadLogin = false;
            this.hadStart = false;
        }
        this.watcherType = watcherType;
        return this;
    }

    /**
     * @param activity 当前 activity 页面
     * @param channelId  频道号
     * @param videoId    # 直播类型为 null
     * @return
     */
    public PLVECLiveEcommerceVideoView setDataSource(AppCompatActivity activity,String channelId,String videoId) {
        // Changing a channel or video id that was already set resets login and start. For example,
        // channel "1" to "2" forces a new login, while the first call with previous nulls does
        // not. With autoPlay already enabled, visibility monitoring starts here.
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
     * @param channelId  频道号
     * @param videoId    # 直播类型为 null
     * @return
     */
    public PLVECLiveEcommerceVideoView setDataSource(Fragment fragment,String channelId,String videoId) {
        // A fragment whose activity is not an AppCompatActivity is rejected with a log and leaves
        // all fields as they were. Unlike the activity overload, this one does not start
        // visibility monitoring.
        Activity tmp = ActivityUtils.getActivity(fragment);
        if (!(tmp instanceof AppCompatActivity)) {
            LogUtils.e(this, "The activity is not AppCompatActivity!");
            return this;
        }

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
        this.fragment = fragment;
        this.activity = (AppCompatActivity) tmp;
        this.channelId = channelId;
        this.videoId = videoId;

        return this;
    }

    public PLVECLiveEcommerceVideoView setAutoPauseAndResumeConfig(ViewExposeConfig autoPauseAndResumeConfig) {
        if (autoPauseAndResumeConfig == null) {
            return this;
        }
        // Applies the config to this view's expose task; a null config is ignored.
        ViewExposeManager.INSTANCE.get(this).setConfig(autoPauseAndResumeConfig);
        return this;
    }

    /**
     * 设置观看者
     *
     * @param viewer
     */
    public void setViewer(IViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * 设置播放器音量
     *
     * @param volume 音量
     */
    public void setPlayerVolume(int volume) {
        // Does nothing before the first onCreate has created the video layout.
        if (videoLayout == null) {
            return;
        }
        videoLayout.setPlayerVolume(volume);
    }

    /**
     * 设置播放器静音
     *
     * @param isMute true 播放器静音 false 播放器非静音
     */
    public void setPlayerMute(boolean isMute) {
        // Mute goes through AudioUtils.Music, not through the video layout, so it does not change
        // the player volume returned by getPlayerVolume.
        AudioUtils.Music.setMute(isMute);
    }

    /**
     * 根据视频可见设置自动播放
     *
     * @param autoPlay true 可见autoPlay
     */
    public void setAutoPlayWhenVisible(boolean autoPlay) {
        // Monitoring starts at once only when the data source is complete; otherwise the activity
        // overload of setDataSource starts it later.
        this.autoPlay = autoPlay;
        if (hasDataSource()) {
            startViewExpose();
        }
    }

    /**
     * 根据视频可见设置自动播放，
     * 延迟到下一帧再检查数据源并开始可见性监听
     *
     * @param autoPlay
     */
    public void setAutoPlayWhenVisibleWithDelay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // The data-source check and the start of monitoring wait for the next pass of this view's
        // message queue.
        post(new Runnable() {
            @Override
            public void run() {
                if (hasDataSource()) {
                    startViewExpose();
                }
            }
        });
    }

    /**
     * 设置登录回调
     *
     * @param onLoginWatcher
     */
    public void setOnLoginWatcher(OnLoginWatcher onLoginWatcher) {
        // The watcher receives each login result that survives disposeLogin's checks, including
        // failures, before this view reacts.
        this.onLoginWatcher = onLoginWatcher;
    }

    /**
     * 设置播放器状态监听
     *
     * @param playerOnDataChangedListener
     */
    public void setPlayerOnDataChangedListener(IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener) {
        this.playerOnDataChangedListener = playerOnDataChangedListener;
    }

    /**
     * 获取当前观看类型
     *
     * @return -1 未设置/ 0 观看直播/ 1 观看回放/ 2 视频点播
     */
    public int getWatcherType() {
        return watcherType;
    }

    /**
     * 获取播放器音量
     *
     * @return volume 音量，未初始化时为 -1
     */
    public int getPlayerVolume() {
        // Returns -1 until the video layout exists.
        if (videoLayout == null) {
            return -1;
        }
        return videoLayout.getPlayerVolume();
    }

    /**
     * 获取播放器静音 true 播放器静音 false 播放器非静音
     *
     * @return
     */
    public boolean isPlayerMute() {
        return AudioUtils.Music.isMute();
    }

    /**
     * 获取播放器播放状态 true 正在播放 false 不在播放
     *
     * @return true 正在播放 false 不在播放
     */
    public boolean isPlaying() {
        if (videoLayout == null) {
            return false;
        }
        return videoLayout.isPlaying();
    }

    /**
     * 登录
     */
    public void login() {
        // Logs in without auto start: a success sets hadLogin, but the caller must still call
        // start() or resume().
        login(false);
    }

    /**
     * 登录，autoStart 为 true 时登录成功后执行 start()
     *
     * @param autoStart true 登录后会 start() 操作
     */
    private void login(boolean autoStart) {
        // Dispatches by watcher type; any value other than 0, 1 or 2 only logs an error.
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
     * 播放器暂停
     */
    public void pause() {
        // Clearing hadPlayingOnVisible keeps the visibility listener from undoing an explicit
        // pause when the view becomes visible again.
        hadPlayingOnVisible = false;
        performPause();
    }

    protected void performPause() {
        // Disconnects chat by destroying the home fragment, then pauses the player; the visibility
        // listener uses this directly so hadPlayingOnVisible keeps its value.
        destroyChatSocket();
        if (videoLayout != null) {
            videoLayout.pause();
        }
    }

    /**
     * 播放器恢复/播放
     */
    public void resume() {

        // Before login and start have both succeeded, resume falls back to start(). Afterwards it
        // reclaims the shared intent, notifies the other registered views, reconnects chat,
        // resumes the player and reports PREPARED.
        if (!hadLogin || !hadStart) {
            start();
            return;
        }
        updateIntent();
        LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
        initChatSocket();
        if (videoLayout != null) {
            videoLayout.resume();
        }
        if (playerOnDataChangedListener != null) {
            playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
        }
    }

    /**
     * 播放器销毁
     */
    public void destroy() {
        // hadDestroy makes this run once. If the floating window belongs to this room, the
        // teardown waits until that window closes and then clears the floating manager; otherwise
        // it runs now. The presenter is detached immediately in both cases.
        if (hadDestroy) {
            return;
        }
        hadDestroy = true;
        onDestroy();
        LiveManager.INSTANCE.watcher().unRegisterView(this);
        ViewExposeManager.INSTANCE.unregister(this);
        hadPlayingOnVisible = false;
        if (floatingWindow != null && floatingWindow.isMy(liveRoomDataManager)) {
            //悬浮窗关闭后再销毁
            PLVFloatingPlayerManager.getInstance().runOnFloatingWindowClosed(new Runnable() {
                @Override
                public void run() {
                    PLVFloatingPlayerManager.getInstance().clear();
                    destroyWithFloatingWindowClosed();
                }
            });
        } else {
            destroyWithFloatingWindowClosed();
        }

        if (polyvPresenter != null) {
            polyvPresenter.onDetach();
        }
    }

    private void destroyWithFloatingWindowClosed() {
        // recoverViewStatus pauses and reports LIVE_STOP. Nulling rootView means a later onCreate
        // takes the full-creation path again, and the room data manager is destroyed last.
        recoverViewStatus();
        removeView(rootView);
        rootView = null;
        if (popoverLayout != null) {
            popoverLayout.destroy(true);
        }

        if (videoLayout != null) {
            videoLayout.destroy();
        }
        if (linkMicLayout != null) {
            linkMicLayout.destroy();
        }

        if (liveRoomDataManager != null) {
            liveRoomDataManager.destroy();
        }
    }

    /**
     * 开启视频播放 包含了 login 操作
     */
    public void start() {
        // Registration runs on every call. Without login, it logs in with autoStart, and
        // disposeLogin calls start() again on success. Once logged in, it reconnects chat and
        // reports PREPARED. A page that was started before restarts the player if it is idle; a
        // first start launches the page for the current watcher type.
        LiveManager.INSTANCE.watcher().registerView(this);

        //未登录时先登录，登录成功后再 start
        if (!hadLogin) {
            login(true);
        } else {
            LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
            //聊天室连接
            initChatSocket();
            if (playerOnDataChangedListener != null) {
                playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
            }
            if (hadStart) {
                updateIntent();
                if (videoLayout != null && !videoLayout.isPlaying()) {
                    videoLayout.startPlay();
                }
            } else {
                // Before the first page creation without autoPlay, visibility monitoring is still
                // enabled, so the page pauses and resumes as it scrolls.
                if (rootView == null && !autoPlay) {
                    startViewExpose();
                }
                if (watcherType == 0) {
                    startLive();
                } else if (watcherType == 1) {
                    startPlayback();
                } else if (watcherType == 2) {
                    startVOD();
                } else {
                    LogUtils.e(this, "Are you call the method：setWatcherType() before start()");
                }
            }
        }
    }

    @Override
    public void recoverViewStatus() {
        // destroyChatSocket runs here and again inside pause(), and the
        // isDestoryCommonHomeFragment flag turns the second call into a no-op.
        hadStart = false;
        destroyChatSocket();
        pause();
        if (playerOnDataChangedListener != null) {
            playerOnDataChangedListener.onChanged(PLVPlayerState.LIVE_STOP);
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // Any non-zero scroll state counts as scrolling; only playback pages pass it to their
        // fragment.
        this.isScrolling = newState != 0;
        if (!(commonHomeFragment instanceof PLVECLiveHomeFragment) && commonHomeFragment instanceof PLVECPalybackHomeFragment) {
            ((PLVECPalybackHomeFragment) commonHomeFragment).setStopChatMsgScroll(isScrolling);
        }
    }
    //</editor-fold>

    // <editor-fold desc="登录">

    /**
     * 登录直播
     */
    private void loginLive(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginLive(activity, channelId,
                11,
                new OnLoginWatcher<PLVLiveLoginResult>() {
                    // Each of the three login callbacks hands its result to disposeLogin with the
                    // autoStart value captured from the caller; the literal 11 is passed to the
                    // watcher login unchanged.
                    @Override
                    public void launchWatcher(Activity activity,
                                              IWatcherParams iWatcherParams,
                                              PLVLiveLoginResult plvLiveLoginResult,
                                              PLVLaunchResult plvLaunchResult) {
                        disposeLogin(activity, iWatcherParams, plvLiveLoginResult, plvLaunchResult, autoStart);
                    }
                }
        );
    }


    /**
     * 登录回放
     */
    private void loginPlayback(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginPlayBack(activity, channelId, videoId,
                11,
                new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    // The playback login uses the same result handling as live; the video id
                    // selects the recording.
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

    /**
     * 登录点播
     */
    private void loginVOD(final boolean autoStart) {
        ((IWatcherManager) LiveManager.INSTANCE.watcher().setViewer(viewer)).loginVOD(activity, channelId, videoId,
                11,
                new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    // VOD login also yields a PLVPlaybackLoginResult, which disposeLogin reads
                    // like a playback result.
                    @Override
                    public void launchWatcher(Activity activity,
                                              IWatcherParams iWatcherParams,
                                              PLVPlaybackLoginResult plvLivePlaybackLoginResult,
                                              PLVLaunchResult plvLaunchResult) {
                        disposeLogin(activity, iWatcherParams, plvLivePlaybackLoginResult, plvLaunchResult, autoStart);
                    }
                }
        );
    }

    private void disposeLogin(Activity activity, IWatcherParams iWatcherParams, Object result, PLVLaunchResult plvLaunchResult, boolean autoStart) {
        // Results are dropped after destroy(), for a finishing or destroyed activity, or when the
        // channel or watcher type changed since the request. For example, a login for channel "1"
        // that returns after switching to "2" is ignored.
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

        if (this.onLoginWatcher != null) {
            this.onLoginWatcher.launchWatcher(activity, iWatcherParams, result, plvLaunchResult);
        }

        // State is only updated for a successful, non-null result while this view is attached to a
        // window; otherwise hadLogin stays false, and the next start() logs in again.
        if (plvLaunchResult.isSuccess() && result != null && this.isAttachedToWindow()) {
            // Live results provide the channel type from PLVLiveLoginResult; every other result is
            // read as a PLVPlaybackLoginResult, which covers both playback and VOD.
            this.channelType = (result instanceof PLVLiveLoginResult) ? ((PLVLiveLoginResult) result).getChannelTypeNew() : ((PLVPlaybackLoginResult) result).getChannelTypeNew();
            this.viewer = iWatcherParams.getViewer();
            //是否登录成功
            hadLogin = plvLaunchResult.isSuccess();
            if (autoStart) {
                start();
            }
        }

    }

    private void startLive() {
        // hadStart mirrors the launch result, so a failed onCreate leaves it false and the next
        // start() relaunches.
        hadStart = launchLive(activity, channelId, channelType, viewer.getId(), viewer.getName(), viewer.getAvatar()).isSuccess();
    }

    private void startPlayback() {
        hadStart = launchPlayback(activity, channelId, videoId, viewer.getId(), viewer.getName(), viewer.getAvatar(), PLVPlaybackListType.PLAYBACK).isSuccess();
    }

    private void startVOD() {
        hadStart = launchPlayback(activity, channelId, videoId, viewer.getId(), viewer.getName(), viewer.getAvatar(), PLVPlaybackListType.VOD).isSuccess();
    }
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="聊天室">
    //连接聊天室
    private void initChatSocket() {
        // Re-runs the home fragment's onActivityCreated only after destroyChatSocket has torn it
        // down, so repeated calls do not connect twice.
        if (commonHomeFragment != null && isDestoryCommonHomeFragment) {
            isDestoryCommonHomeFragment = false;
            commonHomeFragment.onActivityCreated(null);
        }
    }

    //销毁与聊天室相关的fragment
    private void destroyChatSocket() {
        // Tears down the home fragment's chat-side state once; a repeated call does nothing until
        // initChatSocket runs.
        if (commonHomeFragment != null && !isDestoryCommonHomeFragment) {
            isDestoryCommonHomeFragment = true;
            commonHomeFragment.onDestroy();
        }
    }
    //</editor-fold>


    protected boolean hasDataSource() {
        // Live needs an activity and a channel id; every other type also needs a video id. For
        // example, type 1 with a null videoId returns false.
        if (watcherType == 0) {
            return activity != null && !TextUtils.isEmpty(channelId);
        } else {
            return activity != null && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(videoId);
        }
    }

    protected void startViewExpose() {
        // Registers this view with a target time of 500 ms and a target percent of 0.7, and
        // attaches the listener below.
        ViewExposeManager.INSTANCE.register(this)
                .setConfig(ViewExposeConfig.build().setTargetTime(500L).setTargetPercent(0.7F))
                .setOnViewExposeListener(onViewExposeListener)
                .start();

    }

    /**
     * When the view becomes visible, autoPlay starts or resumes an idle player with a complete
     * data source; otherwise a player that was playing when hidden is resumed. When hidden,
     * autoPlay pauses without recording anything, while non-autoPlay pauses a started player and
     * records hadPlayingOnVisible for the return.
     */
    private OnViewExposeListener onViewExposeListener = new OnViewExposeListener() {
        @Override
        public void onExpose(boolean isViewVisible, View view, ViewExposeTask task) {
            if (isViewVisible) {
                //视图可见，通知播放器播放
                if (autoPlay && !isPlaying() && hasDataSource()) {
                    if (hadStart) resume();
                    else start();
                } else if (hadPlayingOnVisible && !isPlaying()) {//页面恢复可见状态
                    resume();
                }
            } else {
                //视图不可见，通知播放器暂停
                if (autoPlay && isPlaying()) {
                    performPause();
                } else if (hadStart && isPlaying()) {
                    //记录不可见时正在播放，可见时恢复
                    hadPlayingOnVisible = true;
                    performPause();
                }
            }
        }
    };

    /**
     * Set by destroy() and not cleared anywhere here, so login results arriving after destroy are
     * ignored.
     */
    private boolean hadDestroy;

    /**
     * Called first by destroy(); the body is empty, so all teardown happens in destroy and
     * destroyWithFloatingWindowClosed.
     */
    @Override
    public void onDestroy() {

    }

}
