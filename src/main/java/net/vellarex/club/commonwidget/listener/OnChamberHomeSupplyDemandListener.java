/*
 * Single callback delivering one int value to the implementer.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnChamberHomeSupplyDemandListener {
    void onListener(int value);
}
