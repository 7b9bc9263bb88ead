/*
 * Shortens the hour and minute units in a countdown string so it fits a small button; other text
 * is unchanged.
 */
package com.easefun.polyv.livecommon.ui.util;

public class PLVTimeUtil {

    /**
     * "小时", "分钟"这两个词太长，不够放在倒计时结束的按钮中，替换成已有汉字即可
     *
     * @param countDownTimePrefix 原来的"1天2小时3分钟"字符串
     * @return 缩减之后的字符串
     */
    public static String transferCountDownTime(String countDownTimePrefix) {
        countDownTimePrefix = countDownTimePrefix.replace("小时", "时")
                .replace("分钟", "分");
        return countDownTimePrefix;
    }
}
