package net.kd.businessnvwalogin.bean;

import net.kd.businessaccount.bean.AccountTitleSubtitleViewInfo;

/**
 * <p>
 * 一键登录标题 副标题信息 主要是供页面一键登录标题副标题显示与隐藏功能
 *
 */
public class OneKeyLoginTitleSubtitleViewInfo extends AccountTitleSubtitleViewInfo {
    /** 是否显示副标题 */
    public boolean showSubTitle;
}
