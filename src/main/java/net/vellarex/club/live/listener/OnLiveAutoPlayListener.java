/*
 * Single callback that reports an auto-play status as a boolean.
 */
package net.vellarex.club.live.listener;

public interface OnLiveAutoPlayListener {
    void setAutoStatus(boolean vision);
}
