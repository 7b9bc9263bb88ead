/*
 * Splits a resource path template into its path segments once, when the object is built, so
 * readers can use templates without splitting value again. hasQueryRId instead tests the raw value
 * for a literal id query.
 */
package net.kd.model_uslink.bean;

import java.util.ArrayList;
import java.util.List;

import net.kd.model_unifyprotocol.bean.BaseInfo;

/**
 * 资源路径标识：值为资源路径模板，如 "/{}/{id}?id={id}"，其中 {} 为路径段、{id} 为资源id
 */
public class RpIdtInfo extends BaseInfo {

    /**
     * 模板中 "?" 之前的各路径段，如 "/{}/{id}" 得到 ["{}", "{id}"]；值为空时没有路径段
     */
    public List<String> templates = new ArrayList<>();

    /**
     * The inherited fields are assigned first, so a null value still gives a named object with an
     * empty templates list.
     */
    public RpIdtInfo(String id, String name, String value, String describe) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.describe = describe;
        if (value == null) {
            return;
        }
        // Everything from the first "?" on is dropped: for "/{}/{id}?id={id}" the path becomes
        // "/{}/{id}".
        int queryIndex = value.indexOf("?");
        String path = queryIndex >= 0 ? value.substring(0, queryIndex) : value;
        // Splitting "/{}/{id}" gives "", "{}" and "{id}"; the empty piece from the leading slash,
        // and any from doubled slashes, is skipped.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                templates.add(segment);
            }
        }
    }

    /**
     * 模板的查询部分是否带资源id
     */
    public boolean hasQueryRId() {
        // This matches only the exact text "?id={id}", so "/{}?x=1&id={id}" returns false.
        return value != null && value.contains("?id={id}");
    }

    @Override
    public String toString() {
        return "RpIdtInfo{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
