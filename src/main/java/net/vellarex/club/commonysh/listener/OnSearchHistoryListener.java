/*
 * Search history callbacks: one gives the picked history string, and one asks to clear them all.
 */
package net.vellarex.club.commonysh.listener;

public interface OnSearchHistoryListener {
    /**
     * 选择历史数据
     */
    void onChooseHistoryDataListener(String value);

    /**
     * 清空历史数据
     */
    void onClearHistoryDataListener();
}
