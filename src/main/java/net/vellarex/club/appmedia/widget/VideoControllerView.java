/*
 * Shows the four record controls (cancel, start, finish, switch camera) from
 * media_widget_video_controller and forwards each click to the OnVideoController set on it. Every
 * constructor runs init, which sets the idle state and registers this view as the click listener
 * for all four controls. setRecordStatus then swaps between the idle set (start, switch camera)
 * and the recording set (finish, cancel).
 */
package net.vellarex.club.appmedia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.listener.OnVideoController;

public class VideoControllerView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder = getHolder();
    private OnVideoController onVideoController;

    public VideoControllerView(Context context) {
        super(context);
        init(null);
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {

        return WidgetHolder.initRootView(R.layout.media_widget_video_controller, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Called from every constructor, so the controls are idle and wired as soon as the view
        // exists.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.tv_cancel).listener(this);
        mHolder.$(R.id.iv_start_record).listener(this);
        mHolder.$(R.id.iv_finish_record).listener(this);
        mHolder.$(R.id.iv_switch_camera).listener(this);

    }

    @Override
    public void initLayout() {
        setRecordStatus(false);
    }

    @Override
    public void initData() {

    }

    /**
     * Clicks that arrive before setOnVideoController are logged and otherwise dropped; only the
     * clicked view's id picks the callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            LogUtils.d(this, "tv_cancel");
            if (onVideoController != null) {
                onVideoController.onCancelRecord();
            }
        } else if (v.getId() == R.id.iv_start_record) {
            LogUtils.d(this, "iv_start_record");
            if (onVideoController != null) {
                onVideoController.onStartRecord();
            }

        } else if (v.getId() == R.id.iv_finish_record) {
            LogUtils.d(this, "iv_finish_record");
            if (onVideoController != null) {
                onVideoController.onFinishRecord();
            }
        } else if (v.getId() == R.id.iv_switch_camera) {
            LogUtils.d(this, "iv_switch_camera");
            if (onVideoController != null) {
                onVideoController.onSwithcCamera();
            }
        }
    }

    /**
     * Start and switch camera are visible exactly when finish and cancel are hidden;
     * setRecordStatus(true) shows finish and cancel and hides the other two. Clicks do not call
     * this here; RecordView's handlers call it.
     */
    public void setRecordStatus(boolean start) {
        mHolder.$(R.id.iv_start_record).visible(!start);
        mHolder.$(R.id.iv_finish_record).visible(start);
        mHolder.$(R.id.tv_cancel).visible(start);
        mHolder.$(R.id.iv_switch_camera).visible(!start);
    }

    public void setOnVideoController(OnVideoController onVideoController) {
        this.onVideoController = onVideoController;
    }
}
