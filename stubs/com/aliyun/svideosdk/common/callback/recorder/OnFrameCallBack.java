// Stand-in for Aliyun short video (com.aliyun.svideosdk): camera frames while recording.
package com.aliyun.svideosdk.common.callback.recorder;

public interface OnFrameCallBack {

    void onFrameBack(byte[] bytes, int width, int height, android.hardware.Camera.CameraInfo info);
}
