// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload), a service that cannot be had here: upload events.
package com.alibaba.sdk.android.vod.upload;

public interface VODSVideoUploadCallback {

    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
