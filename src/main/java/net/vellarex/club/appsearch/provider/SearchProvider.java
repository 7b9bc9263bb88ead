/*
 * Implements the search provider by passing T015 click logging straight to SearchLogUtils; init
 * needs no setup and does nothing.
 */
package net.vellarex.club.appsearch.provider;

import android.content.Context;

import net.vellarex.club.appsearch.utils.SearchLogUtils;
import net.vellarex.club.commonsearch.provider.ISearchProvider;

public class SearchProvider implements ISearchProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT015ClickLog(int type, String search) {
        SearchLogUtils.sendT015ClickLog(type, search);
    }
}
