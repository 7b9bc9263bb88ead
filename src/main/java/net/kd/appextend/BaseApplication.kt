package net.kd.appextend

import kotlinx.coroutines.Job
import net.kd.appbase.BaseApplication
import net.kd.librarycoroutines.bean.Coroutines

/**
 * 获取{@link Application}中的组件
 * @param clazz 组件类
 * @return 组件实例
 */
fun <P> BaseApplication.s(clazz: Class<P>): P? {
    return `$`(clazz)
}

/**
 * 创建{@link Application}组件
 * @param clazz 组件类
 * @param args 组件参数
 * @return 组件实例
 */
fun <P> BaseApplication.s(clazz: Class<P>, vararg args: Any?): P? {
    // the argument array is spread into the call
    return `$`(clazz, *args)
}

fun BaseApplication.coroutines(init: Coroutines.() -> Job?): Coroutines? {
    return `$`(Coroutines::class.java)?.run {
        init()
        this
    }
}
