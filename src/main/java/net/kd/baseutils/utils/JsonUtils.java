/*
 * Serializes a list to a JSON array string, using a new Gson instance on each call.
 */
package net.kd.baseutils.utils;

import com.google.gson.Gson;

import java.util.List;

/**
 * Json工具
 */
public class JsonUtils {

    /**
     * 列表转json字符串，null转为"[]"
     */
    public static String list2json(List<?> list) {
        if (list == null) {
            return "[]";
        }
        return new Gson().toJson(list);
    }
}
