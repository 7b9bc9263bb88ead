/*
 * Single callback receiving the committed search keyword string.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSearchCommitListener {
    void OnCommitListener(String keyword);
}
