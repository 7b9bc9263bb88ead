package net.kd.functionwidget.nav.bean;

import net.kd.baseview.bean.ViewInfo;
import net.kd.functionwidget.nav.NavWidgetManager;

/**
 * 标题栏的配置：中间及左、右各三个条目
 */
public class NavBarViewInfo extends ViewInfo {
    public NavBarItemViewInfo centerInfo;
    public NavBarItemViewInfo left1Info;
    public NavBarItemViewInfo left2Info;
    public NavBarItemViewInfo left3Info;
    public NavBarItemViewInfo right1Info;
    public NavBarItemViewInfo right2Info;
    public NavBarItemViewInfo right3Info;

    /**
     * 中间的文字(字符串或字符串资源)，中间没有条目时创建文字条目
     */
    public NavBarViewInfo setCenterText(Object text) {
        if (centerInfo == null) {
            centerInfo = NavBarItemViewInfo.buildText(text, NavWidgetManager.getTextLayoutRes(), NavBarItemViewInfo.Center);
        } else {
            centerInfo.contentRes = text;
        }
        return this;
    }
}
