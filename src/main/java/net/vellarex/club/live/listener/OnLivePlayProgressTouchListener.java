/*
 * Playback panel callbacks for clicks, progress updates, drag start and sharing.
 */
package net.vellarex.club.live.listener;

/**
 * 播放面板进度条监听器
 */
public interface OnLivePlayProgressTouchListener {
    public void botomClick ();

    void intruductionClick ();

    public void singleClick ();

    public void setProgress (int curPosition, int duration);

    public void startMove ();

    void shareClick();
}
