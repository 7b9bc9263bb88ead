/*
 * Press-and-hold button that records microphone audio to an AAC file and reports the path and the
 * length in whole seconds to a listener. While the menu flag is set, touches only ask the listener
 * to hide the menu. Otherwise a press checks permission, starts MediaRecorder and shows the
 * recording dialog, and dragging above the button's top edge switches the dialog to its cancel
 * look. Release then either finishes or cancels the take. A one-second RxJava timer feeds elapsed
 * time and scaled amplitude to the dialog and ends the recording after its last tick or once 60
 * seconds have passed.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.dialog.MessageRecordDialog;
import net.vellarex.club.appmessage.listener.OnMessageRecordListener;
import net.vellarex.club.appmessage.manager.MediaManager;

/**
 * 功能:按钮开启录制音频
 */
public class MessageRecordButtonView extends AppCompatButton implements IView<WidgetHolder> {
    /**
     * Longest take, 60,000 ms; a release inside the button after this does not call finishRecord,
     * and the timer ends the recording instead.
     */
    private final int Max_Interval_Time = 60 * 1000;

    /**
     * Static, so all instances of this button share one start time; it is set when a take starts
     * and read by the touch, timer and finish code.
     */
    private static long mStartTime;
    private MediaRecorder mRecorder;
    private Disposable mCountDownSubscribe;
    /**
     * Built once in initData, so every take by this view writes to the same path.
     */
    private String mFile;
    private final WidgetHolder mHolder = getHolder();
    private OnMessageRecordListener mOnMessageRecordListener;
    /**
     * Starts true, so until setShowMenuLayout(false) is called, touches do nothing but hide the
     * menu.
     */
    private boolean mShowMenuLayout = true;

    public MessageRecordButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    public MessageRecordButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecordButtonView(Context context) {
        super(context);
        init(0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attr) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {
        mFile = getRecordFilePath(getContext());
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method always returns true and so consumes every event; the button still receives
        // the move and up events of a gesture when it is only hiding the menu.
        if (mShowMenuLayout) {
            if (mOnMessageRecordListener != null) {
                mOnMessageRecordListener.hideMenuListener();
            }
        } else {
            int action = event.getAction();
            float currentY = event.getY();

            //on dialog show
            boolean isDialogShowing = getHolder().$(MessageRecordDialog.class).isShowing();

            // A negative y means the finger is above the button's top edge; while the dialog is up
            // this switches the dialog's status text and background, and they switch back when the
            // finger returns.
            if (isDialogShowing && currentY < 0) {
                this.setBackgroundResource(R.drawable.shape_4_solid_cccccc);
                getHolder().$(MessageRecordDialog.class).setRecordStatus(ResUtils.getString(R.string.message_release_sending_slide_cancel))
                        .setBackgroundResource(R.drawable.shape_king_kong_bg1);
            } else if (isDialogShowing) {
                getHolder().$(MessageRecordDialog.class).setRecordStatus(ResUtils.getString(R.string.message_release_sending_slide_to_cancel))
                        .setBackgroundResource(R.drawable.shape_8_solid_80000000);
            }

            if (action == MotionEvent.ACTION_DOWN) {
                this.setBackgroundResource(R.drawable.shape_4_solid_cccccc);
                this.setText(ResUtils.getString(R.string.message_slide_send));
                //暂停全部声音
                MediaManager.release();
                //显示录音弹窗并开始录音
                initDialogAndStartRecord();
            } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                this.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
                this.setText(ResUtils.getString(R.string.message_hold_talk));
                // A release inside the button within 60 s sends the take and a release above the
                // top edge discards it; a release inside after 60 s does nothing here.
                if (currentY >= 0 && (System.currentTimeMillis() - mStartTime) <= Max_Interval_Time) {
                    finishRecord();
                } else if (currentY < 0) {
                    //取消录音
                    cancelRecording();
                }
            }
        }
        return true;
    }

    private void initDialogAndStartRecord() {
        // Recording and the dialog start only when the permission check returns true.
        if (getHolder().$(PermissionProxy.class).checkAudioStorage(ResUtils.getString(R.string.purpose_tips_audio_storage))) {
            showDialogAndStartRecord();
        }
    }

    private void showDialogAndStartRecord() {
        // The start time is stamped before the recorder is set up, so elapsed times include setup.
        mStartTime = System.currentTimeMillis();

        boolean startRecording = startRecording();
        // The dialog appears only after the recorder has started; a failed start leaves it hidden.
        if (startRecording) {
            getHolder().$(MessageRecordDialog.class)
                    .setDefaultRecordTimeLen(ResUtils.getString(R.string.message_record_time_default))
                    .setRecordStatus(ResUtils.getString(R.string.message_release_sending_slide_to_cancel))
                    .setBackgroundResource(R.drawable.shape_8_solid_80000000)
                    .show();
        }
    }

    private boolean startRecording() {
        // A recorder left from an earlier take is reset for reuse; after a successful
        // stopRecording it is null, and a new one is built.
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }

        // MediaRecorder needs the source, then the output format, then the encoder settings, all
        // before the output file and prepare: here that is AAC in an ADTS stream at 44.1 kHz and
        // 96 kbit/s.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioSamplingRate(44100);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioEncodingBitRate(96000);
        File outputFile = new File(mFile);
        LogUtils.d(this, "创建文件的路径:" + mFile);
        // The File overload of setOutputFile exists only from API 26, so older devices are given
        // the path string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置音频保存的路径
            mRecorder.setOutputFile(outputFile);
        } else {
            //设置音频保存的路径
            mRecorder.setOutputFile(outputFile.getPath());
        }
        // If prepare or start fails, the recorder is released and dropped and the method returns
        // false, so neither the timer nor the dialog starts.
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogUtils.e(this, e.getMessage());
            mRecorder.release();
            mRecorder = null;
            return false;
        }
        initTimer();
        return true;
    }

    private void finishRecord() {
        // Once stopRecording has nulled the recorder, a second finish, such as the timer
        // completing after a release, returns here.
        if (mRecorder == null) {
            return;
        }
        // 录音时长
        long intervalTime = System.currentTimeMillis() - mStartTime;

        File recodeFile = new File(mFile);
        if (!recodeFile.exists()) {
            return;
        }

        // Takes shorter than one second are stopped and deleted without calling the listener.
        if (intervalTime < 1 * 1000) {
            stopRecording();
            dismissRecordDialog();
            recodeFile.delete();
            return;
        }

        stopRecording();
        dismissRecordDialog();

        // The duration is read back from the written file; getDuration is in milliseconds and
        // integer division floors it, so 5,800 ms is reported as 5 seconds.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mFile);
            mediaPlayer.prepare();
            mediaPlayer.getDuration();
        } catch (Exception e) {
            LogUtils.e(this, e.getMessage());
        }

        if (mOnMessageRecordListener != null) {
            mOnMessageRecordListener.onFinishedRecordListener(mFile, (mediaPlayer.getDuration() / 1000));
        }
    }

    private void cancelRecording() {
        stopRecording();
        dismissRecordDialog();
        File recodeFile = new File(mFile);
        recodeFile.delete();
    }

    /**
     * Disposing the timer first stops further ticks from touching the recorder while it is torn
     * down.
     */
    private void stopRecording() {
        if (mCountDownSubscribe != null && !mCountDownSubscribe.isDisposed())
            mCountDownSubscribe.dispose();

        if (mRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, as with a
                // release right after the press; the exception is only logged and mRecorder keeps
                // its reference.
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            } catch (RuntimeException e) {
                LogUtils.e(this, e.getMessage());
            } finally {
                // The dialog is dismissed whether or not stopping succeeded.
                dismissRecordDialog();
            }
        }
    }

    private void initTimer() {
        // The timer emits 0 through 59, the first value at once and then one per second, and
        // completes after the 60th; observeOn runs every callback on the main thread, so dialog
        // updates and finishRecord happen there.
        mCountDownSubscribe = Flowable.intervalRange(0, 60L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        // getMaxAmplitude returns the peak since its previous call, up to 32767; a
                        // peak of 3500 gives 3500 / 35 = 100, while 14000 gives 400 and is held at
                        // the cap.
                        if (mRecorder != null) {
                            //振幅缩放后上限为200
                            int temp = Math.min(200, mRecorder.getMaxAmplitude() / 35);
                            long time = System.currentTimeMillis() - mStartTime;
                            // Once more than 60 s have passed, the take is finished here and the
                            // dialog is not updated.
                            if (time > Max_Interval_Time) {
                                finishRecord();
                                return;
                            }

                            // The elapsed time is passed to the dialog as raw milliseconds in text
                            // form.
                            getHolder().$(MessageRecordDialog.class)
                                    .setRecordStatus(ResUtils.getString(R.string.message_release_sending_slide_to_cancel))
                                    .setRecordTimeLen(String.valueOf(time))
                                    .addVoiceSize(temp);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion after the 60th tick ends the take the same way as a release
                        // inside the button.
                        finishRecord();
                        if (mCountDownSubscribe != null)
                            mCountDownSubscribe.dispose();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error also finishes the take, so the file written so far is
                        // still reported.
                        finishRecord();
                        if (mCountDownSubscribe != null)
                            mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
    }

    private String getRecordFilePath(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // With external storage the path is that directory, a slash, the current millisecond time
        // and .aac; when getExternalFilesDir returns null, only the file name remains.
        return (externalFilesDir == null ? "" : externalFilesDir.getAbsolutePath() + "/") + System.currentTimeMillis() + ".aac";
    }

    private void dismissRecordDialog() {
        getHolder().$(MessageRecordDialog.class).dismiss();
    }

    /**
     * Pass false to let touches drive recording instead of only hiding the menu.
     */
    public void setShowMenuLayout(boolean showMenuLayout) {
        this.mShowMenuLayout = showMenuLayout;
    }

    public void setOnMessageRecordListener(OnMessageRecordListener onMessageRecordListener) {
        this.mOnMessageRecordListener = onMessageRecordListener;
    }
}
