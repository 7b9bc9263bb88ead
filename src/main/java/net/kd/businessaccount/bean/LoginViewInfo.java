/*
 * Settings and live input state for a username form that takes either a verify code or a password.
 * The two update methods store the current texts and recompute isEnableSubmit. SubmitViewInfo then
 * picks the button colour and background from that flag. A regex field left empty accepts any
 * non-empty text.
 */
package net.kd.businessaccount.bean;

import android.text.TextUtils;

/**
 * 登录输入View（验证码登录、密码登录）对应的 ViewInfo
 */
public class LoginViewInfo extends SubmitViewInfo {
    public boolean showTitle;
    public Object usernameTitle;
    public Object verifyCodeTitle;
    public int titleTextSize;
    public Object titleTextColor;
    /** 区号 */
    public PhoneAreaCodeViewInfo areaCodeViewInfo;
    public boolean showVerifyCodeInput = true;
    /** 用户名输入内容，输入时同步为当前文本 */
    public Object usernameInput;
    /** 验证码输入内容，输入时同步为当前文本 */
    public Object verifyCodeInput;
    /** 密码输入内容，输入时同步为当前文本 */
    public Object passwordInput;
    public String usernameRegular;
    public String verifyCodeRegular;
    public Object inputTextCursorDrawable;
    public int inputTextSize;
    public Object inputTextColor;
    public int usernameInputType;
    public int usernameMaxLength;
    public Object usernameInputHint;
    public Object verifyCodeInputHint;
    public Object inputHintColor;
    public int inputHeight;
    public Object inputBg;
    public int verifyCodeCountDownInterval;
    public Object inputClearIcon;
    public Object inputSecretYesIcon;
    public Object inputSecretNotIcon;
    public boolean showBottomLine;
    public int bottomLineHeight;
    public Object bottomLineBg;
    public boolean showAlertTip;
    /** 输入不符合要求时的提示文本 */
    public Object alertErrorTipText;
    /** 当前显示的提示文本 */
    public Object alertTipText;
    public Object alertTipTextColor;
    public int alertTipTextSize;

    /**
     * 验证码登录：记录输入并更新是否可提交。用户名须非空且符合用户名正则（已设置时）；
     * 在本页面输入验证码时（提交方式1）验证码也须非空且符合验证码正则（已设置时）
     */
    public LoginViewInfo updateVerifyCodeEnableSubmit(String username, String verifyCode) {
        // Inputs are stored before they are checked, so the bean keeps them even when submit stays
        // disabled.
        usernameInput = username;
        verifyCodeInput = verifyCode;
        // The username must be non-empty and, when usernameRegular is set, match it;
        // String.matches requires the whole text to match, not a part of it.
        boolean enable = isMatch(username, usernameRegular);
        // Only submit type 1 checks the code here. For other types a valid username alone enables
        // submit; e.g. type 2, username "abc", no regex and an empty code gives true.
        if (enable && isSubmitTypeVerifyCodeLogin()) {
            enable = isMatch(verifyCode, verifyCodeRegular);
        }
        isEnableSubmit = enable;
        return this;
    }

    /**
     * 密码登录：记录输入并更新是否可提交，用户名与密码均须非空
     */
    public LoginViewInfo updatePasswordEnableSubmit(String username, String password) {
        usernameInput = username;
        passwordInput = password;
        // The password is only checked for being non-empty, since there is no password pattern.
        isEnableSubmit = isMatch(username, usernameRegular) && !TextUtils.isEmpty(password);
        return this;
    }

    private static boolean isMatch(String text, String regular) {
        // TextUtils.isEmpty treats null and "" alike, so a null input disables submit.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // A pattern that does not compile makes matches throw PatternSyntaxException.
        return TextUtils.isEmpty(regular) || text.matches(regular);
    }
}
