/*
 * Builds a centred loading view in code: a spinner above a white 12sp speed label that starts
 * hidden. Making the view visible queues one MSG_UPDATE_SPEED message on a main-looper Handler.
 * Any other visibility clears pending messages and hides the label, and detaching clears them too.
 * formatedSpeed turns a byte count over an elapsed time into a rate string.
 */
package com.easefun.polyv.livecloudclass.modules.media.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放器加载中视图：转圈进度条，下方显示加载速度。
 * 可见时每 500 毫秒向 handler 发送一次消息 1，由子类绑定的播放器刷新速度文字；不可见时停止。
 */
public class PLVLCVideoLoadingLayout extends FrameLayout {
    protected static final int MSG_UPDATE_SPEED = 1;

    protected ProgressBar loadingProgress;
    protected TextView loadingSpeed;
    protected Handler handler;

    public PLVLCVideoLoadingLayout(Context context) {
        this(context, null);
    }

    public PLVLCVideoLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCVideoLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 没有绑定播放器时不显示速度
        handler = new Handler(Looper.getMainLooper());
        initView();
    }

    private void initView() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        loadingProgress = new ProgressBar(getContext());
        container.addView(loadingProgress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        loadingSpeed = new TextView(getContext());
        loadingSpeed.setTextColor(Color.WHITE);
        loadingSpeed.setTextSize(12);
        loadingSpeed.setVisibility(GONE);
        container.addView(loadingSpeed, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The check guards calls that arrive before the constructor has assigned handler.
        if (handler == null) {
            return;
        }
        // 先清掉旧的消息，保证同一时刻只有一个刷新循环
        handler.removeMessages(MSG_UPDATE_SPEED);
        if (visibility == VISIBLE) {
            handler.sendEmptyMessage(MSG_UPDATE_SPEED);
        } else if (loadingSpeed != null) {
            loadingSpeed.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued update so none is delivered after the view leaves the window.
        handler.removeMessages(MSG_UPDATE_SPEED);
    }

    /**
     * 把 elapsedMilli 毫秒内加载的字节数换算成每秒速度文字，如 1500 字节/1000 毫秒为 "1.5 KB/s"
     */
    protected String formatedSpeed(long bytes, long elapsedMilli) {
        // Zero or negative input, including a zero interval that would otherwise divide by zero,
        // yields "0 B/s".
        if (elapsedMilli <= 0 || bytes <= 0) {
            return "0 B/s";
        }
        float bytesPerSec = ((float) bytes) * 1000.f / elapsedMilli;
        // Units are decimal (1000, not 1024): 2,500,000 bytes over 1000 ms gives "2.50 MB/s", and
        // 500 bytes over 2000 ms gives "250 B/s". Locale.US keeps the decimal separator a dot.
        if (bytesPerSec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSec / 1000 / 1000);
        } else if (bytesPerSec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1000);
        } else {
            // The long cast truncates bytes per second rather than rounding them.
            return String.format(Locale.US, "%d B/s", (long) bytesPerSec);
        }
    }
}
