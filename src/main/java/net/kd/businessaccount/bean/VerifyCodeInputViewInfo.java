/*
 * State of a boxed code entry: the number of boxes, a masking flag and the typed characters. Input
 * is finished once the text reaches that number.
 */
package net.kd.businessaccount.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * VerifyCodeInputView 对应的 ViewInfo
 */
public class VerifyCodeInputViewInfo extends ViewInfo {
    /** 验证码位数 */
    public int verifyCodeCount = 4;
    /** 是否以密文显示 */
    public boolean isSecurityInputType;
    /** 已输入的验证码 */
    public StringBuilder verifyCode = new StringBuilder();

    public boolean isInputFinish() {
        // Uses >=, so a count of 0 counts as finished from the start.
        return verifyCode.length() >= verifyCodeCount;
    }
}
