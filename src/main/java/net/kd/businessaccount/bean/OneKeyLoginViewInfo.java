package net.kd.businessaccount.bean;

/**
 * businessaccount 的一键登录 View 展示信息
 */
public class OneKeyLoginViewInfo extends SubmitViewInfo {
    /** 是否显示运营商提示信息 */
    public boolean showOperatorTip;
    /** 运营商提示文本 */
    public Object operatorTipText;
}
