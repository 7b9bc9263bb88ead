/*
 * Returns the FollowApiService that the shared NetWorkManager provides, which FollowPresenter uses
 * for all three of its calls.
 */
package net.vellarex.club.commonwidget.util;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonwidget.service.FollowApiService;

public class FollowApi {
    public static FollowApiService get() {
        return NetWorkManager.getInstance().getApi(FollowApiService.class);
    }
}
