/*
 * Dialog callback pair: confirm passes the entered text, and cancel passes nothing.
 */
package net.vellarex.club.commonysh.listener;

public interface OnCommonDialogListener {
    void onConfirm(String inputContent);

    void cancel();
}
