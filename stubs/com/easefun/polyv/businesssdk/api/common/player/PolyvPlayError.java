// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: a playback error.
package com.easefun.polyv.businesssdk.api.common.player;

public class PolyvPlayError {

    public static final int PLAY_ERROR_UNAVAILABLE = -1;

    public final int errorCode;
    public final String errorDescribe;
    public final String playPath;

    public PolyvPlayError(String playPath, int errorCode, String errorDescribe) {
        this.playPath = playPath;
        this.errorCode = errorCode;
        this.errorDescribe = errorDescribe;
    }
}
