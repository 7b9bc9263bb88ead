package net.kd.appextend.listener

import net.kd.baseproxy.base.IBaseProxyData

/**
 * 根据类型获取实例
 * @param clazz 实例类型
 * @return 实例
 */
fun <P> IBaseProxyData.s(clazz: Class<P>): P?{
    return `$`(clazz)
}
