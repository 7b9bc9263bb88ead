/*
 * Tracks whether the one-key submit button is enabled and picks its background and text color from
 * the normal or the unable pair, plus operator-tip display data.
 */
package net.kd.businessnvwalogin.bean;

import net.kd.businessaccount.bean.SubmitViewInfo;

/**
 * <p>
 * 一键登录View 展示信息
 *
 */
public class OneKeyLoginViewInfo extends SubmitViewInfo {
    /** 是否显示运营商提示信息 */
    public boolean showOperatorTip;
    /** 一键登录 运营商提示文本 */
    public Object operatorTipText;

    @Override
    public Object getSubmitBg() {
        return isEnableSubmit ? submitNormalBg : submitUnableBg;
    }

    @Override
    public Object getSubmitTextColor() {
        return isEnableSubmit ? submitNormalTextColor : submitUnableTextColor;
    }
}
