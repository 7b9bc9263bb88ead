// Stand-in for Aliyun short video (com.aliyun.svideosdk): the recorder. There is no camera here: it keeps the
// settings, times the recording, reports progress and writes an empty file at the output path when finished.
package com.aliyun.svideosdk.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.svideosdk.common.callback.recorder.OnFrameCallBack;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;

import java.io.File;
import java.io.IOException;

public class AliyunRecorder {
    private static final long Progress_Interval = 100;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Clips clips = new Clips();
    private RecordCallback recordCallback;
    private String outputPath;
    private int ratioMode;
    private CameraType camera = CameraType.BACK;
    private boolean recording;
    private long startedAt;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long duration = clips.getDuration() + (SystemClock.uptimeMillis() - startedAt);
            if (recordCallback != null) {
                recordCallback.onProgress(duration);
            }
            if (duration >= clips.getMaxDuration()) {
                if (recordCallback != null) {
                    recordCallback.onMaxDuration();
                }
                stopRecording();
                return;
            }
            main.postDelayed(this, Progress_Interval);
        }
    };

    public AliyunRecorder(Context context) {
    }

    public void setDisplayView(SurfaceView view) {
    }

    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(getVideoWidth(), getVideoHeight());
    }

    public void setRatioMode(int mode) {
        ratioMode = mode;
    }

    public void setResolutionMode(int mode) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    public void setGop(int gop) {
    }

    public void setRotation(int rotation) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void setFocusMode(int videoFocusModeManual) {
    }

    /** 9:16 for ratio mode 2, 3:4 for 0, 1:1 otherwise, at a width of 720. */
    public int getVideoHeight() {
        return ratioMode == 2 ? 1280 : ratioMode == 0 ? 960 : 720;
    }

    public int getVideoWidth() {
        return 720;
    }

    public void setFocus(float x, float y) {
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public void setZoom(float zoom) {
    }

    public void setRecordCallback(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    public void setOnFrameCallback(OnFrameCallBack onFrameCallBack) {
    }

    public void setOutputPath(String absolutePath) {
        outputPath = absolutePath;
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        recording = true;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(progress, Progress_Interval);
    }

    /**
     * Gives the callback a null bitmap in this stub, where the real recorder hands back the
     * captured photo.
     */
    public void takePhoto(boolean saveToAlbum) {
        if (recordCallback != null) {
            recordCallback.onPictureBack(null);
        }
    }

    /** Ends the current part; it counts when it is at least the minimum duration long. */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        main.removeCallbacks(progress);
        long duration = Math.min(SystemClock.uptimeMillis() - startedAt, clips.getMaxDuration() - clips.getDuration());
        boolean valid = duration >= clips.getMinDuration();
        if (valid) {
            clips.duration += duration;
        }
        if (recordCallback != null) {
            recordCallback.onComplete(valid, duration);
        }
    }

    public void cancelRecording() {
        recording = false;
        main.removeCallbacks(progress);
    }

    /** Writes the (empty) video file and reports it; 0 on success, -1 when the file cannot be written. */
    public int finishRecording() {
        try {
            File file = new File(outputPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException | RuntimeException e) {
            if (recordCallback != null) {
                recordCallback.onError(-1);
            }
            return -1;
        }
        if (recordCallback != null) {
            recordCallback.onFinish(outputPath);
        }
        return 0;
    }

    public void setCamera(CameraType cameraType) {
        camera = cameraType;
    }

    public int switchCamera() {
        camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
        return camera.getType();
    }

    public void setLight(FlashType flashType) {
    }

    public AliyunIClipManager getClipManager() {
        return clips;
    }

    public void release() {
        cancelRecording();
        recordCallback = null;
    }

    private static class Clips implements AliyunIClipManager {
        private int maxDuration = Integer.MAX_VALUE;
        private int minDuration;
        private long duration;

        @Override
        public void setMaxDuration(int maxDurationMs) {
            maxDuration = maxDurationMs;
        }

        @Override
        public void setMinDuration(int minDurationMs) {
            minDuration = minDurationMs;
        }

        int getMaxDuration() {
            return maxDuration;
        }

        @Override
        public int getMinDuration() {
            return minDuration;
        }

        @Override
        public int getDuration() {
            return (int) duration;
        }

        @Override
        public void deleteAllPart() {
            duration = 0;
        }
    }
}
