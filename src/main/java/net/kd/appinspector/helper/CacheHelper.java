/*
 * Instance wrapper over InspectorCacheUtils that checks, reads and stores the persisted dynamic
 * EnvInfo; setEnv(null) removes it.
 */
package net.kd.appinspector.helper;

import net.kd.appinspector.bean.EnvInfo;
import net.kd.appinspector.utils.InspectorCacheUtils;

public class CacheHelper {
    public boolean hasEnv() {
        return InspectorCacheUtils.getDynamicEnv() != null;
    }

    public EnvInfo getEnv() {
        return InspectorCacheUtils.getDynamicEnv();
    }

    public void setEnv(EnvInfo dynamicEnv) {
        InspectorCacheUtils.setDynamicEnv(dynamicEnv);
    }
}
