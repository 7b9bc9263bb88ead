/*
 * Two-action callback where each side receives an untyped data payload.
 */
package net.vellarex.club.commonwidget.listener;

public interface CustomBaseDialogListener {
    void onLeft(Object data);

    void onRight(Object data);
}
