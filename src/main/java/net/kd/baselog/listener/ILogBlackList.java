package net.kd.baselog.listener;

// 黑名单
public interface ILogBlackList {
    // 设置不可以打印Log的tag。
    ILogManager setUnableLogTags(String... tags);

    // 设置不可以打印Log的tag前缀。
    ILogManager setUnableLogTagPrefixs(String... prefixs);

}
