/*
 * A loading dialog that sizes its window to the full screen with a transparent navigation bar when
 * isUnAbleBindLifeProxy is true. It then exits full-screen mode with the stored status bar flag
 * before the base layout runs.
 */
package com.easefun.polyv.livecommon.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.baseutils.utils.ScreenUtils;

/**
 * 加载等待的Dialog
 */
public class PLVLoadingDialog extends LoadingDialog {
    private boolean isDarkStatusBar;

    public PLVLoadingDialog(Context context) {
        super(context);
    }

    /**
     * Read only in initLayout, so it must be set before the layout is initialized to take effect.
     */
    public void setDarkStatusBar(boolean darkStatusBar) {
        isDarkStatusBar = darkStatusBar;
    }

    @Override
    public void initLayout() {
        if (isUnAbleBindLifeProxy()) {
            $(DialogProxy.class).setGravity(Gravity.CENTER)
                    .setFullWidth()
                    .setFullHeight().setTransparentNavigationBar();
            $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(getRootView());
            ScreenUtils.exitFullScreen(this, isDarkStatusBar);
        }
        super.initLayout();
    }
}
