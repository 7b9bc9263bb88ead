/*
 * Callback with one argument-free hook that signals new data.
 */
package net.vellarex.club.card.listener;

public interface OnCardEditSelectListener {

    void onNewData();
}
