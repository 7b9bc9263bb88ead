package net.vellarex.club.commonsearch.route;

/**
 * Constant SubTitleViewProvider holds the HistoryListViewProvider path.
 */
public interface SearchPath {

    /**
     * 搜索界面
     */
    String SearchActivity = "/net_vellarex_search/activity/SearchActivity";

    /**
     * 搜索历史列表条目
     */
    String SubTitleViewProvider = "/net_vellarex_search/provider/HistoryListViewProvider";
}
