/*
 * Gives one static entry point for obtaining the NotificationApiService implementation from the
 * shared NetWorkManager.
 */
package net.vellarex.club.commonnotification.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonnotification.service.NotificationApiService;

public class NotificationApi {
    public static NotificationApiService get() {
        return (NotificationApiService) NetWorkManager.getInstance().getApi(NotificationApiService.class);
    }
}
