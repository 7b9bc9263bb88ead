/*
 * Static entry points that hand out the channel, page decoration, auth, chat and live-room service
 * interfaces. Each one calls get() on the INSTANCE of a holder class in this package.
 */
package net.kd.polyvliveservice.utils;

import net.kd.polyvliveservice.service.PolyvAuthApiService;
import net.kd.polyvliveservice.service.PolyvChannelApiService;
import net.kd.polyvliveservice.service.PolyvChatApiService;
import net.kd.polyvliveservice.service.PolyvLiveRoomApiService;
import net.kd.polyvliveservice.service.PolyvPageDecorationApiService;

public class PolyvApi {
    /**
     * The getters keep no state of their own, so whatever get() returns is what the caller
     * receives.
     */
    public static PolyvChannelApiService getChannel() {
        return PolyvChannelApi.INSTANCE.get();
    }

    public static PolyvPageDecorationApiService getPageDecoration() {
        return PolyvPageDecorationApi.INSTANCE.get();
    }

    public static PolyvAuthApiService getAuth() {
        return PolyvAuthApi.INSTANCE.get();
    }

    public static PolyvChatApiService getChat() {
        return PolyvChatApi.INSTANCE.get();
    }

    public static PolyvLiveRoomApiService getLiveRoom() {
        return PolyvLiveRoomApi.INSTANCE.get();
    }

}
