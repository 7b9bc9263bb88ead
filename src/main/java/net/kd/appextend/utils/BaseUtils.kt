package net.kd.appextend.utils

import net.kd.appbase.utils.BaseUtils

/**
 * 实例化指定泛型的类
 *
 * @return 实例
 */
inline fun <P> BaseUtils.s(impl: Any?, clazz: Class<P>, vararg args: Any?): P?{
    return BaseUtils.`$`(impl, clazz, *args)
}
