package net.kd.appextend.utils

import net.kd.baseproxy.utils.Proxy

/**
 * 接口代理
 * @param obj 原始对象
 * @param target 目标对象的代理类型
 * @return 目标对象
 */
inline fun <P> Proxy.s(obj: Any?, target: Class<P>) : P{
    return Proxy.`$`(obj, target)
}
