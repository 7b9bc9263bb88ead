/*
 * Static JSON helpers built on Gson; each call creates a new Gson with default settings.
 */
package net.kd.librarygson.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * The cast is unchecked, so a T that differs from cls fails at the caller with
     * ClassCastException.
     */
    public static <T> T creatObject(String str, Class cls) {
        return (T) new Gson().fromJson(str, cls);
    }

    public static String creatJsonString(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> List<T> creatArray(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The top level must be an array, or getAsJsonArray throws; each element becomes one cls
        // instance, and an empty array gives an empty list.
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        for (JsonElement elem : array) {
            list.add(new Gson().fromJson(elem, cls));
        }
        return list;
    }
}
