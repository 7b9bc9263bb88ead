/*
 * Single no-argument callback for the right-hand text event.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnNewSubTitleViewClickListener {
    void onRightTextEvent();
}
