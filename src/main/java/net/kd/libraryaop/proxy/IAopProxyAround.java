/*
 * Receives a ProceedingJoinPoint, whose proceed() is how the wrapped method gets invoked from
 * inside this hook.
 */
package net.kd.libraryaop.proxy;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 切面代理：around，返回true时停止后续代理的处理
 *
 * @param <T> 上一个处理的代理类型
 */
public interface IAopProxyAround<T> {
    boolean around(ProceedingJoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, T proxy);
}
