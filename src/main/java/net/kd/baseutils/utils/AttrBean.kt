/*
 * Pairs an attribute id with its resolved TypedValue, giving type checks and getters that read the
 * matching field; getters never check the type, so on a wrong type they return whatever that field
 * holds.
 */
package net.kd.baseutils.utils

import android.content.Context
import android.util.TypedValue

data class AttrBean(
    val attrId: Int,
    val typedValue: TypedValue
) {
    /**
     * 是否颜色
     */
    fun isColor(): Boolean {
        // Accepts every color int type, first to last inclusive.
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
    }

    /**
     * 是否浮点
     */
    fun isFloat(): Boolean {
        return typedValue.type == TypedValue.TYPE_FLOAT
    }

    /**
     * 是否尺寸
     */
    fun isDimension(): Boolean {
        return typedValue.type == TypedValue.TYPE_DIMENSION
    }

    /**
     * 是否布尔
     */
    fun isBoolean(): Boolean {
        return typedValue.type == TypedValue.TYPE_INT_BOOLEAN
    }

    /**
     * 是否整形
     */
    fun isInteger(): Boolean {
        return typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT
    }

    /**
     * 是否是资源索引
     */
    fun isReference(): Boolean {
        // True only for TYPE_STRING, the type getString reads.
        return typedValue.type == TypedValue.TYPE_STRING
    }

    /**
     * 是否空
     */
    fun isNull(): Boolean {
        return typedValue.type == TypedValue.TYPE_NULL
    }


    fun getColor(): Int {
        return typedValue.data
    }

    fun getFloat(): Float {
        return typedValue.float
    }

    fun getDimension(context: Context): Float {
        // Converts the complex dimension to pixels with the context's display metrics.
        return typedValue.getDimension(context.resources.displayMetrics)
    }

    fun getBoolean(): Boolean {
        // Only -1 reads as true; any other value gives false.
        return typedValue.data == -1
    }

    fun getInteger(context: Context): Int {
        // The context is unused; raw data is returned.
        return typedValue.data
    }

    fun getString(): String {
        return typedValue.string.toString()
    }

    fun getResourceId(): Int {
        return typedValue.resourceId
    }

}
