package net.vellarex.club.appmedia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.svideosdk.recorder.AliyunRecorder;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.widget.RecordView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.listener.RecorderInterface;

/**
 * Records a video with {@link RecordView}. When the recording is finished its file path goes back to
 * the caller as {@link MediaIntent#Media_Video} with RESULT_OK; the close button leaves without a result.
 */
public class RecordVideoActivity extends BaseActivity<CommonHolder> {
    private RecordView mRecordView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.media_activity_record_video;
    }

    @Override
    public void initLayout() {
        mRecordView = f(R.id.rv_record, RecordView.class);
        // setActivity must come before setRecorder, which builds the controls with the activity.
        mRecordView.setActivity(this);
        mRecordView.setRecorder(new Recorder(this));
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        mRecordView.setCompleteListener((path, duration, ratioMode) -> {
            Intent intent = new Intent();
            intent.putExtra(MediaIntent.Media_Video, path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        mRecordView.startPreview();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_close == v.getId()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRecordView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRecordView.onPause();
    }

    @Override
    protected void onDestroy() {
        mRecordView.stopPreview();
        mRecordView.destroyRecorder();
        super.onDestroy();
    }

    /**
     * The Aliyun recorder under the recorder contract that RecordView works with.
     */
    private static class Recorder extends AliyunRecorder implements RecorderInterface {
        Recorder(Context context) {
            super(context);
        }
    }
}
