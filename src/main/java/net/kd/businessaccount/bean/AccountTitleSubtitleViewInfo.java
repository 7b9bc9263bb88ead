/*
 * Title and subtitle settings read by AccountTitleSubtitleView; in the Object fields null or -666
 * means unset, and the subtitle is shown by default.
 */
package net.kd.businessaccount.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * AccountTitleSubtitleView 对应的 ViewInfo：标题、副标题
 */
public class AccountTitleSubtitleViewInfo extends ViewInfo {
    public Object titleText;
    public Object titleTextColor;
    public Object subtitleText;
    public Object subtitleTextColor;
    /** 是否显示副标题 */
    public boolean showSubtitle = true;
}
