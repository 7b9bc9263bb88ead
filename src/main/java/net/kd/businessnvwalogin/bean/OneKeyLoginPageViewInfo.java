package net.kd.businessnvwalogin.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * <p>
 * 一键登录页面 展示信息
 *
 */
public class OneKeyLoginPageViewInfo extends ViewInfo {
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
    /** 其他方式登录文本 */
    public Object otherWayLoginText;
    /** 提交方式 */
    public int submitType;
    /** 是否显示协议 */
    public boolean showAgreement;
    /** 协议展示位置  */
    public int agreementLocation;
    /** 是否显示地域码 */
    public boolean showAreaCode;
    /** 是否显示副标题 */
    public boolean showSubTitle = true;
    /** 是否显示运营商提示信息 */
    public boolean showOperatorTip = true;
    /** 运营商提示文本 */
    public Object operatorTipText;
    /** 点击提交按钮文本信息 */
    public Object submitText;

    /** 协议展示位置 2: 页面底部 */
    public boolean isAgreementLocationPageBottom() {
        // Same location code as the login page: only 2 means the page bottom.
        return agreementLocation == 2;
    }

    /** 提交方式 3: 一键登录 */
    public boolean isSubmitTypeOneKeyLogin() {
        // Code 3 is kept apart from the login page codes 0 to 2, so this type never selects a
        // login page input view.
        return submitType == 3;
    }

}
