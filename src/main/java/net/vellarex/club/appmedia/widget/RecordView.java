/*
 * Hosts a camera recording screen around a RecorderInterface: setRecorder configures the recorder,
 * adds a preview SurfaceView sized to the video aspect ratio, and overlays a VideoControllerView
 * and a countdown label. Controller presses start or stop recording; when the recorder reports
 * onComplete, finishRecording runs a background FinishRecodingTask, and the onFinish callback
 * hands the file path, clip duration and ratio mode to the OnFinishListener. Recorder callbacks
 * change views only inside ThreadUtils.runOnUiThread. Call setActivity and the configuration
 * setters before setRecorder, then startPreview; destroyRecorder releases and nulls the recorder,
 * after which startPreview, stopPreview, startRecord and stopRecord return without action.
 */
package net.vellarex.club.appmedia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.RecordCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.listener.OnVideoController;
import net.vellarex.club.commonmedia.listener.RecorderInterface;
import net.vellarex.club.commonmedia.utils.ThreadUtils;

/**
 * Implements the scale listener itself so pinch gestures on the preview surface drive the recorder
 * zoom through onScale.
 */
public class RecordView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "RecordView";
    private SurfaceView mRecorderSurfaceView;
    /**
     * lastScaleFactor is the detector's factor at the previous event; scaleFactor is the zoom
     * passed to the recorder, kept within 0 to 1 and carried over from one pinch gesture to the
     * next.
     */
    private float lastScaleFactor;
    private float scaleFactor;
    public static final int PERMISSION_REQUEST_CODE = 1000;
    private RecorderInterface mRecorder;
    private FrameLayout mVideoContainer;
    private AliyunIClipManager mClipManager;
    private FragmentActivity mActivity;
    /**
     * Camera in use; updated by the switch-camera handler and reapplied by initRecorder each time
     * a recorder is set.
     */
    private CameraType mCameraType = CameraType.BACK;
    private boolean isMaxDuration = false;
    private int mRecordTime = 0;
    /**
     * Kept so destroyRecorder can cancel a finish that is still running.
     */
    private AsyncTask<Void, Integer, Integer> mFinishRecodingTask;
    private boolean mIsBackground;
    private OnFinishListener mCompleteListener;
    private VideoControllerView mControllerView;
    /**
     * mGop, mVideoQuality and mResolutionMode are read only in initRecorder, so their setters take
     * effect on the next setRecorder call; mRatioMode is also passed to the listener in onFinish.
     */
    private int mGop = 250;
    private VideoQuality mVideoQuality = VideoQuality.HD;
    private int mRatioMode = 2;
    private int mResolutionMode = 3;
    /**
     * When true, setRecorder skips building the controller and the timer label.
     */
    private boolean mIsReset = false;

    private TextView mTvTime;
    /**
     * Gates the start and finish buttons: their handlers return while it is false, and onComplete
     * and onError set it back to true.
     */
    private boolean mTempIsComplete = true;

    /**
     * removeAllViews clears the previous preview before initRecorder adds a new video container;
     * the controller is added after it and so drawn on top, as later FrameLayout children draw
     * above earlier ones. With mIsReset set, nothing re-adds the controller or mTvTime after
     * removeAllViews, and only isMaxDuration is cleared.
     */
    public void setRecorder(RecorderInterface recorder) {
        this.mRecorder = recorder;
        removeAllViews();
        initRecorder();

        if (!mIsReset) {
            initVideoView();
            setBackgroundColor(getResources().getColor(R.color.black_000000));
        } else {
            isMaxDuration = false;
        }

    }

    /**
     * initRecorder has already applied mCameraType by the time this runs, so resetting it to the
     * back camera affects only the next setRecorder.
     */
    private void initVideoView() {
        mCameraType = CameraType.BACK;
        initControlView();
    }

    private void initControlView() {
        // mActivity must already be set through setActivity, since both the controller and the
        // timer label are built with it.
        mControllerView = new VideoControllerView(mActivity);
        mControllerView.setOnVideoController(new OnVideoController() {
            @Override
            public void onCancelRecord() {
                mRecorder.cancelRecording();
                mControllerView.setRecordStatus(false);
            }

            @Override
            public void onStartRecord() {
                LogUtils.d(this, "--------");
                // Ignores presses while the previous recording has reported neither completion nor
                // an error.
                if (!mTempIsComplete) {
                    return;
                }
                startRecord();
                mControllerView.setRecordStatus(true);
            }

            @Override
            public void onFinishRecord() {
                if (!mTempIsComplete) {
                    return;
                }
                mControllerView.setRecordStatus(false);
                // stopRecord reaches the recorder once per recording; the rest of the finish runs
                // from the onComplete callback.
                stopRecord();
                mControllerView.setRecordStatus(false);
            }

            @Override
            public void onSwithcCamera() {
                if (mRecorder != null) {
                    int type = mRecorder.switchCamera();
                    // Maps the int returned by switchCamera back to a CameraType through getType;
                    // if no value matches, mCameraType keeps its old value.
                    for (CameraType cameraType : CameraType.values()) {
                        if (cameraType.getType() == type) {
                            mCameraType = cameraType;
                        }
                    }
                }
            }
        });
        LayoutParams controlParam = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The controller sits 60 dp above the bottom edge.
        controlParam.bottomMargin = (int) ResUtils.dpToPx(60);
        controlParam.gravity = Gravity.BOTTOM;
        addView(mControllerView, controlParam);


        mTvTime = new TextView(mActivity);
        mTvTime.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        mTvTime.setVisibility(GONE);
        mTvTime.setBackground(ResUtils.getDrawable(R.drawable.shape_20_solid_50000000));
        mTvTime.setPadding((int) ResUtils.dpToPx(5), (int) ResUtils.dpToPx(2), (int) ResUtils.dpToPx(5), (int) ResUtils.dpToPx(2));
        LayoutParams controlParam1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The countdown label sits 140 dp above the bottom, so it stays clear of the controller at
        // 60 dp.
        controlParam1.bottomMargin = (int) ResUtils.dpToPx(140);
        controlParam1.gravity = Gravity.BOTTOM | Gravity.CENTER;
        addView(mTvTime, controlParam1);
    }

    public RecordView(@NonNull Context context) {
        super(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    private void startRecord() {
        // Refuses to start, with a toast, when CommonUtil.SDFreeSize() reports less than 50000000;
        // this check comes before the recorder and background checks.
        if (CommonUtil.SDFreeSize() < 50000000) {
            Toast.makeText(getContext(), getResources().getString(R.string.video_no_free_memory), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mRecorder != null) {
            // While paused presses are dropped silently; the output path is set before every start
            // so each recording gets a new file.
            if (mIsBackground) {
                return;
            }
            mRecorder.setOutputPath(getVideoFilePath(mActivity));
            mRecorder.startRecording();
        }
    }

    private String getVideoFilePath(@NonNull Context context) {
        File filesDir = context.getExternalFilesDir(null);
        // The name is the current time in milliseconds, so a clock value of 12345 gives <files
        // dir>/12345.mp4; with no external files dir the path has no directory part.
        String dir = filesDir == null ? "" : filesDir.getAbsolutePath() + "/";
        return dir + System.currentTimeMillis() + ".mp4";
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {

        // Adds the change since the previous event rather than the raw factor: going from
        // lastScaleFactor 1.0 to an event factor of 1.2 raises scaleFactor by 0.2, e.g. from 0.3
        // to 0.5, before clamping to 0..1.
        float dis = scaleGestureDetector.getScaleFactor() - lastScaleFactor;
        scaleFactor += dis;
        lastScaleFactor = scaleGestureDetector.getScaleFactor();
        if (scaleFactor < 0f) {
            scaleFactor = 0f;
        }
        if (scaleFactor > 1f) {
            scaleFactor = 1f;
        }
        mRecorder.setZoom(scaleFactor);
        return false;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Sets the baseline so the first onScale of a gesture adds only change made within this
        // gesture.
        lastScaleFactor = scaleGestureDetector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    private void initVideoContainer() {
        mVideoContainer = new FrameLayout(getContext());
        // The height keeps the video aspect at full screen width: a 720x1280 video on a
        // 1080-pixel-wide screen gives 1280 * 1080 / 720 = 1920; integer division, so a width of 0
        // throws ArithmeticException. initRecorderSurfaceView computes the same size.
        int videoWidth = mRecorder.getVideoWidth();
        int videoHeight = mRecorder.getVideoHeight();
        int screenWidth = ResUtils.getScreenWidth();
        int height = (videoHeight * screenWidth) / videoWidth;
        LayoutParams videoContainerParams = new LayoutParams(screenWidth, height);
        videoContainerParams.gravity = Gravity.CENTER;
        addView(mVideoContainer, videoContainerParams);
        initRecorderSurfaceView();
        // setDisplayView gets the surface only after initRecorderSurfaceView has created it and
        // added it to the container.
        mRecorder.setDisplayView(mRecorderSurfaceView);
    }

    private void initRecorder() {
        mRecorder.setGop(mGop);
        mRecorder.setVideoQuality(mVideoQuality);
        mRecorder.setRatioMode(mRatioMode);
        mRecorder.setResolutionMode(mResolutionMode);

        mClipManager = mRecorder.getClipManager();
        // Clip limits of 60 * 1000 and 3 * 1000; the 60000 used in onProgress matches this
        // maximum, so the two must change together.
        mClipManager.setMaxDuration(60 * 1000);
        mClipManager.setMinDuration(3 * 1000);


        mRecorder.setFocusMode(0);
        CameraType cameraType;
        // With a single camera the back camera is forced; otherwise the camera in mCameraType is
        // used, which keeps a switch made before a reset.
        if (mRecorder.getCameraCount() == 1) {
            cameraType = CameraType.BACK;
        } else {
            cameraType = mCameraType;
        }
        mCameraType = cameraType;
        mRecorder.setCamera(cameraType);
        initVideoContainer();
        mRecorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onInitReady() {
            }

            @Override
            public void onDrawReady() {

            }


            @Override
            public void onComplete(boolean validClip, final long duration) {
                LogUtils.d(RecordView.class, " -------onComplete");
                // Set before posting, so the buttons unlock even if the posted runnable returns
                // early.
                mTempIsComplete = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTime.setVisibility(GONE);
                        if (mRecorder == null) {
                            return;
                        }
                        // Clears the guard so the next stopRecord call reaches the recorder again.
                        isStopToCompleteDuration = false;
                        finishRecording();
                    }
                });


            }


            @Override
            public void onFinish(final String file) {
                LogUtils.d(RecordView.class.getName(), " -------onFinish");
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTime.setVisibility(GONE);
                        if (mCompleteListener != null) {
                            // The reported duration comes from the clip manager, not from the
                            // callback.
                            int duration = mClipManager.getDuration();
                            mCompleteListener.onComplete(file, duration, mRatioMode);
                        }
                    }
                });
            }

            @Override
            public void onProgress(final long duration) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecordTime = 0;
                        // remaining time of the 60 s limit
                        int remaining = (int) (60000 - duration);
                        // Duration 12500 gives remaining 47500, 47 seconds and the label 00:47;
                        // DecimalFormat("00") pads single digits, so 5 seconds shows 00:05.
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);


                        String Minute = new DecimalFormat("00").format(seconds);
                        mTvTime.setText("00:" + Minute);
                        mTvTime.setVisibility(VISIBLE);
                        LogUtils.d(RecordView.class.getName(), "---------" + Minute);

                    }
                });
            }

            @Override
            public void onMaxDuration() {
                // Set from the callback thread; setRecorder clears it again on reset.
                isMaxDuration = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTime.setVisibility(GONE);

                    }
                });

            }

            @Override
            public void onError(final int errorCode) {
                LogUtils.d(RecordView.this, errorCode + "--->");
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTime.setVisibility(GONE);
                        // Unlocks the start and finish buttons again after an error.
                        mTempIsComplete = true;
                        handleStopCallback(false, 0l);
                    }
                });
            }

            @Override
            public void onPictureBack(Bitmap bitmap) {

            }

            @Override
            public void onPictureDataBack(byte[] data) {

            }
        });

    }

    private void handleStopCallback(boolean error, long duration) {
    }

    private void stopRecord() {
        if (mRecorder != null) {
            // Keeps repeated finish presses from calling stopRecording a second time before
            // onComplete clears the flag.
            if (!isStopToCompleteDuration) {
                isStopToCompleteDuration = true;
                mRecorder.stopRecording();
            }


        }
    }


    private boolean isStopToCompleteDuration = false;

    private void finishRecording() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR keeps the task from queueing behind other
        // AsyncTasks on the default serial executor.
        mFinishRecodingTask = new FinishRecodingTask(this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Finishes the recording off the UI thread.
     */
    public static class FinishRecodingTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Weak, so a pending task does not keep the view, and the activity it holds, reachable.
         */
        WeakReference<RecordView> weakReference;

        FinishRecodingTask(RecordView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            if (weakReference == null) {
                return -1;
            }
            // Returns -1 when the view has been collected or its recorder released; otherwise the
            // recorder's finishRecording result.
            RecordView view = weakReference.get();
            if (null != view) {
                // mRecorder can be null after destroyRecorder, so it is read once and checked.
                RecorderInterface recorder = view.mRecorder;
                if (recorder != null) {
                    return recorder.finishRecording();
                }
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer result) {

        }
    }

    /**
     * Receives the finished file path, the clip manager's duration and the ratio mode from
     * onFinish.
     */
    public interface OnFinishListener {
        void onComplete(String path, int duration, int mRatioMode);
    }

    private void initRecorderSurfaceView() {
        mRecorderSurfaceView = new SurfaceView(getContext());

        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), this);

        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent ev) {
                if (mRecorder == null) {
                    return true;
                }
                // Tap coordinates become fractions of the surface size: a tap at (540, 960) on a
                // 1080x1920 surface focuses at (0.5, 0.5).
                float x = ev.getX() / (float) mRecorderSurfaceView.getWidth();
                float y = ev.getY() / (float) mRecorderSurfaceView.getHeight();
                mRecorder.setFocus(x, y);
                return true;

            }


        });
        mRecorderSurfaceView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Two or more pointers go only to the pinch detector and a single pointer only to
                // the tap detector; returning true keeps the surface receiving the rest of each
                // gesture.
                if (event.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(event);
                } else if (event.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });

        int videoWidth = mRecorder.getVideoWidth();
        int videoHeight = mRecorder.getVideoHeight();
        int screenWidth = ResUtils.getScreenWidth();
        int height = (videoHeight * screenWidth) / videoWidth;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, height);
        layoutParams.gravity = Gravity.CENTER;
        mVideoContainer.addView(mRecorderSurfaceView, layoutParams);
    }

    public void setGop(int gop) {
        mGop = gop;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.mVideoQuality = videoQuality;
    }

    public void setRatioMode(int ratioMode) {
        this.mRatioMode = ratioMode;
    }

    public void setResolutionMode(int resolutionMode) {
        this.mResolutionMode = resolutionMode;
    }

    /**
     * Only blocks new recordings in startRecord; preview and a recording already running are left
     * alone.
     */
    public void onPause() {
        mIsBackground = true;

    }

    public void onResume() {
        mIsBackground = false;

    }

    public void setCompleteListener(OnFinishListener completeListener) {
        this.mCompleteListener = completeListener;
    }

    public void startPreview() {
        // Does nothing before setRecorder or after destroyRecorder.
        LogUtils.d(this, "-----------\u5f00\u59cb\u9884\u89c8");
        if (mRecorder == null) {
            return;
        }
        this.mRecorder.startPreview();
    }

    public void stopPreview() {
        if (mRecorder == null) {
            return;
        }
        this.mRecorder.stopPreview();
    }

    private void deleteSliceFile() {
        if (mRecorder != null) {
            mRecorder.getClipManager().deleteAllPart();
        }
    }

    /**
     * Parts are deleted while the recorder still exists, since deleteSliceFile reaches the clip
     * manager through mRecorder; nulling the recorder afterwards makes the null checks elsewhere
     * skip their calls.
     */
    public void destroyRecorder() {
        deleteSliceFile();
        if (mFinishRecodingTask != null) {
            mFinishRecodingTask.cancel(true);
            mFinishRecodingTask = null;
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }

    }

    /**
     * Uses the clip manager cached in initRecorder, so it still reaches that manager after
     * destroyRecorder has dropped mRecorder.
     */
    public void deleteAllPart() {

        if (null != mClipManager) {
            mClipManager.deleteAllPart();
            mClipManager.getDuration();
            mClipManager.getMinDuration();
            mClipManager.getDuration();
        }
    }

    public void setIsReset(boolean isReset) {
        this.mIsReset = isReset;
    }

    /**
     * Deletes recorded parts but keeps the recorder and the views.
     */
    public void reset() {
        deleteSliceFile();
        mRecordTime = 0;

    }

}
