/*
 * Hands out the ActivityService network interface, fetched from the shared NetWorkManager instance
 * on every call.
 */
package net.vellarex.club.commonactivity.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonactivity.service.ActivityService;

public class ActivityApi {

    public static ActivityService get(){
        return NetWorkManager.getInstance().getApi(ActivityService.class);
    }
}
