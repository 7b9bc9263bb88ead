package net.kd.baselog.listener;

// 设置白名单列表
public interface ILogWhiteList {
    // 设置可以打印Log的tag。
    ILogManager setAbleLogTags(String... tags);

    // 设置可以打印Log的tag前缀。
    ILogManager setAbleLogTagPrefixs(String... prefixs);
}
