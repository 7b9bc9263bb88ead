/*
 * A full-screen screen that hosts the error-report layout and fills it with the live-room details
 * passed in through the launching intent. onCreate sets up the status bar, inflates the content,
 * reads the extras and hands them to the layout, in that order.
 */
package com.easefun.polyv.livecommon.module.modules.errorreport;

import android.os.Bundle;
import android.view.View;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;

import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseproxy.utils.Proxy;

public class PLVErrorReportActivity extends PLVBaseActivity {
    private PLVErrorReportLayout errorReportLayout;

    private String channelId;
    private String videoId;
    private String userId;
    private String userName;
    private int watcherType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the full-screen and light-status-bar
        // flags are set before any content is laid out.
        initStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plv_error_report_activity);
        initParams();
        initView();
    }

    private void initStatusBar() {
        Proxy.$(this, StatusBarProxy.class).setFullScreen();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void initParams() {
        this.channelId = getIntent().getStringExtra("Channel_Id");
        this.videoId = getIntent().getStringExtra("Video_Id");
        this.userId = getIntent().getStringExtra("User_Id");
        this.userName = getIntent().getStringExtra("User_Name");
        // A missing watcher-type extra defaults to 0, which the layout shows as the live label; a
        // missing string extra comes back as null and is shown as the text "null".
        this.watcherType = getIntent().getIntExtra("Watcher_Type", 0);
    }

    private void initView() {
        // Works only after setContentView, since the layout must already be inflated for the id to
        // be found.
        errorReportLayout = (PLVErrorReportLayout) findViewById(R.id.plv_error_report_layout);
        errorReportLayout.updateViewWithLiveInfo(channelId, videoId, userId, userName, watcherType);
    }
}
