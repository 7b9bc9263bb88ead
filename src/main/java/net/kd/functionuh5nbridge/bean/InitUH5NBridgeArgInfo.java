/*
 * Collects the IDs of native actions and storage entries to hand to the page as JSON, keeping each
 * list in insertion order without nulls or duplicates. Both add methods return this so calls can
 * be chained.
 */
package net.kd.functionuh5nbridge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始化H5与原生桥接的参数：原生支持的动作(act)与存储(sto)的id，以Json交给H5
 */
public class InitUH5NBridgeArgInfo implements Serializable {
    public List<String> acts = new ArrayList<>();
    public List<String> stos = new ArrayList<>();

    /**
     * 添加支持的动作，已有的不重复添加
     */
    public InitUH5NBridgeArgInfo addActs(String... ids) {
        // The check also catches an ID repeated within one call: addActs("a", "b", "a") leaves [a,
        // b].
        for (String id : ids) {
            if (id != null && !acts.contains(id)) acts.add(id);
        }
        return this;
    }

    /**
     * 添加支持的存储，已有的不重复添加
     */
    public InitUH5NBridgeArgInfo addStos(String... ids) {
        for (String id : ids) {
            if (id != null && !stos.contains(id)) stos.add(id);
        }
        return this;
    }

    @Override
    public String toString() {
        return "InitUH5NBridgeArgInfo{acts=" + acts + ", stos=" + stos + "}";
    }
}
