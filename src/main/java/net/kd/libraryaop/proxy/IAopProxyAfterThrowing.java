/*
 * Hook run after an annotated method throws, given the annotation's extra values and the previous
 * proxy in the chain.
 */
package net.kd.libraryaop.proxy;

import org.aspectj.lang.JoinPoint;

/**
 * 切面代理：afterThrowing，返回true时停止后续代理的处理
 *
 * @param <T> 上一个处理的代理类型
 */
public interface IAopProxyAfterThrowing<T> {
    boolean afterThrowing(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, T proxy);
}
