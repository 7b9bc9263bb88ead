/*
 * Single callback for a centre action carrying an untyped payload.
 */
package net.vellarex.club.commonwidget.listener;

public interface CustomBaseThreeDialogListener {
    void onCenter(Object data);
}
