/*
 * Single-method callback for the play-video tap.
 */
package net.vellarex.club.news.listener;

public interface OnNewsPlayVideoClickListener {
    /**
     * 播放视频
     */
    void onClick();
}
