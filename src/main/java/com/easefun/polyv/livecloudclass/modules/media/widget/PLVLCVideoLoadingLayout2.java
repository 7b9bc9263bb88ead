/*
 * Shows a loading-speed label that a main-looper handler refreshes every 500 ms from whichever
 * player was bound. The bind methods only store a reference; a refresh happens when message 1
 * reaches the handler, and each refresh posts the next one. If an IjkVideoView is bound, its speed
 * is read and formatted; otherwise an AliyunRenderView binding shows a fixed value. With no
 * binding, or a negative Ijk speed, no new message is posted and the loop stops.
 */
package com.easefun.polyv.livecloudclass.modules.media.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.easefun.polyv.mediasdk.example.widget.media.IjkVideoView;

import net.kd.functionalivideo.player.widget.AliyunRenderView;

public class PLVLCVideoLoadingLayout2 extends PLVLCVideoLoadingLayout {

    private IjkVideoView ijkVideoView;

    private AliyunRenderView aliyunRenderView;

    public PLVLCVideoLoadingLayout2(Context context) {
        this(context, null);
    }

    public PLVLCVideoLoadingLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCVideoLoadingLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors delegate here, so every instance
        // replaces the parent's handler.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the refresh tick; each branch posts another after 500 ms, so one
                // message keeps the loop going.
                if (msg.what == 1) {
                    // The Ijk binding is checked first, so if both players are bound the Aliyun
                    // branch never runs.
                    if (ijkVideoView != null) {
                        long speed = (long) ijkVideoView.getSpeed();
                        // A negative speed ends the loop but leaves the label as it was, since
                        // nothing is hidden or reposted.
                        if (speed >= 0) {
                            loadingSpeed.setVisibility(VISIBLE);
                            loadingSpeed.setText(formatedSpeed(speed, 1000L));
                            handler.sendEmptyMessageDelayed(1, 500);
                        }
                    } else if (aliyunRenderView != null) {
                        // No reading is taken from the Aliyun view; the label shows
                        // formatedSpeed(1, 1000L) on every tick.
                        loadingSpeed.setVisibility(VISIBLE);
                        loadingSpeed.setText(formatedSpeed(1, 1000L));
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                }
            }
        };
    }

    public void bindVideoView(IjkVideoView videoView) {
        this.ijkVideoView = videoView;
    }

    public void bindVideoView(AliyunRenderView aliyunRenderView) {
        this.aliyunRenderView = aliyunRenderView;
    }
}
