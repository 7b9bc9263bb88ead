package net.kd.appextend.presenter

import net.kd.appbase.presenter.BasePresenter

/**
 * 根据类型获取实例
 */
fun <P> BasePresenter<P>.s(clazz: Class<P>): P?{
    return `$`(clazz)
}
