/*
 * Shows an entry control that, when tapped, opens PLVErrorReportActivity with the live session
 * details it was given earlier. The constructor chain ends in init, which sets visibility from the
 * debug setting and registers this view as the click listener of tv_enter. updateViewWithLiveInfo
 * only stores five values, and onClick reads them at tap time. If the caller has not updated them
 * before the user taps, the extras go out as null strings and a zero watcher type.
 */
package com.easefun.polyv.livecommon.module.modules.errorreport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.errorreport.PLVErrorReportActivity;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;

public class PLVErrorReportEnterView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Assigned during field initialization, which runs after the FrameLayout constructor returns
     * and before the constructor body calls init.
     */
    private WidgetHolder holder = getHolder();

    private String channelId;
    private String videoId;
    private String userId;
    private String userName;
    private int watcherType;

    public PLVErrorReportEnterView(Context context) {
        this(context, null);
    }

    public PLVErrorReportEnterView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute when the view is inflated from XML.
        this(context, attrs, -1);
    }

    public PLVErrorReportEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plv_error_report_enter_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The entry is shown only when the debug check returns true; otherwise it is GONE and
        // takes no space in the parent layout.
        if (EnvironmentUtils.getDebug(true)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_enter).listener(this);
    }

    @Override
    public void initData() {

    }

    public void updateViewWithLiveInfo(String channelId, String videoId, String userId, String userName, int watcherType) {
        this.channelId = channelId;
        this.videoId = videoId;
        this.userId = userId;
        this.userName = userName;
        this.watcherType = watcherType;
    }

    @Override
    public void onClick(View v) {
        // Starts the screen from the activity that ActivityUtils reports as current, not from this
        // view's own context.
        Activity activity = ActivityUtils.getCurrent();
        Intent intent = new Intent(activity, PLVErrorReportActivity.class);
        // Each field goes under a fixed string key, so any code that reads these extras must use
        // the same spelling.
        intent.putExtra("Channel_Id", channelId);
        intent.putExtra("Video_Id", videoId);
        intent.putExtra("User_Id", userId);
        intent.putExtra("User_Name", userName);
        intent.putExtra("Watcher_Type", watcherType);
        activity.startActivity(intent);
    }
}
