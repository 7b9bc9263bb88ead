/*
 * Binds one special-live entry to an embedded Polyv player inside a list row. bindView reads the
 * entry's channel status and does one of three things: it streams the live channel by id, plays
 * the playback video URL, or shows the empty state. The host drives playback through
 * setUserVisible, and the on-screen buttons through onClick. updatePlayer keeps the overlay of
 * buttons and cover in step with playing or paused. The login watcher and the state listener
 * update that overlay when the player reports back. mListDTO, mIsUserPause and mVisit carry state
 * between these paths, so bindView must run before any enter-room tap, and onDestroy releases the
 * player.
 */
package net.vellarex.club.sdep.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecloudclass.widget.PLVLCCloudClassVideoView2;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.manager.ISManager;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.polyvlivebase.listener.IWatcherParams;
import net.kd.polyvlivebase.listener.OnLoginWatcher;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPGuestDialog;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;

/**
 * 专题直播播放项
 */
public class SDEPSpecialLivePlayerItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPSpecialLiveInfo, CommonHolder>, View.OnClickListener, OnAdapterListener, OnDestroyListener {
    /**
     * The holder is cached in this field, and every later view lookup goes through getHolder()
     * with it.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * This is the last bound item. The enter-room tap reads its channel info, channel id and
     * activity id.
     */
    private SDEPSpecialLiveInfo mListDTO;
    /**
     * 是否手动暂停
     */
    private boolean mIsUserPause = false;
    /**
     * Holds the last value passed to setUserVisible and is read when the player reports PREPARED.
     * It starts false, so a player that becomes prepared before the host reports visibility is
     * paused.
     */
    private boolean mVisit = false;

    public SDEPSpecialLivePlayerItemView(Context context) {
        this(context, null);
    }

    public SDEPSpecialLivePlayerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers, including both listener fields at the end of the class, run right after
     * super() returns. They are therefore set before init() reaches initEvent and registers them.
     */
    public SDEPSpecialLivePlayerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_player_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The guest list gets the holder's CommonAdapter, and each of its rows is an
        // SDEPLiveSpecialGuestView.
        getHolder().$(R.id.rv_guest).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(SDEPLiveSpecialGuestView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_voice).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.iv_pause).listener(this);
        getHolder().$(R.id.iv_start).listener(this);
        getHolder().$(R.id.tv_enter_live_room).listener(this);
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setOnLoginWatcher(onLoginWatcher);
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setPlayerOnDataChangedListener(playerOnDataChangedListener);

        // Taps on SDEPGuestInfo rows of this adapter are handled in onClickItemView below.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_voice == id) {
            // The toggle reads the player's own mute state rather than a field, so the icon
            // follows whatever the player actually reports.
            setPlayMute(!isPlayMute());
        } else if (R.id.iv_pause == id || R.id.iv_close == id) {
            // Pause and close both mark a user pause, so a later setUserVisible(true) leaves
            // playback stopped.
            mIsUserPause = true;
            pausePlay();
        } else if (R.id.iv_start == id) {
            // Playback starts only when the ISManager check passes for this button id with 2000
            // ms. Clearing the user pause lets later visibility changes resume playback again.
            if (ISManager.INSTANCE.isOut(getContext(), R.id.iv_start, 2000L)) {
                mIsUserPause = false;
                startPlay();
            }
        } else if (R.id.tv_enter_live_room == id) {
            if (!UserInfoManager.isLogin()) {
                pausePlay();
            }
            // Navigation needs channel info; with none, the tap does nothing more. The address is
            // liveVideoUrl plus the query string, so channel id 42 yields liveVideoUrl +
            // "?channelId=42&token=" + the user's open id.
            SDEPLiveListInfo.MlChannelQueryListVODTO liveInfo = mListDTO.getMlChannelQueryListVO();
            if (liveInfo != null) {
                pausePlay();
                //设置加载的url并跳转到直播页面
                ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(), AppGradles.liveVideoUrl + "?channelId=" + mListDTO.getChannelId() + "&token=" + UserInfoManager.getKdOpenId(), "", liveInfo.getName(), mListDTO.getActivityId());
                SDEPLogUtils.sendT139ClickLog(mListDTO.getChannelId());
            }
        }
    }

    @Override
    public void onDestroy() {
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).destroy();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SDEPSpecialLiveInfo info) {
        // Stored for onClick, which reads it on the enter-room tap.
        mListDTO = info;
        // An item without channel info binds as a channel without a name or status: the empty
        // state.
        SDEPLiveListInfo.MlChannelQueryListVODTO liveInfo = info.getMlChannelQueryListVO();
        getHolder().$(R.id.tv_title).text(liveInfo == null ? "" : liveInfo.getName());
        String liveStatus = liveInfo == null ? "" : liveInfo.getLiveStatus();
        // The special style picks the text color of the enter-room label.
        SDEPSpecialStyleInfo underLiveInfo = SDEPSpecialUIUtils.getStyleInfo(info.getSpecialStyle());
        getHolder().$(R.id.tv_enter_live_room).textColorRes(underLiveInfo.getLiveEnterTextColor());

        // An empty status goes straight to the empty state. "live" streams by channel id.
        // "playback" needs a playback object and plays its URL. Any other status, or "playback"
        // without that object, also falls back to setLiveEmpty.
        if (!TextUtils.isNull(liveStatus)) {
            SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO playbackVideoVO = liveInfo.getPlaybackVideoVO();
            if ("live".equals(liveStatus)) {
                String splashImg = liveInfo.getSplashImg();
                getHolder().$(R.id.iv_cover).image(splashImg).visible(true);
                getHolder().$(R.id.tv_enter_live_room).visible(true);
                // A recycled item may have been bound empty before: the player comes back in
                // place of the empty image and purple background.
                getHolder().$(R.id.cl).bgRes(0);
                getHolder().$(R.id.iv_empty).visible(false);
                getHolder().$(R.id.pivv).visible(true);
                // The context is cast to AppCompatActivity, so this row must live inside one, or
                // the cast throws.
                getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setWatcherType(0).setDataSource((AppCompatActivity) getContext(), info.getChannelId(), "");
            } else if ("playback".equals(liveStatus) && playbackVideoVO != null) {
                String splashImg = liveInfo.getSplashImg();
                getHolder().$(R.id.iv_cover).image(splashImg).visible(true);
                getHolder().$(R.id.tv_enter_live_room).visible(true);
                getHolder().$(R.id.cl).bgRes(0);
                getHolder().$(R.id.iv_empty).visible(false);
                getHolder().$(R.id.pivv).visible(true);
                getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setDataSource((AppCompatActivity) getContext(), playbackVideoVO.getUrl());
            } else {
                setLiveEmpty();
            }
        } else {
            setLiveEmpty();
        }
        // Whichever branch ran, the guest header and guest list end up hidden.
        getHolder().$(R.id.tv_guest).visible(false);
        getHolder().$(R.id.rv_guest).visible(false);
    }

    /**
     * Hides every player control and the player view itself, then shows the empty-live image on a
     * purple background. The live and playback branches of bindView show the player again.
     */
    private void setLiveEmpty() {
        getHolder().$(R.id.iv_cover).visible(false);
        getHolder().$(R.id.iv_close).visible(false);
        getHolder().$(R.id.iv_voice).visible(false);
        getHolder().$(R.id.iv_start).visible(false);
        getHolder().$(R.id.iv_pause).visible(false);
        getHolder().$(R.id.tv_enter_live_room).visible(false);
        getHolder().$(R.id.tv_guest).visible(false);
        getHolder().$(R.id.rv_guest).visible(false);
        getHolder().$(R.id.cl).bgColor(ResUtils.getColor(R.color.purple_E7E0FF));
        getHolder().$(R.id.iv_empty).image(R.drawable.common_ic_live_empty).visible(true);
        getHolder().$(R.id.pivv).visible(false);
    }

    @Override
    public void onClickItemView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        // Only taps on guest rows act. The dialog gets the adapter's whole guest list plus the
        // tapped position, and the tapped guest's number is logged.
        if (model instanceof SDEPGuestInfo) {
            List<SDEPGuestInfo> items = (List<SDEPGuestInfo>) getHolder().$(CommonAdapter.class).getItems();
            SDEPGuestDialog dialog = new SDEPGuestDialog(getContext());
            dialog.setList(position, items, null);
            dialog.show();
            SDEPLogUtils.sendT140ClickLog(((SDEPGuestInfo) model).getGuestNumber());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * Visible and not user-paused starts playback. Visible after a user pause only records
     * visibility. Hidden pauses playback but leaves mIsUserPause alone, so returning to view
     * resumes only if the user had not paused.
     */
    public void setUserVisible(boolean visible) {
        mVisit = visible;
        if (visible && !mIsUserPause) {
            startPlay();
        } else if (!visible) {
            pausePlay();
        }
    }

    /**
     * The player is paused only if it is playing. The overlay is always reset to its paused form,
     * so repeated calls are harmless.
     */
    public void pausePlay() {
        if (getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlaying()) {
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).pause();
        }
        updatePlayer(false);
    }

    public void setPlayMute(boolean mute) {
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setPlayerMute(mute);
        // With mute true the button shows the voice-closed drawable; otherwise it shows the
        // voice-open drawable.
        getHolder().$(R.id.iv_voice).bgRes(mute, R.drawable.common_ic_player_voice_close, R.drawable.common_ic_player_voice_open);
    }

    public void startPlay() {
        // Nothing happens while already playing. The tag and overlay change only when start() is
        // actually issued.
        if (!getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlaying()) {
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).start();
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setTag("1");
            updatePlayer(true);
        }
    }

    /**
     * Start button and cover show exactly when not playing. Voice, pause and close show exactly
     * when playing.
     */
    private void updatePlayer(boolean isPlay) {
        getHolder().$(R.id.iv_start).visible(!isPlay);
        getHolder().$(R.id.iv_cover).visible(!isPlay);
        getHolder().$(R.id.iv_voice).visible(isPlay);
        getHolder().$(R.id.iv_pause).visible(isPlay);
        getHolder().$(R.id.iv_close).visible(isPlay);
    }

    private boolean isPlayMute() {
        return getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlayerMute();
    }

    private final OnLoginWatcher onLoginWatcher = new OnLoginWatcher() {
        /**
         * 观看端登录回调，登录失败时恢复为未播放状态
         */
        @Override
        public void launchWatcher(Activity activity, IWatcherParams iWatcherParams, Object plvLCMediaPlayerListenerView2, PLVLaunchResult plvLaunchResult) {
            if (!plvLaunchResult.isSuccess()) {
                updatePlayer(false);
            }
        }
    };
    /**
     * 播放器状态的数据改变监听器
     */
    private final IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener = enumPlayerState -> {
        // LIVE_STOP restores the paused overlay. PREPARED pauses a row that is not visible,
        // without touching the overlay, or else shows the playing controls. Other states are
        // ignored.
        if (enumPlayerState == PLVPlayerState.LIVE_STOP) {
            updatePlayer(false);
        } else if (enumPlayerState == PLVPlayerState.PREPARED) {
            if (!mVisit) {
                getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).pause();
            } else {
                updatePlayer(true);
            }
        }
    };
}
