/*
 * Style for one state of the verify-code button. The no-arg constructor leaves every field at the
 * unset marker, and the four-arg constructor sets all four fields at once.
 */
package net.kd.functionwidget.verify.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 获取验证码控件某个状态的风格：文字(倒计时时为带秒数的模板)、文字颜色、文字大小、背景，未设置的为-666
 */
public class GetVerifyCodeViewStyleInfo extends ViewInfo {
    /**
     * text and bg are typed as Object, so they can carry more than an int.
     */
    public Object text = -666;
    public int textColor = -666;
    public int textSize = -666;
    public Object bg = -666;

    public GetVerifyCodeViewStyleInfo() {
    }

    public GetVerifyCodeViewStyleInfo(Object text, int textColor, int textSize, Object bg) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.bg = bg;
    }

    @Override
    public String toString() {
        return "GetVerifyCodeViewStyleInfo{text=" + text + ", textColor=" + textColor + ", textSize=" + textSize + ", bg=" + bg + "}";
    }
}
