/*
 * One no-argument callback for the right button; no other button event is reported.
 */
package net.vellarex.club.commonysh.listener;

public interface OnPushDialogListener {
    /**
     * 右边按钮
     */
    void onRight();
}
