/*
 * Fetches STS credentials with OkHttp from VideoPlayerConfig.mServerUrl followed by mStsAction,
 * stores the credential fields back into VideoPlayerConfig and posts the parsed token object to
 * the main thread. requestVideoInfos gathers the video IDs from EmbeddedVideoManager, sends them
 * with the same request, turns the returned video list into a map keyed by videoId and hands it
 * back to EmbeddedVideoManager. The singleton shares one OkHttpClient and one main-looper Handler
 * across calls. Responses arrive on an OkHttp worker thread, so the Handler is what moves listener
 * calls onto the UI thread.
 */
package net.kd.functionalivideo.player.manager;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.kd.baselog.LogUtils;
import net.kd.functionalivideo.player.bean.H5VideoInfo;
import net.kd.functionalivideo.player.bean.VideoInfo;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 视频点播管理：向服务端换取上传、播放所需的STS凭证，保存在 {@link VideoPlayerConfig} 中
 */
public class VideoManager {
    private static final String Tag = "function-alivideo";
    private static final VideoManager Manager = new VideoManager();
    /**
     * One client is reused for every request, so all calls share its connection pool and threads.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static VideoManager getInstance() {
        return Manager;
    }

    /**
     * 换取STS凭证，成功后在主线程回调；失败时只记录日志，不回调
     */
    public void requestStsToken(OnStsTokenListener listener) {
        requestStsToken(null, listener);
    }

    /**
     * videoIds不为空时带上视频ID(逗号分隔)，响应中同时有这些视频的信息
     */
    private void requestStsToken(String videoIds, OnStsTokenListener listener) {
        Request request;
        try {
            // The two parts are joined with no separator; a URL OkHttp cannot parse makes url()
            // throw IllegalArgumentException, caught below, so the call is dropped with a log and
            // the listener never runs.
            String url = VideoPlayerConfig.mServerUrl + VideoPlayerConfig.mStsAction;
            if (videoIds != null && !videoIds.isEmpty()) {
                // For an action ending in /sts and IDs a,b this gives /sts?videoIds=a,b, and for
                // /sts?x=1 it gives /sts?x=1&videoIds=a,b.
                url += (url.contains("?") ? "&" : "?") + "videoIds=" + videoIds;
            }
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            LogUtils.e(Tag, e);
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher thread, so both callbacks below run off the
        // main thread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged and the listener is not called, so callers
                // cannot rely on a callback.
                LogUtils.e(Tag, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A missing body becomes empty text, which the JSONObject parse rejects, so
                    // the case ends in the catch with a log.
                    String body = response.body() == null ? "" : response.body().string();
                    JSONObject json = new JSONObject(body);
                    //凭证在data中，没有data时为整个响应
                    final JSONObject token = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
                    // Each credential accepts a camelCase or PascalCase name, camelCase first;
                    // when neither exists optString gives an empty string, which replaces any
                    // credential stored before.
                    VideoPlayerConfig.mStsAccessKeyId = token.optString("accessKeyId", token.optString("AccessKeyId"));
                    VideoPlayerConfig.mStsAccessKeySecret = token.optString("accessKeySecret", token.optString("AccessKeySecret"));
                    VideoPlayerConfig.mStsSecurityToken = token.optString("securityToken", token.optString("SecurityToken"));
                    // Unlike the credentials, the category and template group keep their current
                    // values when the response omits them.
                    VideoPlayerConfig.mCateId = token.optString("cateId", VideoPlayerConfig.mCateId);
                    VideoPlayerConfig.mTemplateGroupId = token.optString("templateGroupId", VideoPlayerConfig.mTemplateGroupId);
                    // The credentials are already in VideoPlayerConfig before the listener runs,
                    // and posting to the main looper lets it touch views.
                    if (listener != null) {
                        mMainHandler.post(() -> listener.onStsToken(token));
                    }
                } catch (Exception e) {
                    LogUtils.e(Tag, e);
                } finally {
                    // Closing in finally frees the response on success and on parse failure alike.
                    response.close();
                }
            }
        });
    }

    /**
     * 用网页中视频的ID换取STS凭证与视频信息(封面、时长)，成功后在主线程交给 {@link EmbeddedVideoManager#updateVidoInfos}
     */
    public void requestVideoInfos() {
        // Nothing is requested when there are no embedded videos.
        ArrayList<H5VideoInfo> infos = EmbeddedVideoManager.getInstance().getVideoInfos();
        if (infos == null || infos.isEmpty()) {
            return;
        }
        StringBuilder videoIds = new StringBuilder();
        for (H5VideoInfo info : infos) {
            // IDs that are null are skipped and a comma goes only between kept IDs, so a, null, b
            // gives a,b; if all are null the request is sent without videoIds and an empty map is
            // passed on.
            if (info.videoId == null) {
                continue;
            }
            if (videoIds.length() > 0) {
                videoIds.append(',');
            }
            videoIds.append(info.videoId);
        }
        // This listener runs on the main thread through the handler.
        requestStsToken(videoIds.toString(), token -> {
            HashMap<String, VideoInfo> vidMapInfos = new HashMap<>();
            // Accepts videoList or VideoList; when neither exists the loop does nothing and an
            // empty map is passed on.
            JSONArray list = token.optJSONArray("videoList") != null ? token.optJSONArray("videoList") : token.optJSONArray("VideoList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                VideoInfo info = new VideoInfo();
                info.videoId = item.optString("videoId", item.optString("VideoId"));
                info.coverURL = item.optString("coverURL", item.optString("CoverURL"));
                // Duration falls back from duration to Duration to 0 and is narrowed from double
                // to float seconds.
                info.duration = (float) item.optDouble("duration", item.optDouble("Duration", 0));
                // Items sharing a videoId overwrite each other, so the last one wins.
                vidMapInfos.put(info.videoId, info);
            }
            EmbeddedVideoManager.getInstance().updateVidoInfos(vidMapInfos);
        });
    }

    /**
     * 换取到STS凭证
     */
    public interface OnStsTokenListener {
        void onStsToken(JSONObject tokenInfo);
    }
}
