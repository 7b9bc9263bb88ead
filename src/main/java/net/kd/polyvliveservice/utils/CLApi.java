/*
 * Static entry points that hand out the CL service interfaces. Each one calls get() on the
 * INSTANCE of a holder class in this package.
 */
package net.kd.polyvliveservice.utils;

import net.kd.polyvliveservice.service.CLAccountApiService;
import net.kd.polyvliveservice.service.CLLiveRoomApiService;
import net.kd.polyvliveservice.service.CLPlaybackApiService;
import net.kd.polyvliveservice.service.CLReportApiService;

/**
 * Each getter delegates on every call and keeps no field of its own, so any caching lives in the
 * holder classes.
 */
public class CLApi {
    public static CLReportApiService getReport() {
        return CLReportApi.INSTANCE.get();
    }

    public static CLAccountApiService getAccount() {
        return CLAccountApi.INSTANCE.get();
    }

    public static CLLiveRoomApiService getLiveRoom() {
        return CLLiveRoomApi.INSTANCE.get();
    }

    public static CLPlaybackApiService getPlayback() {
        return CLPlaybackApi.INSTANCE.get();
    }
}
