/*
 * Activity base with a public isPause flag that is true after onPause and false after onResume; it
 * starts as false.
 */
package com.easefun.polyv.livecommon.ui.window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 直播页面的基类，记录页面是否处于暂停状态
 */
public class PLVBaseActivity extends AppCompatActivity {
    public boolean isPause;

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }
}
