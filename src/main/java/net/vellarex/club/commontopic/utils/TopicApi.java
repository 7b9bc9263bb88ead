/*
 * Returns the TopicApiService held by NetWorkManager's shared instance, so topic requests have one
 * access point.
 */
package net.vellarex.club.commontopic.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commontopic.service.TopicApiService;

public class TopicApi {
    public static TopicApiService get() {
        return NetWorkManager.getInstance().getApi(TopicApiService.class);
    }
}
