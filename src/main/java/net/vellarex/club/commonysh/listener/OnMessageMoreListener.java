/*
 * One no-argument callback, so implementers must keep any item state they need themselves.
 */
package net.vellarex.club.commonysh.listener;

public interface OnMessageMoreListener {

    /**
     * 点击Item右侧图标，弹出框
     */
    void onMoreListener();

}
