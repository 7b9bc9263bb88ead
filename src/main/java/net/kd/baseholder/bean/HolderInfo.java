package net.kd.baseholder.bean;

import android.view.View;

/**
 * 一种状态(加载中、空数据、网络错误等)的配置
 */
public class HolderInfo {
    // 状态类型
    public int type;
    // 状态的布局
    public View view;
    // 是否可以重试
    public boolean needRetry;
    // 显示时长
    public long showTime;
    // 最短显示时长
    public long minShowTime;
    // 延迟显示时长
    public long delayShowTime;
    // 延迟隐藏时长
    public long delayHideTime;
}
