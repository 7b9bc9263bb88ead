package net.kd.appextend.listener

import net.kd.basedata.IBaseData

/**
 * 根据类型创建实例
 */
fun <P> IBaseData.s(clazz: Class<P>, vararg args: Any?): P{
    return `$`(clazz, *args)
}
