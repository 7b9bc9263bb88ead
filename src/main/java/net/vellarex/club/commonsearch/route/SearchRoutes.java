package net.vellarex.club.commonsearch.route;

/**
 * Router paths for this module.
 */
public interface SearchRoutes {
    //Activity
    String SearchActivity = "/net_vellarex_search/activity/SearchActivity";

    //SearchProvider
    String SearchProvider = "/net_vellarex_search/provider/SearchProvider";

    //HistoryListViewProvider
    String HistoryListViewProvider = "/net_vellarex_search/provider/HistoryListViewProvider";
}
