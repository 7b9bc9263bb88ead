/*
 * Callback receiving a new int count after it changes.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnCounterViewValueChangeListener {
    void onCountChange(int count);
}
