package net.kd.businessnvwalogin.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * <p>
 * 登录页面 展示信息
 *
 */
public class LoginPageViewInfo extends ViewInfo {
    /** 导航栏左侧按钮 Icon */
    public Object navLeft1Icon;
    /** 导航栏右侧按钮 Icon */
    public Object navRight1Icon;
    /** 导航栏右侧按钮 文本 */
    public Object navRight1Text;
    /** 导航栏中间按钮 文本 */
    public Object navCenterText;
    /** 标题文本 */
    public Object titleText;
    /** 副标题文本 */
    public Object subtitleText;
    /** 提交方式 */
    public int submitType;
    /** 用户名正则表达式 */
    public String usernameRegular;
    /** 是否显示协议 */
    public boolean showAgreement;
    /** 协议展示位置  */
    public int agreementLocation;
    /** 是否显示地域码 */
    public boolean showAreaCode;
    /** 密码输入框提示信息 */
    public Object alertErrorTipText;
    /** 是否显示输入提示 */
    public boolean showAlertTip;
    /** 点击提交按钮文本信息 */
    public Object submitText;

    /** 协议展示位置 2: 页面底部 */
    public boolean isAgreementLocationPageBottom() {
        // Any value other than 2 counts as not bottom, so the default of 0 from the layout
        // attribute keeps the agreement out of the bottom slot.
        return agreementLocation == 2;
    }

    /** 提交方式 0: 密码登录 */
    public boolean isSubmitTypePasswordLogin() {
        // Submit type codes are plain ints: 0 password, 1 verify code, 2 verify page; an unknown
        // code makes all three checks false.
        return submitType == 0;
    }

    /** 提交方式 1: 验证码登录 */
    public boolean isSubmitTypeVerifyCodeLogin() {
        return submitType == 1;
    }

    /** 提交方式 2: 验证页面再获取验证码 */
    public boolean isSubmitTypeGetVerifyCodeAfterEnterVerifyPage() {
        // Type 2 reuses the verify code input view but gets its code only after entering the
        // verify page.
        return submitType == 2;
    }
}
