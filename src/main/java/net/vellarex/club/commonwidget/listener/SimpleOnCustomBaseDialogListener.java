/*
 * No-op CustomBaseDialogListener for subclasses that override just one side.
 */
package net.vellarex.club.commonwidget.listener;

public class SimpleOnCustomBaseDialogListener implements CustomBaseDialogListener {
    @Override
    public void onLeft(Object data) {

    }

    @Override
    public void onRight(Object data) {

    }
}
