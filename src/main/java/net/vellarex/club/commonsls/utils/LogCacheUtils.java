/*
 * Caches at most one login and one register LogRequest in MMKV as JSON strings. Setters serialize
 * with GsonUtils, or remove the key when given null; getters read the string back and parse it
 * into the requested class.
 */
package net.vellarex.club.commonsls.utils;

import android.text.TextUtils;

import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonsls.key.LogKeys;
import net.vellarex.club.commonsls.request.LogRequest;

public class LogCacheUtils {
    public static void setLoginRequest(LogRequest info) {
        // Null clears the entry, so a later getter sees an empty value and returns null.
        if (info == null) {
            MMKVManager.removeKey(LogKeys.Login_Request);
        } else {
            MMKVManager.put(LogKeys.Login_Request, GsonUtils.creatJsonString(info));
        }
    }

    public static void setRegisterRequest(LogRequest info) {
        if (info == null) {
            MMKVManager.removeKey(LogKeys.Register_Request);
        } else {
            MMKVManager.put(LogKeys.Register_Request, GsonUtils.creatJsonString(info));
        }
    }

    /**
     * 获取缓存的登录日志请求
     *
     * @return 登录日志请求，无缓存时为 null
     */
    public static <T> T getLoginRequest(Class<T> cls) {
        String info = MMKVManager.getString(LogKeys.Login_Request);
        // Missing or empty text gives null, so callers must handle an absent entry; any class
        // matching the stored JSON can be requested.
        return TextUtils.isEmpty(info) ? null
                : GsonUtils.creatObject(info, cls);
    }

    public static <T> T getRegisterRequest(Class<T> cls) {
        String info = MMKVManager.getString(LogKeys.Register_Request);
        return TextUtils.isEmpty(info) ? null
                : GsonUtils.creatObject(info, cls);
    }
}
