/*
 * Saves a device id under deviceKey only when nothing is stored there yet. The given deviceId is
 * saved as is, unless it is empty, "unknown" or the all-zero UUID text.
 */
package net.vellarex.club.commonysh.utils;

import android.text.TextUtils;

import java.util.UUID;

import net.kd.librarymmkv.MMKVManager;

public class DeviceUtils {
    public static void initDeviceId(String deviceKey, String deviceId) {
        String id = MMKVManager.getString(deviceKey);
        if (TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(deviceId) || "unknown".equals(deviceId)
                    || "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
                // Replacement id is the current epoch millis followed directly by a random UUID,
                // with no separator.
                MMKVManager.put(deviceKey, System.currentTimeMillis() + UUID.randomUUID().toString());
            } else {
                MMKVManager.put(deviceKey, deviceId);
            }

        }
    }
}
