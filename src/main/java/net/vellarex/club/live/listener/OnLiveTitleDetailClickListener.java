/*
 * Callbacks for closing a title detail and opening the playback.
 */
package net.vellarex.club.live.listener;

/**
 * 直播悬浮窗标题详情监听器
 */
public interface OnLiveTitleDetailClickListener {
    public void onCloseClick ();
    public void lookLivePlayback ();
}
