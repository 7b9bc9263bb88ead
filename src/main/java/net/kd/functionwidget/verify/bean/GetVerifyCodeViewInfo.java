/*
 * Tracks the countdown of a get-verification-code button. resetCountDown loads interval into
 * currentCount, countDown takes away one per tick, and isCountDownFinish reports zero or below.
 * status switches between the two constants, and each status has its own style object.
 */
package net.kd.functionwidget.verify.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 获取验证码控件的配置与状态：status 0为未获取，1为倒计时中
 */
public class GetVerifyCodeViewInfo extends ViewInfo {
    public static final int Status_Do_Nothing = 0;
    public static final int Status_Count_Down = 1;

    //倒计时的总秒数
    public int interval = 60;
    public int status = Status_Do_Nothing;
    //倒计时剩余秒数
    public int currentCount;
    public String areaCode;
    public String account;
    public int verifyCodeType;
    public GetVerifyCodeViewStyleInfo doNothingStyleInfo = new GetVerifyCodeViewStyleInfo();
    public GetVerifyCodeViewStyleInfo countDownStyleInfo = new GetVerifyCodeViewStyleInfo();

    /**
     * 倒计时一秒
     */
    public void countDown() {
        // There is no lower limit: extra calls push currentCount below zero, which
        // isCountDownFinish still treats as finished.
        currentCount--;
    }

    public boolean isCountDownFinish() {
        return currentCount <= 0;
    }

    /**
     * 重新从总秒数开始倒计时
     */
    public void resetCountDown() {
        // Example: with interval 60, one reset followed by 60 countDown calls brings currentCount
        // to 0, and isCountDownFinish turns true.
        currentCount = interval;
    }

    public void updateStatusToCountDown() {
        status = Status_Count_Down;
    }

    public void updateStatusToDoNothing() {
        status = Status_Do_Nothing;
    }

    /**
     * 倒计时的文字模板(字符串资源)
     */
    public GetVerifyCodeViewInfo setCountDownStyleInfo(Object text) {
        // Values that fail ViewInfo.hasSetAttribute are ignored, so the earlier text stays.
        if (ViewInfo.hasSetAttribute(text)) {
            countDownStyleInfo.text = text;
        }
        return this;
    }

    /**
     * 未获取时的文字
     */
    public GetVerifyCodeViewInfo setDoNothingStyleInfo(Object text) {
        if (ViewInfo.hasSetAttribute(text)) {
            doNothingStyleInfo.text = text;
        }
        return this;
    }

    @Override
    public String toString() {
        return "GetVerifyCodeViewInfo{interval=" + interval + ", status=" + status + ", currentCount=" + currentCount
                + ", doNothingStyleInfo=" + doNothingStyleInfo + ", countDownStyleInfo=" + countDownStyleInfo + "}";
    }
}
