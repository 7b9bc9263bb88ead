/*
 * Single-method check that lets callers ask any implementer whether looping applies.
 */
package net.kd.modeluh5nbridge.listener;

/**
 * 是否带有循环参数
 */
public interface ILoop {
    boolean hasLoop();
}
