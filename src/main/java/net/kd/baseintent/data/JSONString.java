/*
 * Marker type that cannot be built from outside; its class tags a value as JSON text.
 */
package net.kd.baseintent.data;

/**
 * 数据类型标记：值是JSON字符串，传递时拆成各个字段
 */
public final class JSONString {

    private JSONString() {
    }
}
