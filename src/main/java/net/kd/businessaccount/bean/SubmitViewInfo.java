/*
 * Shared base for forms with a submit button. It holds the submit mode as an int code and the
 * button style in enabled and disabled variants. isEnableSubmit picks the variant that the getters
 * return, so subclasses only need to update that flag.
 */
package net.kd.businessaccount.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 带提交按钮的 ViewInfo：提交方式与提交按钮的样式
 * <p>
 * 提交方式 0: 密码登录；1: 验证码登录；2: 进入验证页面再获取验证码；3: 一键登录
 */
public class SubmitViewInfo extends ViewInfo {
    /**
     * Codes 0 to 3 match the is… checks below; any other value matches none of them.
     */
    public int submitType;
    public Object submitText;
    public int submitTextSize;
    public Object submitNormalTextColor;
    public Object submitUnableTextColor;
    public Object submitNormalBg;
    public Object submitUnableBg;
    public int submitWidth;
    public int submitHeight;
    public int submitMarginTop;
    /** 是否可以提交 */
    public boolean isEnableSubmit;

    /**
     * Example: with isEnableSubmit false this returns submitUnableBg.
     */
    public Object getSubmitBg() {
        return isEnableSubmit ? submitNormalBg : submitUnableBg;
    }

    public Object getSubmitTextColor() {
        return isEnableSubmit ? submitNormalTextColor : submitUnableTextColor;
    }

    public boolean isSubmitTypePasswordLogin() {
        return submitType == 0;
    }

    public boolean isSubmitTypeVerifyCodeLogin() {
        return submitType == 1;
    }

    public boolean isSubmitTypeGetVerifyCodeAfterEnterVerifyPage() {
        return submitType == 2;
    }

    public boolean isSubmitTypeOneKeyLogin() {
        return submitType == 3;
    }

    /**
     * The setters return SubmitViewInfo, so chaining into a subclass method afterwards needs a
     * cast.
     */
    public SubmitViewInfo setSubmitTypePasswordLogin() {
        submitType = 0;
        return this;
    }

    public SubmitViewInfo setSubmitTypeVerifyCodeLogin() {
        submitType = 1;
        return this;
    }

    public SubmitViewInfo setSubmitTypeGetVerifyCodeAfterEnterVerifyPage() {
        submitType = 2;
        return this;
    }
}
