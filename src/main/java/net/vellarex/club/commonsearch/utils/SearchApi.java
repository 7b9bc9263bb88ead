/*
 * Gets the Retrofit-backed SearchApiService from NetWorkManager so presenters can build search
 * calls.
 */
package net.vellarex.club.commonsearch.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonsearch.service.SearchApiService;

public class SearchApi {

    public static SearchApiService get() {
        return NetWorkManager.getInstance().getApi(SearchApiService.class);
    }
}
