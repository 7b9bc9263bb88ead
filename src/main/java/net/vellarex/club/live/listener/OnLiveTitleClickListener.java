/*
 * Single no-argument callback for a click on a live title.
 */
package net.vellarex.club.live.listener;

/**
 * 直播标题点击事件监听器
 */
public interface OnLiveTitleClickListener {
    public void onClick ();
}
