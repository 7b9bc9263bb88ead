package net.kd.businessaccount.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * PhoneAreaCodeView 对应的 ViewInfo
 */
public class PhoneAreaCodeViewInfo extends ViewInfo {
    /** 是否显示区号 */
    public boolean showAreaCode = true;
    /** 区号，如 +86 */
    public Object phoneAreaCode;
}
