// Stand-in for Aliyun short video (com.aliyun.svideosdk): recording events.
package com.aliyun.svideosdk.recorder;

public interface RecordCallback {

    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();

    void onDrawReady();

    void onPictureBack(android.graphics.Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
