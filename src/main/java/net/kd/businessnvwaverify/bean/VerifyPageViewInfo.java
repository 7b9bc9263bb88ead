/*
 * Holds the settings VerifyPageView reads from XML attributes and copies into its child views:
 * navigation bar and title texts, code length, masked input, and the get-code countdown interval
 * and texts.
 */
package net.kd.businessnvwaverify.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 功能：VerifyPageView对应ViewInfo
 */
public class VerifyPageViewInfo extends ViewInfo {

    public Object navLeft1Icon; //左1图标
    public Object navRight1Icon;//右1图标
    public Object navRight1Text;//右1文本

    public Object navCenterText;//中间文本
    public Object titleText;//标题
    public Object subtitleText;//副标题

    public boolean isCountDownStatus = true;//是否倒计时状态
    public boolean isSecurityInputType = false;//是否使用密文类型
    public int verifyCodeCount = 4;//验证码数量
    /**
     * Copied into the get-code view's interval when the page is built; the XML default is also 60.
     */
    public int verifyCodeCountDownInterval = 60;//验证码倒计时间隔

    public Object verifyCodeCountDownTemplateText;//验证码倒计时显示模板文本
    public Object verifyCodeDoNothingText;//验证码闲置状态显示文本

    public int submitType;

}
