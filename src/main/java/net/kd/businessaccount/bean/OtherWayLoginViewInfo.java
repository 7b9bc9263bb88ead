package net.kd.businessaccount.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * OtherWayLoginView 对应的 ViewInfo
 */
public class OtherWayLoginViewInfo extends ViewInfo {
    /** 其他方式登录文本 */
    public Object otherWayLoginText;
}
