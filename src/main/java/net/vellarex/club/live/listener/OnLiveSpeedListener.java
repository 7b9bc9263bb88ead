/*
 * Single callback that carries a new playback speed as an int.
 */
package net.vellarex.club.live.listener;

/**
 * 直播设置倍速监听器
 */
public interface OnLiveSpeedListener {
    void changeSpeed(int speed);
}
