package net.vellarex.club.commonsearch.route;

/**
 * Router paths for this module. SubTitleViewProvider holds the history list view provider path
 * despite its name.
 */
public interface SearchRoutes {
    //Activity
    String SearchActivity = "/net_vellarex_search/activity/SearchActivity";

    //SearchProvider
    String SearchProvider = "/net_vellarex_search/provider/SearchProvider";

    //HistoryListViewProvider
    String SubTitleViewProvider = "/net_vellarex_search/provider/HistoryListViewProvider";
}
