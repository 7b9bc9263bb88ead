/*
 * Single callback receiving the keyword string of a search.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSearchActionListener {
    void onSearch(String keyword);
}
