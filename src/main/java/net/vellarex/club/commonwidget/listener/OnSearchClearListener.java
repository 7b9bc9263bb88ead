/*
 * Single no-argument callback for clearing the search input.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSearchClearListener {
    void onClear();
}
