/*
 * Builds multipart form-data maps from an object's declared fields by reflection. Each field
 * value's string form becomes a RequestBody keyed by the field name. The three builders differ
 * only in which fields they skip, and each catches any exception, prints it and returns the map
 * filled so far. The remaining helpers test the full URL string of an interceptor chain's request.
 */
package net.kd.libraryokhttp3.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OkHttp3Utils {

    /**
     * 从对象中获取bodyMap，舍弃值为null的属性及值为空的String属性
     */
    public static Map<String, Object> getFormDataFromFieldsWithoutNull(Object object) {
        // getDeclaredFields returns this class's own fields, private and static ones included, but
        // no inherited ones, so superclass fields never reach the map.
        Field[] fields = object.getClass().getDeclaredFields();
        Map<String, Object> map = new HashMap<>(12);
        try {
            // An object with no declared fields yields an empty map.
            if (fields.length > 0) {
                for (Field f : fields) {
                    f.setAccessible(true);
                    Object value = f.get(object);

                    if (value == null) {
                        // 舍弃值为null的字段
                        continue;
                    }

                    if (value instanceof String && TextUtils.isEmpty((String) value)) {
                        // 舍弃值为空的String字段
                        continue;
                    }

                    // The body text comes from string concatenation, so an Integer 5 is sent as
                    // "5" and any other object as its toString output.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;"), value + "");
                    map.put(f.getName(), requestBody);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 从对象中获取bodyMap，跳过extraFields中列出的属性，并舍弃值为null的属性及值为空的String属性
     */
    public static Map<String, Object> getFormDataFromFieldsWithoutNull(Object object, List<String> extraFields) {
        Field[] fields = object.getClass().getDeclaredFields();
        Map<String, Object> map = new HashMap<>(12);
        try {
            if (fields.length > 0) {
                for (Field f : fields) {
                    // Names must match exactly. A null extraFields throws inside the try block, so
                    // the method prints the trace and returns an empty map.
                    if (extraFields.contains(f.getName())) {
                        // 跳过不要的扩展字段
                        continue;
                    }

                    f.setAccessible(true);
                    Object value = f.get(object);

                    if (value == null) {
                        // 舍弃值为null的字段
                        continue;
                    }

                    if (value instanceof String && TextUtils.isEmpty((String) value)) {
                        // 舍弃值为空的String字段
                        continue;
                    }

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;"), value + "");
                    map.put(f.getName(), requestBody);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 从对象中获取bodyMap，对于所有属性，直接转为RequestBody；
     *
     * @return 返回所有类成员字段
     */
    public static Map<String, RequestBody> getFormDataFromFields(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();
        Map<String, RequestBody> map = new HashMap<>(12);
        try {
            if (fields.length > 0) {
                for (Field f : fields) {
                    f.setAccessible(true);
                    Object value = f.get(object);
                    // Null values are not skipped here, so concatenation turns a null field into
                    // the text "null".
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;"), value + "");
                    map.put(f.getName(), requestBody);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getUrl(Interceptor.Chain chain) {
        // url().url() converts the HttpUrl to java.net.URL before toString, so these helpers match
        // against the whole URL, scheme and query included.
        return chain.request().url().url().toString();
    }

    public static boolean isContains(Interceptor.Chain chain, String url) {
        return chain.request().url().url().toString().contains(url);
    }

    public static boolean isStartsWith(Interceptor.Chain chain, String url) {
        return chain.request().url().url().toString().startsWith(url);
    }

    public static boolean isEndsWith(Interceptor.Chain chain, String url) {
        return chain.request().url().url().toString().endsWith(url);
    }
}
