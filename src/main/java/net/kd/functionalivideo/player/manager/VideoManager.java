package net.kd.functionalivideo.player.manager;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import net.kd.baselog.LogUtils;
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
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static VideoManager getInstance() {
        return Manager;
    }

    /**
     * 换取STS凭证，成功后在主线程回调；失败时只记录日志，不回调
     */
    public void requestStsToken(OnStsTokenListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(VideoPlayerConfig.mServerUrl + VideoPlayerConfig.mStsAction).get().build();
        } catch (IllegalArgumentException e) {
            LogUtils.e(Tag, e);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(Tag, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    JSONObject json = new JSONObject(body);
                    //凭证在data中，没有data时为整个响应
                    final JSONObject token = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
                    VideoPlayerConfig.mStsAccessKeyId = token.optString("accessKeyId", token.optString("AccessKeyId"));
                    VideoPlayerConfig.mStsAccessKeySecret = token.optString("accessKeySecret", token.optString("AccessKeySecret"));
                    VideoPlayerConfig.mStsSecurityToken = token.optString("securityToken", token.optString("SecurityToken"));
                    VideoPlayerConfig.mCateId = token.optString("cateId", VideoPlayerConfig.mCateId);
                    VideoPlayerConfig.mTemplateGroupId = token.optString("templateGroupId", VideoPlayerConfig.mTemplateGroupId);
                    if (listener != null) {
                        mMainHandler.post(() -> listener.onStsToken(token));
                    }
                } catch (Exception e) {
                    LogUtils.e(Tag, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 换取到STS凭证
     */
    public interface OnStsTokenListener {
        void onStsToken(JSONObject tokenInfo);
    }
}
