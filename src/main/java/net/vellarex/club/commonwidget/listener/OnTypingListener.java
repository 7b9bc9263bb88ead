/*
 * Single no-argument callback signalling that typing has finished.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnTypingListener {
    void finish();
}
