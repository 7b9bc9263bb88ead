/*
 * Persists the dynamic EnvInfo as a Parcelable in MMKV under InspectorKeys.Dynamic_Env. Passing
 * null removes the key instead of storing a null value.
 */
package net.kd.appinspector.utils;

import net.kd.appinspector.bean.EnvInfo;
import net.kd.appinspector.key.InspectorKeys;
import net.kd.librarymmkv.MMKVManager;

public class InspectorCacheUtils {
    public static void setDynamicEnv(EnvInfo envInfo) {
        if(envInfo == null)
            MMKVManager.removeKey(InspectorKeys.Dynamic_Env);
        else
            MMKVManager.putParcelable(InspectorKeys.Dynamic_Env, envInfo);
    }

    public static EnvInfo getDynamicEnv() {
        return MMKVManager.getParcelable(InspectorKeys.Dynamic_Env, EnvInfo.class);
    }
}
