/*
 * Reads and writes a few user-related values in MMKV through MMKVManager, each under its own
 * CommonAccountKey. Until a value has been stored, the getters return false or 0. The two
 * countdown start times are plain longs set by the caller, so their unit is whatever the caller
 * passes in.
 */
package net.vellarex.club.commonuser.utils;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonuser.key.CommonAccountKey;

public class UserCacheUtils {

    public static boolean getIsNewUser() {
        return MMKVManager.get(CommonAccountKey.Is_New_User, false);
    }

    public static void setIsNewUser(boolean isNewUser) {
        MMKVManager.put(CommonAccountKey.Is_New_User, isNewUser);
    }

    public static long getChangePhoneNumberCountdownStartTime() {
        return MMKVManager.get(CommonAccountKey.Change_Phone_Number_Countdown_Start_Time, 0l);
    }

    public static void setChangePhoneNumberCountdownStartTime(long time) {
        MMKVManager.put(CommonAccountKey.Change_Phone_Number_Countdown_Start_Time, time);
    }

    public static long getVerifyPhoneNumberCountdownStartTime() {
        return MMKVManager.get(CommonAccountKey.Verify_Phone_Number_Countdown_Start_Time, 0l);
    }

    public static void setVerifyPhoneNumberCountdownStartTime(long time) {
        MMKVManager.put(CommonAccountKey.Verify_Phone_Number_Countdown_Start_Time, time);
    }
}
