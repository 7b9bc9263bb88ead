/*
 * Collects the environment names to offer and the original environment, wrapping each name in an
 * EnvInfo.
 */
package net.kd.appinspector.bean;

import java.util.ArrayList;
import java.util.List;

public class InspectorConfig {
    public List<EnvInfo> envList = new ArrayList<>();
    public EnvInfo oriEnv;

    public static InspectorConfig build() {
        return new InspectorConfig();
    }

    public void setEnvList(String... strings) {
        // Replaces the list rather than appending to it. Passing no names leaves an empty list,
        // and duplicate names become separate entries.
        envList.clear();
        for (int i = 0; i < strings.length; i++) {
            EnvInfo item = new EnvInfo();
            item.name = strings[i];
            envList.add(item);
        }
    }

    public void setOriEnv(String env) {
        oriEnv = new EnvInfo();
        oriEnv.name = env;
    }
}
