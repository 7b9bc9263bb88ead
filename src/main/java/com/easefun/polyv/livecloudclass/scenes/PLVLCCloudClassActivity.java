/*
 * Opens a full-screen player for one channel, either live or playback. The static launch methods
 * validate the required arguments, pack them into intent extras and start the activity. onCreate
 * reads those extras into the channel config filler, builds a room data manager from the generated
 * config, fires its three requests, and picks a live or playback player by the config's live flag.
 * The activity lifecycle then drives the player: resume, pause and destroy are forwarded to it.
 */
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.di.PLVCommonModule;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.linkmic.manager.PolyvLinkMicConfig;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

import java.io.Serializable;

import net.kd.polyvlive.player.IPLVSimplePlayer;
import net.kd.polyvlive.player.PLVSimpleLiveVideoView;
import net.kd.polyvlive.player.PLVSimplePlaybackVideoView;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

/**
 * 云课堂观看页：直播或回放
 */
public class PLVLCCloudClassActivity extends PLVBaseActivity {
    /**
     * Intent extra keys shared by the launch methods, which write them, and initParams, which
     * reads them back.
     */
    private static final String EXTRA_CHANNEL_ID = "channelId";//频道号
    private static final String EXTRA_CHANNEL_TYPE = "channel_type";//频道类型
    private static final String EXTRA_VIEWER_ID = "viewerId";//用户id
    private static final String EXTRA_VIEWER_NAME = "viewerName";//用户昵称
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";//用户头像
    private static final String EXTRA_VID = "vid";//视频id
    private static final String EXTRA_TEMP_STORE_FILE_ID = "temp_store_file_id";//暂存视频id
    private static final String EXTRA_VIDEO_LIST_TYPE = "video_list_type";//回放视频列表类型
    private static final String EXTRA_IS_LIVE = "is_live";//是否是直播
    private static final String EXTRA_LIVE_DETAIL = "live_detail";//直播间详情
    private static final String EXTRA_TAKE_DATA = "take_data";//携带的数据

    /**
     * Both are created in onCreate; the player stays null until then, which is why the lifecycle
     * callbacks check it.
     */
    private IPLVLiveRoomDataManager liveRoomDataManager;
    private IPLVSimplePlayer player;

    /**
     * 打开云课堂直播页
     */
    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar,
                                             CLLiveDetailInfo liveDetailInfo, Serializable takeData) {
        // On a failed check the error result is returned and no activity is started; on success
        // the caller gets the same success result back.
        PLVLaunchResult result = checkParams(activity, channelId, viewerId, viewerName);
        if (!result.isSuccess()) {
            return result;
        }
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        // putExtra accepts the detail object and takeData only as Serializable or Parcelable
        // values, which their types must satisfy.
        intent.putExtra(EXTRA_LIVE_DETAIL, liveDetailInfo);
        intent.putExtra(EXTRA_TAKE_DATA, takeData);
        // The live flag tells initParams which branch to take; launchPlayback writes false instead
        // and also sends the vid, temp store id and list type.
        intent.putExtra(EXTRA_IS_LIVE, true);
        activity.startActivity(intent);
        return result;
    }

    /**
     * 打开云课堂回放页
     */
    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String vid, String tempStoreFileId,
                                                 String viewerId, String viewerName, String viewerAvatar,
                                                 CLLiveDetailInfo liveDetailInfo, PLVPlaybackListType videoListType,
                                                 Serializable takeData) {
        PLVLaunchResult result = checkParams(activity, channelId, viewerId, viewerName);
        if (!result.isSuccess()) {
            return result;
        }
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VID, vid);
        intent.putExtra(EXTRA_TEMP_STORE_FILE_ID, tempStoreFileId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_LIVE_DETAIL, liveDetailInfo);
        intent.putExtra(EXTRA_VIDEO_LIST_TYPE, videoListType);
        intent.putExtra(EXTRA_TAKE_DATA, takeData);
        intent.putExtra(EXTRA_IS_LIVE, false);
        activity.startActivity(intent);
        return result;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so a call with both a null
     * activity and an empty channelId reports only the activity error. channelType and
     * viewerAvatar are not checked.
     */
    private static PLVLaunchResult checkParams(Activity activity, String channelId, String viewerId, String viewerName) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂观看页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂观看页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂观看页失败！");
        }
        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动云课堂观看页失败！");
        }
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dependency store is switched to this activity and the common module is added before
        // any room or player object is built.
        PLVDependManager.getInstance().switchStore(this)
                .addModule(PLVCommonModule.instance);
        // initParams must come first: it loads this intent's values into the filler, from which
        // generateNewChannelConfig then produces the room's config.
        initParams();
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        liveRoomDataManager.requestPageViewer();
        liveRoomDataManager.requestChannelDetail();
        liveRoomDataManager.requestChannelSwitch();

        FrameLayout contentView = new FrameLayout(this);
        setContentView(contentView);
        // The player type follows the config's live flag, which came from the intent. The cast to
        // View when adding requires each player implementation to also be a View, and init must
        // receive the data manager before startPlay.
        if (liveRoomDataManager.getConfig().isLive()) {
            player = new PLVSimpleLiveVideoView(this);
        } else {
            player = new PLVSimplePlaybackVideoView(this);
        }
        contentView.addView((View) player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player.init(liveRoomDataManager);
        player.startPlay();
    }

    private void initParams() {
        Intent intent = getIntent();
        // A missing live flag defaults to true, so an intent without it opens the live player.
        boolean isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, true);
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        PLVLiveChannelConfigFiller.setIsLive(isLive);
        PLVLiveChannelConfigFiller.setChannelType((PLVLiveChannelType) intent.getSerializableExtra(EXTRA_CHANNEL_TYPE));
        // The viewer type is chosen by the link-mic config's channel type: "slice" for a PPT
        // channel, otherwise "student".
        PLVLiveChannelConfigFiller.setupUser(intent.getStringExtra(EXTRA_VIEWER_ID),
                intent.getStringExtra(EXTRA_VIEWER_NAME),
                intent.getStringExtra(EXTRA_VIEWER_AVATAR),
                PolyvLinkMicConfig.getInstance().getLiveChannelType() == PolyvLiveChannelType.PPT ? "slice" : "student");
        PLVLiveChannelConfigFiller.setupChannelId(channelId);
        // The floating player manager gets a tag for this stream. For channel "123", live gives
        // "123_live"; playback with vid "v1" gives "123_v1", and playback with no vid gives
        // "123_playback".
        if (isLive) {
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_live");
        } else {
            String vid = intent.getStringExtra(EXTRA_VID);
            PLVPlaybackListType videoListType = (PLVPlaybackListType) intent.getSerializableExtra(EXTRA_VIDEO_LIST_TYPE);
            PLVLiveChannelConfigFiller.setupVid(vid);
            // A missing list type falls back to PLAYBACK, so the filler never receives null here.
            PLVLiveChannelConfigFiller.setupVideoListType(videoListType != null ? videoListType : PLVPlaybackListType.PLAYBACK);
            PLVFloatingPlayerManager.getInstance().setTag(channelId + "_" + (vid == null ? "playback" : vid));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed after the superclass teardown; a null player means onCreate
        // never reached player creation.
        super.onDestroy();
        if (player != null) {
            player.destroy();
        }
    }
}
