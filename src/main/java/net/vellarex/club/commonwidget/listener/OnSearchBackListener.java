/*
 * Single no-argument callback for a back action in search.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSearchBackListener {
    void OnBackListener();
}
