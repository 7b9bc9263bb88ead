/*
 * Shows one live-channel row in a list. bindView fills the title, cover and guest strip from a
 * SDEPLiveListInfo.ListDTO. It points the embedded PLVLCCloudClassVideoView2 at the channel id
 * when the status is "live" or at a playback URL when it is "playback", and shows an empty
 * placeholder when there is no status or no playback video. Playback is driven from outside
 * through setUserVisible and from the row's own start, pause, close and mute buttons. The player's
 * state listener and login watcher feed back into updatePlayer, which swaps the overlay between
 * its playing and paused look.
 */
package net.vellarex.club.sdep.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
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
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPGuestDialog;
import net.vellarex.club.sdep.utils.SDEPLogUtils;

public class SDEPLivePlayerItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<SDEPLiveListInfo.ListDTO, CommonHolder>, View.OnClickListener, OnAdapterListener, OnDestroyListener {
    /**
     * Set by the field initializer, which Java runs after super(...) and before the constructor
     * body calls init, so every init step already sees it. getHolder is called here while mHolder
     * is still null; each later call hands the stored holder back in.
     */
    private final WidgetHolder mHolder = getHolder();
    private SDEPLiveListInfo.ListDTO mListDTO;
    /**
     * True once the user taps pause or close, and false again after an accepted tap on start.
     * While it is true, setUserVisible(true) does not restart playback.
     */
    private boolean mIsUserPause = false;
    /**
     * Last visibility passed to setUserVisible. The PREPARED callback reads it to pause a player
     * that finished preparing while the row is off screen.
     */
    private boolean mVisit = false;
    private String mKdOpenId;
    private boolean mIsDestroy = false;

    public SDEPLivePlayerItemView(Context context) {
        this(context, null);
    }

    public SDEPLivePlayerItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPLivePlayerItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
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
    public void initData() {
    }

    /**
     * Runs from every constructor. initEvent calls setOnItemListeners on the CommonAdapter looked
     * up the same way initLayout set it on rv_guest, so initLayout runs first.
     */
    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_guest)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(SDEPLiveSpecialGuestView.class);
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
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_voice == id) {
            boolean mute = isPlayMute();
            setPlayMute(!mute);
        } else if (R.id.iv_pause == id || R.id.iv_close == id) {
            // Pause and close act the same. Recording the user pause keeps later
            // setUserVisible(true) calls from resuming.
            mIsUserPause = true;
            pausePlay();
        } else if (R.id.iv_start == id) {
            // Start goes ahead only when ISManager.isOut returns true for this view id with the
            // 2000 ms argument. Otherwise the tap is dropped and mIsUserPause keeps its value.
            if (ISManager.INSTANCE.isOut(getContext(), R.id.iv_start, 2000L)) {
                mIsUserPause = false;
                startPlay();
            }
        } else if (R.id.tv_enter_live_room == id) {
            // A logged-out user is paused here, before the channel check, so the inline player
            // stops even when the row has no channel object and nothing is opened.
            if (!UserInfoManager.isLogin()) {
                pausePlay();
            }
            SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = mListDTO.getMlChannelQueryListVO();
            if (mlChannelQueryListVO != null) {
                pausePlay();
                // The room address is liveVideoUrl plus query parameters: for channel id 123 and
                // open id abc it ends in ?channelId=123&token=abc. The last argument is the
                // activity id, or an empty string when the DTO carries no activity. The current
                // activity is cast to BaseActivity, so it must be one.
                ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(), AppGradles.liveVideoUrl + "?channelId=" + mListDTO.getChannelId() + "&token=" + UserInfoManager.getKdOpenId(), "", mlChannelQueryListVO.getName()
                        , mListDTO.getActivityForOtherListVO() == null ? "" : mListDTO.getActivityForOtherListVO().getId());
                SDEPLogUtils.sendT139ClickLog(mListDTO.getChannelId());
            }

        }
    }

    /**
     * Only a failed launch result changes the view, switching the overlay to the paused look. A
     * successful result leaves the overlay to the state listener.
     */
    private final OnLoginWatcher onLoginWatcher = new OnLoginWatcher() {

        @Override
        public void launchWatcher(Activity activity, IWatcherParams params, Object data, PLVLaunchResult result) {
            if (!result.isSuccess()) {
                updatePlayer(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        mIsDestroy = true;
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).destroy();
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // In this callback the bound guest arrives in the parameter named any, so this type
        // check picks out guest rows.
        if (any instanceof SDEPGuestInfo) {
            // The dialog receives the whole guest list plus the tapped position, so it can open at
            // that guest. The log records the tapped guest's number.
            List list = getHolder().$(CommonAdapter.class).getItems();
            SDEPGuestDialog dialog = new SDEPGuestDialog(getContext());
            dialog.setList(position, list, null);
            dialog.show();
            SDEPLogUtils.sendT140ClickLog(((SDEPGuestInfo) any).getGuestNumber());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * The view can be recycled, so each branch sets the visibility of the cover, enter button,
     * empty image and player again, and resets the background. mListDTO is kept for onClick.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPLiveListInfo.ListDTO item) {
        mListDTO = item;
        SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = mListDTO.getMlChannelQueryListVO();
        // A missing channel object binds as a channel without a name or status: the empty state.
        getHolder().$(R.id.tv_title).text(mlChannelQueryListVO == null ? "" : mlChannelQueryListVO.getName());
        String liveStatus = mlChannelQueryListVO == null ? "" : mlChannelQueryListVO.getLiveStatus();
        getHolder().$(R.id.tv_enter_live_room).textColorRes(R.color.purple_872FF9);
        if (!TextUtils.isNull(liveStatus)) {
            //开启直播
            if ("live".equals(liveStatus)) {
                String cover = mlChannelQueryListVO.getSplashImg();
                getHolder().$(R.id.iv_cover).image(cover).visible(true);
                getHolder().$(R.id.tv_enter_live_room).visible(true);
                // A recycled row may have been bound empty before: the player comes back in place
                // of the empty image and tinted background.
                getHolder().$(R.id.cl).bgRes(0);
                getHolder().$(R.id.iv_empty).visible(false);
                getHolder().$(R.id.pivv).visible(true);
                // Live rows load by channel id with an empty third argument. The context must be
                // an AppCompatActivity or the cast throws.
                getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class)
                        .setWatcherType(0)
                        .setDataSource(((AppCompatActivity) getContext()), mListDTO.getChannelId(), "");
                setLiveGuestInfo(mListDTO);
            } else if ("playback".equals(liveStatus)) {
                SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO playbackVideoVO = mlChannelQueryListVO.getPlaybackVideoVO();
                // A playback record with no video binds as the empty state, as a record without a
                // status does.
                if (playbackVideoVO != null) {
                    String cover = mlChannelQueryListVO.getSplashImg();
                    getHolder().$(R.id.iv_cover).image(cover).visible(true);
                    getHolder().$(R.id.tv_enter_live_room).visible(true);
                    getHolder().$(R.id.cl).bgRes(0);
                    getHolder().$(R.id.iv_empty).visible(false);
                    getHolder().$(R.id.pivv).visible(true);

                    getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class)
                            .setDataSource(((AppCompatActivity) getContext()), playbackVideoVO.getUrl());
                    setLiveGuestInfo(mListDTO);
                } else {
                    setLiveEmpty();
                }
            }
        } else {
            setLiveEmpty();
        }
    }

    /**
     * Empty state hides every player control, the cover, the enter button and the guest strip. It
     * then tints the container light purple and shows the empty-live image.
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

    /**
     * Three cases. Visible and not user-paused starts playback; not visible pauses; visible after
     * a user pause does nothing, so a user's pause survives scrolling away and back.
     */
    public void setUserVisible(boolean visible) {
        mVisit = visible;
        if (mVisit && !mIsUserPause) {
            startPlay();
        } else if (!mVisit) {
            pausePlay();
        }
    }

    /**
     * updatePlayer(false) runs whether or not the player was playing, so pausePlay on an idle
     * player still shows the start button and cover.
     */
    public void pausePlay() {
        if (getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlaying()) {
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).pause();
        }
        updatePlayer(false);
    }

    public void setPlayMute(boolean mute) {
        getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setPlayerMute(mute);
        getHolder().$(R.id.iv_voice).bgRes(mute, R.drawable.common_ic_player_voice_close, R.drawable.common_ic_player_voice_open);
    }

    /**
     * Does nothing when the player already reports playing, so repeated visibility calls neither
     * restart it nor redraw the overlay.
     */
    public void startPlay() {
        if (!getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlaying()) {
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).start();
            getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).setTag("1");
            updatePlayer(true);
        }
    }

    /**
     * The two control sets are mutually exclusive: playing shows voice, pause and close, while not
     * playing shows start and the cover.
     */
    private void updatePlayer(boolean isPlaying) {
        getHolder().$(R.id.iv_start).visible(!isPlaying);
        getHolder().$(R.id.iv_cover).visible(!isPlaying);

        getHolder().$(R.id.iv_voice).visible(isPlaying);
        getHolder().$(R.id.iv_pause).visible(isPlaying);
        getHolder().$(R.id.iv_close).visible(isPlaying);
    }

    private final IPLVOnDataChangedListener<PLVPlayerState> playerOnDataChangedListener = new IPLVOnDataChangedListener<PLVPlayerState>() {
        @Override
        public void onChanged(@Nullable PLVPlayerState value) {
            // LIVE_STOP flips the overlay to paused. PREPARED either pauses at once when the row
            // is off screen or shows the playing controls when it is visible. Other states leave
            // the view alone.
            if (value == PLVPlayerState.LIVE_STOP) {
                updatePlayer(false);
            } else if (value == PLVPlayerState.PREPARED) {
                if (!mVisit) {
                    getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).pause();
                } else {
                    updatePlayer(true);
                }
            }
        }
    };

    private boolean isPlayMute() {
        return getHolder().f(R.id.pivv, PLVLCCloudClassVideoView2.class).isPlayerMute();
    }

    private void setLiveGuestInfo(SDEPLiveListInfo.ListDTO dto) {

        // A null or empty list hides the guest title and strip without touching the adapter, so
        // its old items stay but are not shown.
        List<SDEPGuestInfo> list = dto.getEcologicalGuestPoolListVOList();
        boolean visible = list != null && !list.isEmpty();
        if (visible) {
            getHolder().$(CommonAdapter.class).setItems(list);
        }

        getHolder().$(R.id.tv_guest).visible(visible);
        getHolder().$(R.id.rv_guest).visible(visible);
    }
}
