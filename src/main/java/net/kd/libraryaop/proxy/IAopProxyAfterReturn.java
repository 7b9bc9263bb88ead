/*
 * Hook run after an annotated method returns, also given the returned value as object.
 */
package net.kd.libraryaop.proxy;

import org.aspectj.lang.JoinPoint;

/**
 * 切面代理：afterReturn，返回true时停止后续代理的处理
 *
 * @param <T> 上一个处理的代理类型
 */
public interface IAopProxyAfterReturn<T> {
    boolean afterReturn(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, Object object, int[] ids, String[] tags, T proxy);
}
