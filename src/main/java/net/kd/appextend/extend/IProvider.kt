package net.kd.appextend.extend

import net.kd.route.listener.IProvider

/**
 * 获取{@link IProvider}
 * @param provider {@link IProvider}.class
 * @return {@link IProvider}
 */
fun <P : IProvider> IProvider.s(provider: Class<P>) = `$`(provider)
