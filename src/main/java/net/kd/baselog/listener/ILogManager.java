/*
 * Declares the logging contract: tag white and black lists from the two list interfaces, a debug
 * switch and an interceptor, leveled tag logging, JSON and XML formatting, View dumping, process
 * step logging and Fragment argument logging. Setters return ILogManager so configuration calls
 * can be chained. unableUseLogManager lets a caller ask, for a given level, tag and message,
 * whether this manager would refuse to print.
 */
package net.kd.baselog.listener;

import android.view.View;

import net.kd.baselog.bean.LogArgumentsInfo;

public interface ILogManager extends ILogWhiteList, ILogBlackList {
    // region 设置方法

    // 获取日志的开关状态
    boolean isDebug();

    // 是否是白名单模式
    boolean isWhiteListMode();

    // 设置拦截器
    ILogManager setInterceptor(ILogIterceptor interceptor);

    // 设置不可以使用自定义Tag作为Log的Tag
    ILogManager setUnableCustomTag();

    // 是否不可以使用ILogManager打印日志
    boolean unableUseLogManager(int level, String tag, Object msg);

    // endregion

    //region 打印日志

    //region 标签日志

    void d(String tag, Object msg);

    /**
     * Same as d(tag, msg) plus a depth argument; how depth is used is left to the implementation.
     */
    void d(String tag, Object msg, int depth);

    void w(String tag, String warning);

    void i(String tag, String info);

    void e(String tag, String error);

    void e(String tag, Throwable throwable);

    /**
     * Throwable overload that takes the same depth argument as d.
     */
    void e(String tag, Throwable throwable, int depth);

    void v(String tag, String msg);

    //endregion


    //region 格式化日志（一般用于打印大字符串）

    void json(String tag, String json);

    void xml(String tag, String xml);

    //endregion


    //region 打印栈日志

    void view(String tag, View view);

    //endregion

    //endregion


    //region 打印流程日志

    // 打印流程精简日志
    void processStart(String tag, String processName);

    void processEnd(String tag, String processName);

    void processError(String tag, String processName, String errorMsg);

    void processWarn(String tag, String processName, String warnMsg);

    void processInfo(String tag, String processName, String infoMsg, Object data);

    /**
     * Deprecated in favour of the four-argument processInfo, which also takes an info message.
     */
    @Deprecated
    void processInfo(String tag, String processName, Object data);

    // endregion


    //region arguments信息打印

    // 打印Fragment外部传入参数
    void processOuterArguments(String tag, String name, LogArgumentsInfo argumentsInfo);

    // 打印Fragment内部处理参数
    void processInnerArguments(String tag, String name, LogArgumentsInfo argumentsInfo);

    // endregion

}
