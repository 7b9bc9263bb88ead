// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: the media view (keeps the play state; nothing is decoded).
package com.easefun.polyv.mediasdk.example.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout implements IIjkVideoView {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String path;
    private boolean playing;
    private float speed = 1f;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player behind the view: it keeps the volume (there is no decoder here). */
    public static class MediaPlayer {
        private float leftVolume = 1f;
        private float rightVolume = 1f;

        public void setVolume(float left, float right) {
            leftVolume = left;
            rightVolume = right;
        }

        public float getLeftVolume() {
            return leftVolume;
        }

        public float getRightVolume() {
            return rightVolume;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
    }

    @Override
    public void start() {
        playing = path != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    /** Stops and lets go of the video: nothing plays until a path is set again. */
    public void stopPlayback() {
        playing = false;
        path = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public float getSpeed() {
        return speed;
    }
}
