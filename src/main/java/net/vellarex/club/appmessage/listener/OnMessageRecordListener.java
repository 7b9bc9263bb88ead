/*
 * Callbacks for a finished recording, given its file path and duration, and for hiding a menu.
 */
package net.vellarex.club.appmessage.listener;

public interface OnMessageRecordListener {

    /**
     * 结束录音
     */
    void onFinishedRecordListener(String path, int duration);

    /**
     * 隐藏菜单
     */
    void hideMenuListener();
}
