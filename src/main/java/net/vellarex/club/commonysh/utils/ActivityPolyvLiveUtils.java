/*
 * Routes a user from an activity to a Polyv live room or playback, given either a video URL or a
 * channel id. Both entry points first pass a repeat guard and LoginUtils.goLoginPage. Inside the
 * login callback they show a loading view, fetch the room detail through CLPresenter, and close
 * the loading view when the request ends. With a usable detail they fill the shared
 * PolyvLiveManager watcher, pick an orientation code, open the live or playback page, and report a
 * VIDEO_BROWSE log once entry succeeds. The URL variant falls back to the web video page on most
 * paths that cannot open the native room, while the channel-id variant only shows a toast or
 * stops.
 */
package net.vellarex.club.commonysh.utils;

import android.text.TextUtils;

import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.manager.ISManager;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseutils.utils.URLUtils;
import net.kd.polyvlive.PolyvLiveManager;
import net.kd.polyvlive.bean.GuideConfig;
import net.kd.polyvlivebase.listener.OnLoginWatcher;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;
import net.kd.polyvliveservice.presenter.CLPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;

/**
 * 描述 保利威和活动服务相关
 */
public class ActivityPolyvLiveUtils {

    /**
     * 通过地址跳转直播页面
     * @param activity
     * @param videoUrl
     * @param from
     * @param videoName
     * @param activityId
     */
    public static void goLiveActivityByAddress(final BaseActivity<CommonHolder> activity,
                                               final String videoUrl, final String from,
                                               final String videoName,
                                               final String activityId) {
        // When ISManager.isIn returns true for this activity with the 2000 ms argument, nothing
        // else runs: no login step, no request and no navigation.
        if(ISManager.INSTANCE.isIn(activity, activity, 2000L)) {
            return;
        }
        // All further work runs inside this callback, and the isLogin flag it receives is never
        // checked.
        LoginUtils.goLoginPage(activity, (isLogin) -> {
            // The index must be greater than 0, so a URL such as "...?channelId=123" takes this
            // branch. A URL that lacks the key, or starts with it at index 0, goes straight to the
            // web page in the else branch.
            if(videoUrl.indexOf("channelId=") > 0) {
                // getParam yields an Object, which is later cast to String for the detail request,
                // the page calls and the log. In the example above it is "123".
                Object channelId = URLUtils.getParam(videoUrl, "channelId");
                // Concatenating with "" turns the Object into text so TextUtils can test it. A key
                // with no value, such as "channelId=", is sent to the web page without any
                // request.
                if(channelId == null || TextUtils.isEmpty("" + channelId)) {
                    WebRouteUtil.goVideoWebActivity(activity, videoName, videoUrl,
                            "Live_Detail", from, false);
                    return;
                }

                // The loading view is shown before the request, and both onSuccess and onFailed
                // close it first, so neither outcome leaves it on screen.
                activity.$(LoadingProxy.class).show(true);
                // 获取直播详情，判断是否需要跳转 web
                activity.$(CLPresenter.class).liveRoom().getLiveDetail((String) channelId,
                        new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String tag, Object showTag, Response<?> response) {
                        super.onSuccess(tag, showTag, response);
                        activity.$(LoadingProxy.class).close();
                        // Without detail data the room cannot be opened natively, so the same URL
                        // is shown in the web video page instead.
                        if(response.getData() == null) {
                            WebRouteUtil.goVideoWebActivity(activity, videoName, videoUrl,
                                    "Live_Detail", from, false);
                            return;
                        }

                        CLLiveDetailInfo info = (CLLiveDetailInfo) response.getData();
                        // Rooms whose template text contains "ppt" are not opened in the native
                        // player here. They always go to the web page.
                        if(info.template.contains("ppt")) {
                            WebRouteUtil.goVideoWebActivity(activity, videoName, videoUrl,
                                    "Live_Detail", from, false);
                            return;
                        }
                        // A ban-push room only gets a toast. Unlike the other exits in this
                        // method, no web fallback is opened.
                        if (info.isBanpush()) {
                            ToastUtils.showToast(R.string.plv_live_state_banpush_tip);
                            return;
                        }

                        final boolean playback = info.isPlayback();
                        // from may be null or empty, and it is normalised to "" so the browse log
                        // below gets a non-null source.
                        final String finalFrom = TextUtils.isEmpty(from) ? "" : from;
                        // 11 竖屏，10 横屏
                        final int liveType;
                        // For example, a portrait room passes 11 as liveType to goPlayBackPage or
                        // goLivePage, and any other room passes 10.
                        if (info.isPortrait()) {
                            liveType = 11;
                        } else {
                            liveType = 10;
                        }
                        // The watcher is a shared singleton. These setters run before the page
                        // call below, so the page finds this room's detail, the guide setting from
                        // openSplash, the current user's id, nickname and avatar, and activityId.
                        PolyvLiveManager.INSTANCE.watcher()
                                .setLiveDetailInfo(info)
                                .setGuideConfig(GuideConfig.build(info.openSplash()))
                                .setViewer(UserInfoManager.getId(), UserInfoManager.getNickName(),
                                        UserInfoManager.getAvatar())
                                    .setTakeData(activityId);
                        // isPlayback chooses the playback page. Otherwise the live page opens with
                        // the same channel id and liveType.
                        if (playback) {
                            PolyvLiveManager.INSTANCE.watcher().goPlayBackPage(activity,
                                    (String) channelId, "", liveType,
                                    (OnLoginWatcher<PLVPlaybackLoginResult>)
                                            (watcherManager, params, result, watchResult) -> {
                                                // When entry into playback fails, the user sees an
                                                // error toast and is then sent to the web page with
                                                // the original URL, so the tap still leads to the
                                                // video.
                                                if (!watchResult.isSuccess()) {
                                                    ToastUtils.showToast(R.string.common_live_enter_error_tip);

                                                    WebRouteUtil.goVideoWebActivity(activity,
                                                            videoName, videoUrl,
                                                            "Live_Detail", from, false);
                                                    return;
                                                }

                                                if(activity == null) {
                                                    return;
                                                }
                                                // The browse event is reported only after a
                                                // successful entry, with the channel id and the
                                                // normalised source.
                                                activity.$(CommonYshPresenter.class)
                                                        .reportLog("VIDEO_BROWSE",
                                                                (String) channelId, finalFrom);
                                    });
                        } else {
                            PolyvLiveManager.INSTANCE.watcher().goLivePage(activity,
                                    (String) channelId, liveType,
                                    (OnLoginWatcher<PLVLiveLoginResult>) (watcherManager, params, result, watchResult) -> {
                                        // Failure handling matches the playback branch: an error
                                        // toast, then the web video page.
                                        if (!watchResult.isSuccess()) {
                                            ToastUtils.showToast(R.string.common_live_enter_error_tip);

                                            WebRouteUtil.goVideoWebActivity(activity, videoName,
                                                    videoUrl, "Live_Detail", from, false);
                                            return;
                                        }

                                        if(activity == null) {
                                            return;
                                        }
                                        // As with playback, a VIDEO_BROWSE log is sent only once
                                        // entry into the live room succeeds.
                                        activity.$(CommonYshPresenter.class)
                                                .reportLog("VIDEO_BROWSE", (String) channelId, finalFrom);
                                    });
                        }
                    }

                    @Override
                    public void onFailed(String tag, int errorCode, String errorMsg, Response<?> response) {
                        super.onFailed(tag, errorCode, errorMsg, response);
                        // A failed detail request closes the loading view and falls back to the
                        // web page, so a network error still leads the user to the video.
                        activity.$(LoadingProxy.class).close();
                        WebRouteUtil.goVideoWebActivity(activity, videoName, videoUrl,
                                "Live_Detail", from, false);
                    }
                });
            } else {
                // With no channel id to fetch, the URL goes directly to the web video page.
                WebRouteUtil.goVideoWebActivity(activity, videoName, videoUrl,
                        "Live_Detail", from, false);
            }
        });
    }

    /**
     * 通过id跳转直播页面
     * @param activity
     * @param channelId
     * @param from
     * @param videoName
     * @param activityId
     */
    public static void goLiveActivityByChannelId(final BaseActivity<CommonHolder> activity,
                                                 final String channelId, final String from,
                                                 final String videoName,
                                                 final String activityId) {
        // This is the same guard as in the address variant. A true result from isIn skips login,
        // the request and navigation.
        if(ISManager.INSTANCE.isIn(activity, activity, 2000L)) {
            return;
        }
        LoginUtils.goLoginPage(activity, (isLogin) -> {
            // This variant has no URL to fall back on, so a null or empty channel id ends in the
            // no-stream toast in the else branch.
            if (channelId != null && !TextUtils.isEmpty("" + channelId)) {
                activity.$(LoadingProxy.class).show(true);
                activity.$(CLPresenter.class).liveRoom().getLiveDetail(channelId,
                        new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String tag, Object showTag, Response<?> response) {
                        super.onSuccess(tag, showTag, response);

                        activity.$(LoadingProxy.class).close();
                        // Without detail data this variant shows the no-stream toast instead of
                        // opening any page.
                        if (response.getData() == null) {
                            ToastUtils.showToast(R.string.plv_player_video_live_no_stream);
                            return;
                        }

                        final CLLiveDetailInfo info = (CLLiveDetailInfo) response.getData();

                        // A "ppt" template room is dropped silently here, with no toast and no
                        // page, because this variant has no web route.
                        if (info.template.contains("ppt")) {
                            return;
                        }

                        if (info.isBanpush()) {
                            ToastUtils.showToast(R.string.plv_live_state_banpush_tip);
                            return;
                        }
                        final boolean playback = info.isPlayback();
                        final int liveType;

                        // Normalised to "" for the same reason as in the address variant:
                        // reportLog gets a non-null source.
                        final String finalFrom = TextUtils.isEmpty(from) ? "" : from;

                        // 11 竖屏，10 横屏
                        if (info.isPortrait()) {
                            liveType = 11;
                        } else {
                            liveType = 10;
                        }

                        // 设置全局的直播详情、引导页、观众等信息
                        PolyvLiveManager.INSTANCE.watcher().setLiveDetailInfo(info)
                                .setGuideConfig(GuideConfig.build(info.openSplash()))
                                .setViewer(UserInfoManager.getId(),
                                        UserInfoManager.getNickName(),
                                        UserInfoManager.getAvatar())
                                .setTakeData(activityId);

                        // 跳转到 观看页面 或回放页面
                        if (playback) {
                            // The call takes the same arguments as in the address variant, with
                            // liveType carrying the orientation code chosen above.
                            PolyvLiveManager.INSTANCE.watcher().goPlayBackPage(activity, channelId,
                                    "", liveType,
                                    (OnLoginWatcher<PLVPlaybackLoginResult>)
                                            (watcherManager, params, result, watchResult) -> {
                                                // A failed playback entry only shows the error
                                                // toast, and the user stays on the current screen.
                                                if (!watchResult.isSuccess()) {
                                                    ToastUtils.showToast(R.string.common_live_enter_error_tip);
                                                    return;
                                                }

                                                if(activity == null) {
                                                    return;
                                                }
                                                activity.$(CommonYshPresenter.class)
                                                        .reportLog("VIDEO_BROWSE", channelId,
                                                                finalFrom);
                                    });
                        } else {
                            PolyvLiveManager.INSTANCE.watcher().goLivePage(activity, channelId,
                                    liveType,
                                    (OnLoginWatcher<PLVLiveLoginResult>) (watcherManager, params, result, watchResult) -> {
                                        // Failure handling matches the playback branch: a toast
                                        // only, with no fallback page.
                                        if (!watchResult.isSuccess()) {
                                            ToastUtils.showToast(R.string.common_live_enter_error_tip);
                                            return;
                                        }

                                        if(activity == null) {
                                            return;
                                        }
                                        activity.$(CommonYshPresenter.class)
                                                .reportLog("VIDEO_BROWSE", channelId, finalFrom);
                                    });
                        }
                    }

                    @Override
                    public void onFailed(String tag, int errorCode, String errorMsg,
                                         Response<?> response) {
                        super.onFailed(tag, errorCode, errorMsg, response);
                        // A request failure only closes the loading view. No toast or page
                        // follows, unlike the address variant, which opens the web page.
                        activity.$(LoadingProxy.class).close();
                    }
                });

            } else {
                // This toast is reached before any loading view is shown, so there is nothing to
                // close here.
                ToastUtils.showToast(R.string.plv_player_video_live_no_stream);
            }
        });
    }
}
