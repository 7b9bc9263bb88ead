package net.kd.baselog.listener;

/**
 * 日志拦截器，由ILogManager的实现使用
 */
public interface ILogIterceptor {
}
