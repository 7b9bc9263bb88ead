/*
 * Plain string keys for log requests, each equal to its own name.
 */
package net.vellarex.club.commonsls.data;

/**
 * @description 日志网络数据常量类
 */
public interface LogApis {
    String Save_Or_Update = "Save_Or_Update";
    String Log_Report = "Log_Report";
}
