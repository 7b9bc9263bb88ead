/*
 * Adds two provider routes for search to the given map, one for a history list widget and one for
 * the search provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.appsearch.provider.HistoryListViewProvider;
import net.vellarex.club.appsearch.provider.SearchProvider;

/**
 * Provider index for the search module, group "net_vellarex_search".
 */
public class ARouter$$Providers$$appsearch implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The history key ends in a HistoryListView type argument from the appsearch widget package,
    // while the search key on the next line has none; both must be looked up exactly as written.
    providers.put("net.vellarex.club.commonsearch.provider.IHistoryListViewProvider<net.vellarex.club.appsearch.widget.HistoryListView>", RouteMeta.build(RouteType.PROVIDER, HistoryListViewProvider.class, "/net_vellarex_search/provider/HistoryListViewProvider", "net_vellarex_search", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonsearch.provider.ISearchProvider", RouteMeta.build(RouteType.PROVIDER, SearchProvider.class, "/net_vellarex_search/provider/SearchProvider", "net_vellarex_search", null, -1, Integer.MIN_VALUE));
  }
}
