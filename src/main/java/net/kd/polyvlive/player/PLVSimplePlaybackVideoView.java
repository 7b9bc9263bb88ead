/*
 * Wraps a Polyv playback video view in a FrameLayout and drives it through a playback presenter
 * that is created after setup. There are two setup paths. initPlayback logs in with appParams and
 * channelId, fills the shared channel config, builds a live room data manager and presenter, then
 * starts playing. init builds the presenter from a room data manager the caller already has. The
 * anonymous player view points the outer presenter field at its presenter and forwards prepared,
 * play-info and seek-complete events to the OnPlaybackListener. Player calls delegate to the
 * presenter, but only some guard against it being null.
 */
package net.kd.polyvlive.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.modules.player.playback.contract.IPLVPlaybackPlayerContract;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.PLVPlaybackPlayerPresenter;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.modules.player.playback.view.PLVAbsPlaybackPlayerView;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.linkmic.manager.PolyvLinkMicConfig;
import com.easefun.polyv.livescenes.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.mediasdk.example.widget.media.IIjkVideoView;
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.List;

import net.kd.polyvlive.R;
import net.kd.polyvlive.bean.AppParams;
import net.kd.polyvlive.player.listener.OnPlaybackListener;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IAppParams;
import net.kd.polyvlivebase.listener.IViewer;

//回放播放器
public class PLVSimplePlaybackVideoView extends FrameLayout implements IPLVSimplePlayer, View.OnClickListener {
    private static final String TAG = "PLVSimplePlaybackVideoView";
    private PolyvPlaybackVideoView videoView;//回放播放器
    private IPLVPlaybackPlayerContract.IPlaybackPlayerView playbackPlayerView;//回放播放视图
    private IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter playbackPlayerPresenter;//回放播放逻辑
    private IPLVSceneLoginManager loginManager;//登陆管理
    private IPLVLiveRoomDataManager liveRoomDataManager;//直播数据管理
    private IPLVVideoViewListenerEvent.OnVideoPauseListener onVideoPauseListener;//暂停监听
    private IPLVVideoViewListenerEvent.OnErrorListener onErrorListener;
    private IPLVVideoViewListenerEvent.OnVideoPlayListener onVideoPlayListener;
    protected AppCompatActivity activity;
    private OnPlaybackListener onPlaybackListener;//回放监听
    /**
     * Only passed to the channel config when non-empty, and only during initPlayback's login
     * success, so setVid must come before initPlayback.
     */
    private String vid;
    /**
     * Read by initPlayback for the login and config calls; destroy clears it, so a reused view
     * needs setChannelId again.
     */
    private String channelId;
    /**
     * Starts as a copy of the watcher's app parameters from the constructor; setAppParams replaces
     * it and must be called before initPlayback to take effect.
     */
    private AppParams appParams;

    public PLVSimplePlaybackVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PLVSimplePlaybackVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVSimplePlaybackVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Acts as the view side of the presenter contract: it supplies the video widget to the
        // presenter and relays its callbacks back into this class.
        playbackPlayerView = new PLVAbsPlaybackPlayerView() {
            private Object observedPresenter;//已添加监听的逻辑

            @Override
            public void setPresenter(IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter presenter) {
                super.setPresenter(presenter);
                // Keeps the outer field in step with whichever presenter hands itself to this
                // view, so the delegating methods below reach the same presenter.
                playbackPlayerPresenter = presenter;
            }

            @Override
            public void onPreparing() {

            }

            public void onBufferStart() {
                super.onBufferStart();
                PLVCommonLog.i(TAG, "开始缓冲");
            }
            @Override
            public void onBufferEnd() {
                super.onBufferEnd();
                PLVCommonLog.i(TAG, "缓冲结束");
            }
            @Override
            public PolyvPlaybackVideoView getPlaybackVideoView() {
                return videoView;
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                if (onPlaybackListener != null)
                    onPlaybackListener.OnPrepared();

                // getPlaybackPlayInfoVO returns null while no presenter exists, so the play-info
                // observer is only attached once one does, and only once per presenter.
                boolean newPresenter = observedPresenter != playbackPlayerPresenter;
                // The presenter is recorded before the checks, so a repeat onPrepared for the same
                // presenter, such as after a vid change, attaches no second pair of observers.
                observedPresenter = playbackPlayerPresenter;
                // getPlaybackPlayInfoVO and getLivePlayInfoVO return the same presenter LiveData;
                // the first is used here because it yields null instead of throwing when there is
                // no presenter.
                if (newPresenter && getPlaybackPlayInfoVO() != null) {
                    // Like the other observers here, this one is tied to the lifecycle of the
                    // view's context, so a view set up through init() without setActivity works too.
                    getLivePlayInfoVO().observe((LifecycleOwner) getContext(), new Observer<PLVPlayInfoVO>() {
                        @Override
                        public void onChanged(PLVPlayInfoVO vo) {
                            if (onPlaybackListener != null)
                                onPlaybackListener.OnPlayInfoUpdate(vo);
                        }
                    });
                }

                // The seek observer follows the same once-per-presenter rule, so each seek reaches
                // the listener once and not once per prepare.
                if (newPresenter && playbackPlayerPresenter != null) {
                    addOnSeekCompleteListener(new IPLVOnDataChangedListener<Integer>() {
                        @Override
                        public void onChanged(@Nullable Integer value) {
                            // The listener takes a primitive int, so a null position is dropped
                            // rather than unboxed.
                            if (value == null) return;
                            if (onPlaybackListener != null)
                                onPlaybackListener.OnSeekCompleteListener(value);
                        }
                    });
                }
            }

            @Override
            public IPLVWatermarkView getWatermarkView() {
                return null;
            }

        };
        // Inflation runs before the app parameters are read, so the video widget exists before any
        // setter can be called on this view.
        initView();
        IAppParams appParams = LiveManager.INSTANCE.watcher().getAppParams();
        // Only user id, app id and secret are copied. Callers who need other values must pass them
        // in through setAppParams.
        this.appParams = new AppParams(appParams.getUserId(), appParams.getAppId(), appParams.getAppSecret());
    }

    private void initView() {
        // Attaching to this FrameLayout makes the layout's children its own, which is what lets
        // findViewById on the next line find the video widget.
        LayoutInflater.from(getContext()).inflate(R.layout.plv_simple_play_back_player_layout, this, true);
        videoView = findViewById(R.id.plvec_playback_video_view);
        // These fields are still null while the constructor runs, so these branches add nothing
        // there; the public setters attach the listeners to the widget directly.
        if (onVideoPauseListener != null) {
            videoView.setOnVideoPauseListener(onVideoPauseListener);
        }
        if (onVideoPlayListener != null) {
            videoView.setOnVideoPlayListener(onVideoPlayListener);
        }
        if (onErrorListener != null) {
            videoView.setOnErrorListener(onErrorListener);
        }
        loginManager = new PLVSceneLoginManager();
        observerDataToPlayback();
    }

    /**
     * Fills the static channel config that generateNewChannelConfig later snapshots. The viewer
     * role is "slice" when the link-mic config reports a PPT channel and "student" otherwise. The
     * floating player tag is the channel id plus "_live", so channel "123" becomes "123_live".
     */
    private void initPLVLiveChannelConfigFiller(String channelId, PLVLiveChannelType channelType, String userId, String userName, String userAvatar) {
        //设置直播标记
        PLVLiveChannelConfigFiller.setIsLive(true);
        //传入vid
        if (!TextUtils.isEmpty(vid))
            PLVLiveChannelConfigFiller.setupVid(vid);

        //传入频道类型
        PLVLiveChannelConfigFiller.setChannelType(channelType);
        //传入用户信息
        PLVLiveChannelConfigFiller.setupUser(userId, userName, userAvatar, PolyvLinkMicConfig.getInstance().getLiveChannelType() == PolyvLiveChannelType.PPT ? "slice" : "student");
        //传入频道号
        PLVLiveChannelConfigFiller.setupChannelId(channelId);

        //设置悬浮窗的tag
        PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live");
    }

    private void initLiveRoomManager() {
        // generateNewChannelConfig reads the static filler, so this must run after
        // initPLVLiveChannelConfigFiller or the manager gets stale channel and user data.
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        //请求在线人数
        liveRoomDataManager.requestPageViewer();
        //请求直播间信息
        liveRoomDataManager.requestChannelDetail();
        //请求频道状态
        liveRoomDataManager.requestChannelSwitch();

        // Registering the view before init lets the presenter reach the video widget through
        // getPlaybackVideoView as soon as it starts working.
        playbackPlayerPresenter = new PLVPlaybackPlayerPresenter(liveRoomDataManager);
        playbackPlayerPresenter.registerView(playbackPlayerView);
        playbackPlayerPresenter.init();
    }

    /**
     * Returns this so the setters can be chained ahead of initPlayback.
     */
    public PLVSimplePlaybackVideoView setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void setOnPlaybackListener(OnPlaybackListener onPlaybackListener) {
        this.onPlaybackListener = onPlaybackListener;
    }

    public void setOnVideoPauseListener(IPLVVideoViewListenerEvent.OnVideoPauseListener onVideoPauseListener) {
        this.onVideoPauseListener = onVideoPauseListener;
        // videoView is created in the constructor, so these setters can be called at any time;
        // each also keeps the listener in its field.
        videoView.setOnVideoPauseListener(onVideoPauseListener);
    }

    public void setOnErrorListener(IPLVVideoViewListenerEvent.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        videoView.setOnErrorListener(onErrorListener);
    }

    public void setOnVideoPlayListener(IPLVVideoViewListenerEvent.OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
        videoView.setOnVideoPlayListener(onVideoPlayListener);
    }

    /**
     * Returns at once; the presenter only exists after the login callback succeeds, so playback
     * begins asynchronously. Until then the null-guarded calls do nothing and the unguarded
     * getters throw.
     */
    public PLVSimplePlaybackVideoView initPlayback() {
        Log.d(TAG, "initLive channelId:" + channelId);
        Log.d(TAG, "initLive appParams.appId:" + appParams.appId);
        Log.d(TAG, "initLive appParams.userId:" + appParams.userId);
        // The channel id goes into the shared config before login as well as inside
        // initPLVLiveChannelConfigFiller on success.
        PLVLiveChannelConfigFiller.setupChannelId(channelId);
        loginManager.loginLiveNew(appParams.appId, appParams.appSecret, appParams.userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult plvLiveLoginResult) {
                Log.d(TAG, "initLive onLoginSuccess");
                // The order on success matters: account and channel config first, then the room
                // manager and presenter built from that config, then startPlay, which needs the
                // presenter.
                PLVLiveChannelConfigFiller.setupAccount(appParams.userId, appParams.appId, appParams.appSecret);
                PLVLiveChannelType channelTypeNew = plvLiveLoginResult.getChannelTypeNew();
                // The viewer is the one the app handed to the watcher (or its per-device default).
                IViewer viewer = LiveManager.INSTANCE.watcher().getViewer();
                initPLVLiveChannelConfigFiller(channelId, channelTypeNew, viewer.getId(), viewer.getName(), viewer.getAvatar());
                initLiveRoomManager();
                startPlay();
            }

            @Override
            public void onLoginFailed(String s, Throwable throwable) {
                // A failed login is only logged, so no presenter is built and the view stays idle
                // with nothing told to the listener.
                Log.d(TAG, "initLive onLoginFailed: " + s);
            }
        });
        return this;
    }

    public PLVSimplePlaybackVideoView setActivity(AppCompatActivity activity) {
        this.activity = activity;
        injectDependency();
        return this;
    }

    /**
     * 进行依赖注入
     */
    private void injectDependency() {
        // Switches the dependency store to the one for this activity and adds the common module to
        // it.
        PLVDependManager.getInstance().switchStore((activity)).addModule(PLVCommonModule.instance);
    }

    public PLVSimplePlaybackVideoView setAppParams(AppParams appParams) {
        this.appParams = appParams;
        return this;
    }

    public PLVSimplePlaybackVideoView setVid(String vid) {
        this.vid = vid;
        return this;
    }

    @Override
    public void setOnViewActionListener(OnViewActionListener listener) {

    }

    @Override
    public void updateWhenJoinRTC(int linkMicId) {

    }

    @Override
    public void updateWhenLeaveRTC() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init(@NonNull IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
        playbackPlayerPresenter = new PLVPlaybackPlayerPresenter(liveRoomDataManager);
        playbackPlayerPresenter.registerView(playbackPlayerView);
        playbackPlayerPresenter.init();
    }

    @Override
    public void startPlay() {
        // Before setup these controls do nothing, and the two state queries below answer false.
        if (playbackPlayerPresenter != null)
            playbackPlayerPresenter.startPlay();
    }

    @Override
    public void pause() {
        if (playbackPlayerPresenter != null)
            playbackPlayerPresenter.pause();
    }

    @Override
    public void resume() {
        if (playbackPlayerPresenter != null)
            playbackPlayerPresenter.resume();
    }

    @Override
    public boolean isInPlaybackState() {
        return playbackPlayerPresenter != null && playbackPlayerPresenter.isInPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        return playbackPlayerPresenter != null && playbackPlayerPresenter.isPlaying();
    }

    @Override
    public void setPlayerVolume(int playerVolume) {
        if (playbackPlayerPresenter != null)
            playbackPlayerPresenter.setPlayerVolume(playerVolume);
    }

    @Override
    public LiveData<PLVPlayerState> getPlayerState() {
        // Unguarded: calling this before a presenter exists throws NullPointerException.
        return playbackPlayerPresenter.getData().getPlayerState();
    }

    @Override
    public void addOnPlayerStateListener(@NonNull IPLVOnDataChangedListener<PLVPlayerState> callback) {
        // The context must be a LifecycleOwner or the cast throws; the observer then lives as long
        // as that owner.
        playbackPlayerPresenter.getData().getPlayerState().observe((LifecycleOwner) getContext(), callback);
    }

    @Override
    public void destroy() {
        // Playback is stopped and the widget released first. Then the presenter, room data manager
        // and login manager are destroyed, each only if it was ever created.
        if (videoView != null) {
            videoView.stopPlay();
            videoView.destroy();
        }
        if (playbackPlayerPresenter != null)
            playbackPlayerPresenter.destroy();
        if (liveRoomDataManager != null) {
            liveRoomDataManager.destroy();
        }

        if (loginManager != null)
            loginManager.destroy();
        if (channelId != null) channelId = null;
    }


    @Override
    public IIjkVideoView getIIjkVideoView() {
        return videoView.getIjkVideoView();
    }

    @Override
    public LiveData<PLVPlayInfoVO> getLivePlayInfoVO() {
        // Same LiveData as getPlaybackPlayInfoVO, but this version throws when no presenter
        // exists.
        return playbackPlayerPresenter.getData().getPlayInfoVO();
    }

    @Override
    public int getDuration() {
        return playbackPlayerPresenter.getDuration();
    }

    @Override
    public int getVideoCurrentPosition() {
        return playbackPlayerPresenter.getVideoCurrentPosition();
    }

    @Override
    public void seekTo(int msec, int action) {
        // Both the target in milliseconds and the action code are passed to the presenter
        // unchanged.
        playbackPlayerPresenter.seekTo(msec, action);
    }

    @Override
    public void setSpeed(float speed) {
        playbackPlayerPresenter.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return playbackPlayerPresenter.getSpeed();
    }

    @Override
    public void addOnSeekCompleteListener(@NonNull IPLVOnDataChangedListener<Integer> callback) {
        // Like the state observer, this is bound to the context's lifecycle, so it stops on its
        // own when that owner is destroyed.
        playbackPlayerPresenter.getData().getSeekCompleteVO().observe((LifecycleOwner) getContext(), callback);
    }


    @Override
    public LiveData<PLVPlayInfoVO> getPlaybackPlayInfoVO() {
        // Returns null when no presenter exists. onPrepared relies on this to tell whether the
        // play-info observer can be attached yet.
        return playbackPlayerPresenter != null ? playbackPlayerPresenter.getData().getPlayInfoVO() : null;
    }

    @Override
    public void changePlaybackVid(String newVid) {
        // Only switches the vid; changePlaybackVidAndPlay below also starts playing it.
        playbackPlayerPresenter.setPlayerVid(newVid);
    }

    @Override
    public void changePlaybackVidAndPlay(String newVid) {
        playbackPlayerPresenter.setPlayerVidAndPlay(newVid);
    }

    @Override
    public String getSessionId() {
        return playbackPlayerPresenter.getSessionId();
    }

    @Override
    public String getFileId() {
        return playbackPlayerPresenter.getFileId();
    }

    @Override
    public void notifyRTCPrepared() {

    }

    @Override
    public void updateWhenJoinLinkMic() {

    }

    @Override
    public void updateWhenLeaveLinkMic() {

    }

    @Override
    public void switchLowLatencyMode(boolean isLowLatencyMode) {

    }

    @Override
    public boolean isCurrentLowLatencyMode() {
        return false;
    }

    @Override
    public int getPlayerVolume() {
        // Reads the volume from the video widget, not the presenter, so it works before setup too.
        return videoView.getPlayerVolume();
    }

    @Override
    public int getMediaPlayMode() {
        return 0;
    }

    @Override
    public void changeMediaPlayMode(int mediaPlayMode) {

    }

    @Override
    public void addOnLinkMicStateListener(@NonNull IPLVOnDataChangedListener<Pair<Boolean, Boolean>> callback) {

    }

    private void observerDataToPlayback() {

    }

    @Override
    public List<PolyvDefinitionVO> getBitrateVO() {
        return null;
    }

    @Override
    public int getBitratePos() {
        return 0;
    }

    @Override
    public void changeBitRate(int pos) {

    }

    @Override
    public int getLinesCount() {
        return 0;
    }

    @Override
    public int getLinesPos() {
        return 0;
    }

    @Override
    public void changeLines(int pos) {

    }

    @Override
    public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener onRTCPlayEventListener) {

    }
}
