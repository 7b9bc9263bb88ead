// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload), a service that cannot be had here: with no VOD
// service, an upload fails at once (a missing file is reported as such).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

/**
 * Unlike Aliyun VOD upload, nothing is uploaded here: each upload ends on the main thread with
 * onUploadFailed, FileNotExist for a missing video file and ServiceUnavailable otherwise, never
 * progress or success.
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    public static final String CODE_FILE_NOT_EXIST = "FileNotExist";
    public static final String CODE_SERVICE_UNAVAILABLE = "ServiceUnavailable";

    private final Handler main = new Handler(Looper.getMainLooper());
    private String region;
    private boolean canceled;

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
        canceled = false;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        if (callback == null) {
            return;
        }
        final String videoPath = info.getVideoPath();
        main.post(() -> {
            if (canceled) {
                return;
            }
            if (videoPath == null || !new File(videoPath).isFile()) {
                callback.onUploadFailed(CODE_FILE_NOT_EXIST, "video file does not exist: " + videoPath);
            } else {
                callback.onUploadFailed(CODE_SERVICE_UNAVAILABLE, "VOD upload is not available here");
            }
        });
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void release() {
        canceled = true;
    }
}
