/*
 * Callback that reports a list's first index and its total item count when the scroll state
 * changes.
 */
package net.vellarex.club.commonpicturelive.listener;

public interface OnScrollStateChangedListener {
    void onScrollStateChangedListener(int firstIndex, int totalItemCount);
}
