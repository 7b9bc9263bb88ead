/*
 * One callback for the more action, with no arguments.
 */
package net.vellarex.club.commonysh.listener;

public interface OnLiveActivityListener {
    /**
     * @Note 监听更多操作
     */
    void onMore();
}
