/*
 * Holds four fixed text labels as Unicode-escaped string constants, one per update step.
 */
package net.kd.businessyunxiupdate.constants;

/**
 * 云息更新流程日志的节点
 */
public interface LogNode {
    String Full_Update = "\u5168\u91cf\u66f4\u65b0";
    String HotFix_Update = "\u70ed\u4fee\u590d";
    String Update_Tips = "\u66f4\u65b0\u63d0\u793a";
    String Install_Tips = "\u5b89\u88c5\u63d0\u793a";
}
