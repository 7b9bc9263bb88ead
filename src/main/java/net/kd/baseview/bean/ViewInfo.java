/*
 * Base for view setting beans whose static helpers decide whether a property was set: null counts
 * as unset, and so does any Number whose int value is -666.
 */
package net.kd.baseview.bean;

import java.io.Serializable;

/**
 * 控件配置信息的基类：未设置的属性为null或-666
 */
public class ViewInfo implements Serializable {

    /**
     * 属性是否已设置
     */
    public static boolean hasSetAttribute(Object attribute) {
        if (attribute == null) {
            return false;
        }
        if (attribute instanceof Number) {
            // Compares intValue, so a Long or Double that truncates to -666, such as -666.4, also
            // counts as unset.
            return ((Number) attribute).intValue() != -666;
        }
        return true;
    }

    /**
     * 属性是否未设置
     */
    public static boolean notSetAttribute(Object attribute) {
        return !hasSetAttribute(attribute);
    }
}
