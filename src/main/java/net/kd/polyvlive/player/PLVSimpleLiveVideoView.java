/*
 * A frame layout that inflates a live video view and drives live-channel playback through a
 * presenter. The caller sets the activity, which switches the dependency store, then the channel
 * id and optionally the app params, and then calls initLive. On a successful login it fills the
 * shared static channel config, builds a room data manager and a presenter, registers the
 * anonymous player view with that presenter and starts playback. Player controls forward to the
 * presenter, and link-mic and RTC calls also act on the inflated video view directly.
 * Playback-only members of the player interface return null or zero, or do nothing. destroy
 * releases the video view, presenter, room data manager and login manager.
 */
package net.kd.polyvlive.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.modules.player.live.contract.IPLVLivePlayerContract;
import com.easefun.polyv.livecommon.module.modules.player.live.presenter.PLVLivePlayerPresenter;
import com.easefun.polyv.livecommon.module.modules.player.live.view.PLVAbsLivePlayerView;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.linkmic.manager.PolyvLinkMicConfig;
import com.easefun.polyv.livescenes.video.PolyvLiveVideoView;
import com.easefun.polyv.mediasdk.example.widget.media.IIjkVideoView;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.linkmic.manager.PLVLinkMicConfig;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.List;

import net.kd.polyvlive.R;
import net.kd.polyvlive.bean.AppParams;
import net.kd.polyvlive.player.listener.OnLiveStateListener;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IAppParams;
import net.kd.polyvlivebase.listener.IViewer;

/**
 * Live-only implementation of the simple player interface; it must be hosted in a context that is
 * a LifecycleOwner for the listener methods to work.
 */
public class PLVSimpleLiveVideoView extends FrameLayout implements IPLVSimplePlayer {

    private static final String TAG = PLVSimpleLiveVideoView.class.getSimpleName();
    // <editor-fold defaultstate="collapsed" desc="变量">

    protected AppCompatActivity activity;
    /**
     * Stays null until login succeeds or init is called, which is why the basic controls check for
     * null first.
     */
    private IPLVLivePlayerContract.ILivePlayerPresenter livePlayerPresenter;
    /**
     * The video view inflated from the layout; the player view hands it to the presenter through
     * getLiveVideoView.
     */
    private PolyvLiveVideoView videoView;
    //低延迟
    private boolean isLowLatency = PLVLinkMicConfig.getInstance().isLowLatencyWatchEnabled();

    /**
     * True between updateWhenJoinRTC and updateWhenLeaveRTC; its negation decides whether the
     * presenter handles touch gestures.
     */
    private boolean isJoinRTC;
    private boolean isJoinLinkMic;
    //直播登录管理器
    private IPLVSceneLoginManager loginManager;
    //直播间信息数据管理器
    private IPLVLiveRoomDataManager liveRoomDataManager;

    // </editor-fold>
    private AppParams appParams;
    /**
     * The login callback reads this field again when it runs, so the value present at that moment
     * is what goes into the channel config; destroy clears it.
     */
    private String channelId;
    /**
     * Optional; it is checked for null on every player state change.
     */
    private OnLiveStateListener onLiveStateListener;

    /**
     * The layout is inflated first so videoView exists before anything else runs. The default
     * credentials are copied from the watcher's app params, and setAppParams can replace them
     * later.
     */
    public PLVSimpleLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(); 
        IAppParams appParams = LiveManager.INSTANCE.watcher().getAppParams();
        this.appParams = new AppParams(appParams.getUserId(),appParams.getAppId(),appParams.getAppSecret());

    }

    public PLVSimpleLiveVideoView(Context context) {
        this(context, null);
    }

    public PLVSimpleLiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // With attachToRoot set to true, the inflated children become children of this frame, so
        // the findViewById on the next line searches them.
        LayoutInflater.from(getContext()).inflate(R.layout.plv_simple_live_player_layout, this, true);
        videoView = findViewById(R.id.plvec_live_video_view);
        // One login manager per view; destroy releases it.
        loginManager = new PLVSceneLoginManager();
    }

    // <editor-fold defaultstate="collapsed" desc="公共方法">
    public PLVSimpleLiveVideoView initLive() {
        // Only whether the secret is set is logged, never its value. The channel id goes into the
        // shared config before login, and the login itself is asynchronous, so this method returns
        // at once and playback starts later in the callback.
        Log.d(TAG, "initLive channelId:" + channelId);
        Log.d(TAG, "initLive appParams.appId:" + this.appParams.appId);
        Log.d(TAG, "initLive appParams.appSecret set:" + (this.appParams.appSecret != null));
        Log.d(TAG, "initLive appParams.userId:" + this.appParams.userId );
        PLVLiveChannelConfigFiller.setupChannelId(channelId);
        loginManager.loginLiveNew(appParams.appId, appParams.appSecret, appParams.userId, channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                Log.d(TAG, "initLive onLoginSuccess");
                // The account is written to the shared config only after the server accepts the
                // credentials.
                PLVLiveChannelConfigFiller.setupAccount(appParams.userId, appParams.appId, appParams.appSecret); // 设置账号
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                // The viewer is the one the app handed to the watcher (or its per-device default).
                IViewer viewer = LiveManager.INSTANCE.watcher().getViewer();
                // The viewer's id, name and avatar become the user id, nickname and avatar in the
                // channel config.
                initPLVLiveChannelConfigFiller(channelId, channelType, viewer.getId(), viewer.getName(), viewer.getAvatar());
                // This must run before startPlay, because startPlay does nothing while the
                // presenter is still null.
                initLiveRoomManager();
                startPlay();
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable tr) {
                // On failure the presenter is never created, so the null-guarded controls do
                // nothing and the unguarded ones must not be called.
                Log.d(TAG, "initLive onLoginFailed: " + errorMsg);
            }
        });
        return this;

    }

    /**
     * Call this before initLive so the dependency store is switched to this activity and the
     * common module is added before the presenter is built.
     */
    public PLVSimpleLiveVideoView setActivity(AppCompatActivity activity) {
        this.activity = activity;
        injectDependency();
        return this;
    }

    private void injectDependency() {
        PLVDependManager.getInstance().switchStore(activity)
                .addModule(PLVCommonModule.instance);
    }


    /**
     * This takes effect only if it is called before the login callback reads appParams.
     */
    public PLVSimpleLiveVideoView setAppParams(AppParams appParams) {
        this.appParams = appParams;
        return this;
    }

    public PLVSimpleLiveVideoView setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void setOnLiveStateListener(OnLiveStateListener onLiveStateListener) {
        this.onLiveStateListener = onLiveStateListener;
    }

    /**
     * Fills the global static config that generateNewChannelConfig later reads in
     * initLiveRoomManager.
     */
    private void initPLVLiveChannelConfigFiller(String channelId, PLVLiveChannelType channelType, String userId, String nick, String avatar) {
        PLVLiveChannelConfigFiller.setIsLive(true);
        PLVLiveChannelConfigFiller.setChannelType(channelType);
        // The role comes from the link-mic config's channel type, not from the channelType
        // parameter: "slice" for PPT channels and "student" for everything else.
        PLVLiveChannelConfigFiller.setupUser(userId, nick, avatar, PolyvLinkMicConfig.getInstance().getLiveChannelType() == PolyvLiveChannelType.PPT ? "slice" : "student");
        PLVLiveChannelConfigFiller.setupChannelId(channelId);
        // For example, channel "123" gives the floating player tag "123_live".
        PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live");
    }

    /**
     * Takes a fresh config snapshot from the filler, issues three room data requests, and then
     * wires up the presenter.
     */
    private void initLiveRoomManager() {
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        liveRoomDataManager.requestPageViewer();
        liveRoomDataManager.requestChannelDetail();
        liveRoomDataManager.requestChannelSwitch();
        livePlayerPresenter = new PLVLivePlayerPresenter(liveRoomDataManager);

        // The view is registered before init so the presenter has its video view when it
        // initialises.
        livePlayerPresenter.registerView(livePlayerView);
        livePlayerPresenter.init();
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager =  liveRoomDataManager;
        livePlayerPresenter = new PLVLivePlayerPresenter(liveRoomDataManager);
        livePlayerPresenter.registerView(livePlayerView);
        livePlayerPresenter.init();
    }

    @Override
    public void startPlay() {
        if (livePlayerPresenter != null) {
            livePlayerPresenter.startPlay(isLowLatency);
        }
    }

    @Override
    public void pause() {
        if (livePlayerPresenter != null) {
            livePlayerPresenter.pause();
        }
    }

    @Override
    public void resume() {
        if (livePlayerPresenter != null) {
            livePlayerPresenter.resume();
        }
    }


    @Override
    public boolean isInPlaybackState() {
        return livePlayerPresenter != null && livePlayerPresenter.isInPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        return livePlayerPresenter != null && livePlayerPresenter.isPlaying();
    }

    @Override
    public void setPlayerVolume(int volume) {
        if (livePlayerPresenter != null) {
            livePlayerPresenter.setPlayerVolume(volume);
        }
    }

    @Override
    public LiveData<PLVPlayerState> getPlayerState() {
        // Has no null guard, so it needs a presenter, which exists only after login success or
        // init.
        return livePlayerPresenter.getData().getPlayerState();
    }

    @Override
    public void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> onDataChangedListener) {
        // Observes with the view's context as the lifecycle owner; a context that is not a
        // LifecycleOwner throws ClassCastException, and the observer stops when that owner is
        // destroyed.
        livePlayerPresenter.getData().getPlayerState().observe((LifecycleOwner) getContext(), onDataChangedListener);
    }

    @Override
    public void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> onDataChangedListener) {

    }

    @Override
    public void destroy() {
        //停止播放器的播放，清除播放器监听器及占用的资源
        if (videoView != null) {
            // Playback on the video view stops before the presenter and the managers that feed it
            // are released.
            videoView.stopPlay();
            videoView.destroy();
        }
        if (livePlayerPresenter != null) {
            livePlayerPresenter.destroy();
        }
        if (liveRoomDataManager != null) {
            liveRoomDataManager.destroy();
        }
        if (loginManager != null) {
            loginManager.destroy();
        }
        if (channelId != null) {
            // After this, a new initLive call would need setChannelId to be called again.
            channelId = null;
        }
    }

    @Override
    public LiveData<PLVPlayInfoVO> getLivePlayInfoVO() {
        // This view plays only live streams, so this and the playback members below return null or
        // zero, or do nothing.
        return null;
    }

    @Override
    public LiveData<PLVPlayInfoVO> getPlaybackPlayInfoVO() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void changePlaybackVidAndPlay(String vid) {

    }

    @Override
    public void changePlaybackVid(String vid) {

    }

    @Override
    public float getSpeed() {
        return 0;
    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void seekTo(int msec, int playsourceId) {

    }

    @Override
    public int getMediaPlayMode() {
        // This and the bitrate and line methods below call the presenter without a null check, so
        // they need playback to be set up first.
        return livePlayerPresenter.getMediaPlayMode();
    }

    @Override
    public IIjkVideoView getIIjkVideoView() {
        // Returns null when no video view was found in the layout.
        return videoView != null ? videoView.getIjkVideoView() : null;
    }

    @Override
    public void changeMediaPlayMode(int mode) {
        livePlayerPresenter.changeMediaPlayMode(mode);
    }

    @Override
    public int getBitratePos() {
        return livePlayerPresenter.getBitratePos();
    }

    @Override
    public void changeBitRate(int pos) {
        livePlayerPresenter.changeBitRate(pos);
    }

    @Override
    public List<PolyvDefinitionVO> getBitrateVO() {
        return livePlayerPresenter.getBitrateVO();
    }

    @Override
    public int getLinesCount() {
        return livePlayerPresenter.getLinesCount();
    }

    @Override
    public void changeLines(int lines) {
        livePlayerPresenter.changeLines(lines);
    }

    @Override
    public int getLinesPos() {
        return livePlayerPresenter.getLinesPos();
    }

    @Override
    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {

    }

    @Override
    public void updateWhenJoinRTC(int mode) {
        // The mode argument is not used. If the room supports RTC, the pulled stream is stopped;
        // otherwise it is kept but muted to volume 0. Gestures are disabled while the viewer is
        // joined.
        isJoinRTC = true;
        if (liveRoomDataManager.isSupportRTC()) {
            livePlayerPresenter.stop();
        } else {
            livePlayerPresenter.setPlayerVolume(0);
        }
        livePlayerPresenter.setNeedGestureDetector(!isJoinRTC);
    }

    @Override
    public void updateWhenLeaveRTC() {
        // This undoes the join: the stream is restarted only in the RTC case, where it was
        // stopped, and the volume is restored to 100 in both cases.
        isJoinRTC = false;
        if (liveRoomDataManager.isSupportRTC()) {
            startPlay();
        }
        livePlayerPresenter.setNeedGestureDetector(!isJoinRTC);
        livePlayerPresenter.setPlayerVolume(100);
    }

    @Override
    public void updateWhenJoinLinkMic() {
        isJoinLinkMic = true;
        // The link-mic flag is passed straight to the video view.
        videoView.setIsLinkMic(true);
    }

    @Override
    public void updateWhenLeaveLinkMic() {
        isJoinLinkMic = false;
        videoView.setIsLinkMic(false);
    }

    @Override
    public void switchLowLatencyMode(boolean enable) {

    }

    @Override
    public boolean isCurrentLowLatencyMode() {
        return isLowLatency;
    }

    @Override
    public void notifyRTCPrepared() {
        // Tells the video view that the RTC side is ready.
        videoView.rtcPrepared();
    }

    @Override
    public void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> onDataChangedListener) {
        // Each update carries a pair of booleans from the presenter's data; the same
        // LifecycleOwner requirement applies as for the player state listener.
        livePlayerPresenter.getData().getLinkMicState().observe((LifecycleOwner) getContext(), onDataChangedListener);
    }

    @Override
    public int getPlayerVolume() {
        // The volume is read from the video view itself, not from the presenter.
        return videoView.getPlayerVolume();
    }

    @Override
    public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener onRTCPlayEventListener) {
        videoView.setOnRTCPlayEventListener(onRTCPlayEventListener);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="视图相关">
    /**
     * 直播播放的视图
     */
    private IPLVLivePlayerContract.ILivePlayerView livePlayerView = new PLVAbsLivePlayerView() {
        @Override
        public void setPresenter(IPLVLivePlayerContract.ILivePlayerPresenter presenter) {
            super.setPresenter(presenter);
            // Keeps the outer field pointing at whatever presenter is assigned to this view.
            livePlayerPresenter = presenter;
        }

        @Override
        public PolyvLiveVideoView getLiveVideoView() {
            // Hands the presenter the video view inflated in initView.
            return videoView;
        }

        @Override
        public IPLVWatermarkView getWatermarkView() {
            // No watermark view is supplied.
            return null;
        }

        @Override
        public void onPrepared(int width) {
            // Once the player is prepared, every later state change is forwarded to
            // onLiveStateListener. The listener is read at the time of each change, so one set
            // after preparation still receives updates.
            super.onPrepared(width);
            addOnPlayerStateListener(new IPLVOnDataChangedListener<PLVPlayerState>() {
                @Override
                public void onChanged(PLVPlayerState playerState) {
                    if (onLiveStateListener != null) {
                        onLiveStateListener.onStateChanged(playerState);
                    }
                }
            });
        }

        @Override
        public void onPreparing(int width) {

        }

        @Override
        public void onSubVideoViewDoubleClick(boolean isDoubleClick) {

        }
    };
    // </editor-fold>
}
