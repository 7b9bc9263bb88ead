/*
 * Wraps a camera recorder built on Aliyun short-video SDK types: a SurfaceView for display, ratio,
 * resolution, quality, gop and rotation settings, preview start and stop, and clip recording to an
 * output path that can be stopped, cancelled or finished. Camera, focus, zoom and flash controls
 * sit alongside, and results come back through the SDK's RecordCallback and OnFrameCallBack.
 */
package net.vellarex.club.commonmedia.listener;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.svideosdk.common.callback.recorder.OnFrameCallBack;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.RecordCallback;

public interface RecorderInterface {
    void setDisplayView(SurfaceView view);

    FrameLayout.LayoutParams getLayoutParams();

    void setRatioMode(int mode);

    void setResolutionMode(int mode);

    void setVideoQuality(VideoQuality videoQuality);

    void setGop(int gop);

    void setRotation(int rotation);

    void startPreview();

    void stopPreview();

    void setFocusMode(int videoFocusModeManual);

    int getVideoHeight();

    int getVideoWidth();

    void setFocus(float x, float y);

    int getCameraCount();

    void setZoom(float zoom);

    void setRecordCallback(RecordCallback recordCallback);

    void setOnFrameCallback(OnFrameCallBack onFrameCallBack);

    void setOutputPath(String absolutePath);

    void startRecording();

    void takePhoto(boolean saveToAlbum);

    void stopRecording();

    void cancelRecording();

    /**
     * Unlike stopRecording and cancelRecording, this returns an int, whose meaning is left to the
     * implementation.
     */
    int finishRecording();

    void setCamera(CameraType cameraType);

    int switchCamera();

    void setLight(FlashType flashType);

    /**
     * Gives callers the SDK's AliyunIClipManager itself rather than wrapping clip handling here.
     */
    AliyunIClipManager getClipManager();

    void release();


}
