package net.kd.baseerrorreport.listener;

/**
 * 错误上报
 */
public interface IErrorReportManager {

    /**
     * @param error 异常、事件或消息
     */
    IErrorReportManager report(Object error);

    /**
     * @param level 级别
     */
    IErrorReportManager report(Object error, int level);
}
