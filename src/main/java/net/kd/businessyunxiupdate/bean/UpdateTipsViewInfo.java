/*
 * Carries the four texts that UpdateTipsView renders, plus whether its cancel button is shown,
 * which defaults to true.
 */
package net.kd.businessyunxiupdate.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * UpdateTipsView 对应的 ViewInfo
 */
public class UpdateTipsViewInfo extends ViewInfo {
    public Object titleText;
    public Object contentText;
    public Object confirmText;
    public Object cancelText;
    public boolean isShowCancelBtn = true;
}
