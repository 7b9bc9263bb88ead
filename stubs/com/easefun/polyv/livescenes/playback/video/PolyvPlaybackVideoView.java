// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: the playback video view (holds the media view and the listeners; no stream plays here).
package com.easefun.polyv.livescenes.playback.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.mediasdk.example.widget.media.IIjkVideoView;
import com.easefun.polyv.mediasdk.example.widget.media.IjkVideoView;
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

/**
 * Puts an IjkVideoView across the frame and stores the listeners and link-mic flag without reading
 * them, and rtcPrepared is empty, so nothing plays or fires, unlike the Polyv SDK view, which
 * plays the stream and reports to these listeners.
 */
public class PolyvPlaybackVideoView extends FrameLayout {

    private final IjkVideoView ijkVideoView;
    private IPLVVideoViewListenerEvent.OnVideoPlayListener onVideoPlayListener;
    private IPLVVideoViewListenerEvent.OnVideoPauseListener onVideoPauseListener;
    private IPLVVideoViewListenerEvent.OnErrorListener onErrorListener;
    private IPLVLiveListenerEvent.OnRTCPlayEventListener onRTCPlayEventListener;
    private boolean linkMic;

    public PolyvPlaybackVideoView(Context context) {
        this(context, null);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ijkVideoView = new IjkVideoView(context);
        addView(ijkVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IIjkVideoView getIjkVideoView() {
        return ijkVideoView;
    }

    /** 0 to 100, from the player's volume. */
    public int getPlayerVolume() {
        return (int) (ijkVideoView.getMediaPlayer().getLeftVolume() * 100);
    }

    public void setIsLinkMic(boolean linkMic) {
        this.linkMic = linkMic;
    }

    public void rtcPrepared() {
    }

    public void stopPlay() {
        ijkVideoView.pause();
    }

    public void destroy() {
        ijkVideoView.pause();
        removeAllViews();
    }

    public void setOnVideoPlayListener(IPLVVideoViewListenerEvent.OnVideoPlayListener listener) {
        onVideoPlayListener = listener;
    }

    public void setOnVideoPauseListener(IPLVVideoViewListenerEvent.OnVideoPauseListener listener) {
        onVideoPauseListener = listener;
    }

    public void setOnErrorListener(IPLVVideoViewListenerEvent.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener) {
        onRTCPlayEventListener = listener;
    }
}
