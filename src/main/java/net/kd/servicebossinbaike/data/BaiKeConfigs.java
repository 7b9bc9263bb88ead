/*
 * Holds dev and production access-key constants and a process-wide release flag that starts true
 * until setIsRelease changes it.
 */
package net.kd.servicebossinbaike.data;

public class BaiKeConfigs {
    public static final String Bossin_Dev_Access_Key = "YOUR_DEV_ACCESS_KEY";
    public static final String Bossin_Pro_Access_Key = "YOUR_PRO_ACCESS_KEY";
    private static boolean mIsRelease = true;

    public static void setIsRelease(boolean isRelease) {
        mIsRelease = isRelease;
    }

    public static boolean isRelease() {
        return mIsRelease;
    }
}
