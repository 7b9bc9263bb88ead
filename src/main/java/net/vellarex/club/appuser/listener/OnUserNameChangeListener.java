/*
 * Single-method callback that hands over the changed user name.
 */
package net.vellarex.club.appuser.listener;

public interface OnUserNameChangeListener {
    /**
     * 修改名称
     */
    void changeNameListener(String name);
}
