package com.easefun.polyv.livecommon.module.utils;

/**
 * 交换两个可切换位置容器里的内容
 */
public class PLVViewSwitcher {
}
