/*
 * Holds the route paths for the search screen and its history list item provider, both under the
 * /net_vellarex_search/ prefix.
 */
package net.vellarex.club.commonsearch.route;

public interface SearchPath {

    /**
     * 搜索界面
     */
    String SearchActivity = "/net_vellarex_search/activity/SearchActivity";

    /**
     * 搜索历史列表条目
     */
    String HistoryListViewProvider = "/net_vellarex_search/provider/HistoryListViewProvider";
}
