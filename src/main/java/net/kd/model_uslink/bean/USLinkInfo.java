/*
 * Holds a parsed unified link. Its getters return null or false for missing or out-of-range data
 * instead of throwing, so callers can probe it freely.
 */
package net.kd.model_uslink.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析后的统一链接：资源路径（如 /chamber/enter）、路径参数、资源参数与事件参数
 */
public class USLinkInfo {
    /** 资源路径 */
    public String resPathId;
    /** 路径参数，按出现顺序 */
    public List<String> p = new ArrayList<>();
    /** 资源参数 */
    public JSONObject uslRp;
    /** 事件参数 */
    public EveInfo eve;

    public String getResPathId() {
        return resPathId;
    }

    /**
     * 第 index 个路径参数，不存在时为null
     */
    public String getP(int index) {
        // Both ends are range-checked: with two path parameters, getP(2) and getP(-1) both return
        // null.
        return index >= 0 && index < p.size() ? p.get(index) : null;
    }

    public boolean hasUslRp() {
        // An empty JSON object counts as having no resource parameters.
        return uslRp != null && uslRp.length() > 0;
    }

    /**
     * 资源参数的值，没有该参数时为null
     */
    public Object getResParam(String key) {
        // opt returns null for a missing key, where get would throw.
        return uslRp == null ? null : uslRp.opt(key);
    }

    public boolean hasEve() {
        // An EveInfo whose jsonObject is null also reads as having no event.
        return eve != null && eve.jsonObject != null;
    }

    public EveInfo getEve() {
        return eve;
    }

    @Override
    public String toString() {
        // Prints the event's JSON rather than the EveInfo object, or null when there is no event.
        return "USLinkInfo{" +
                "resPathId='" + resPathId + '\'' +
                ", p=" + p +
                ", uslRp=" + uslRp +
                ", eve=" + (eve == null ? null : eve.jsonObject) +
                '}';
    }
}
