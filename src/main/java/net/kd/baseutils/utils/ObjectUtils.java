/*
 * Collects an object's instance field values by reflection, walking from its runtime class up to,
 * but not including, Object.
 */
package net.kd.baseutils.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象工具
 */
public class ObjectUtils {

    /**
     * 对象(含父类)中值不为null的字段：字段名 -> 值，不含静态字段、编译器生成的字段和忽略的字段
     *
     * @param object           对象
     * @param ignoreFieldNames 忽略的字段名
     */
    public static Map<String, Object> getFieldsWithoutNull(Object object, List<String> ignoreFieldNames) {
        Map<String, Object> fields = new HashMap<>();
        // A null object gives an empty, modifiable map.
        if (object == null) {
            return fields;
        }
        // Subclass fields are visited first: a non-null subclass value keeps its name, while a
        // null one leaves room for a same-named superclass field to fill the entry.
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and synthetic ones, such as an inner class's reference to its
                // outer instance, are left out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                if (fields.containsKey(name) || (ignoreFieldNames != null && ignoreFieldNames.contains(name))) {
                    continue;
                }
                try {
                    // setAccessible reaches private fields; an IllegalAccessException only drops
                    // that one field.
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value != null) {
                        fields.put(name, value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return fields;
    }
}
