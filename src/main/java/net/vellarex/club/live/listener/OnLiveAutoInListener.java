/*
 * Callbacks for entering a live room or cancelling that entry.
 */
package net.vellarex.club.live.listener;

public interface OnLiveAutoInListener {
    void goLiveRoom();
    void onCancel();
}
