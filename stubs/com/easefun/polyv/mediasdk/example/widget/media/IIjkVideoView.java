// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: the media view's controls.
package com.easefun.polyv.mediasdk.example.widget.media;

public interface IIjkVideoView {

    void setVideoPath(String path);

    void start();

    void pause();

    boolean isPlaying();

    float getSpeed();
}
