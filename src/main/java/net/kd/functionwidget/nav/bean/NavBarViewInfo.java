/*
 * Builds the nav bar config from seven item slots: the center and three on each side. The setters
 * for the center, first-left and first-right slots create an item when needed, using the text or
 * icon layout from NavWidgetManager, and return this so calls can chain.
 */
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
        // The center slot does not check the item type, so an existing item of any type just gets
        // the new content.
        if (centerInfo == null) {
            centerInfo = NavBarItemViewInfo.buildText(text, NavWidgetManager.getTextLayoutRes(), NavBarItemViewInfo.Center);
        } else {
            centerInfo.contentRes = text;
        }
        return this;
    }

    /**
     * 左边第一个条目的图标(图标资源、地址等)，没有图标条目时创建
     */
    public NavBarViewInfo setLeft1Icon(Object icon) {
        left1Info = item(left1Info, icon, NavBarItemViewInfo.Icon, NavBarItemViewInfo.Left1);
        return this;
    }

    /**
     * 右边第一个条目的图标，没有图标条目时创建(原来是文字条目时换成图标条目)
     */
    public NavBarViewInfo setRight1Icon(Object icon) {
        right1Info = item(right1Info, icon, NavBarItemViewInfo.Icon, NavBarItemViewInfo.Right1);
        return this;
    }

    /**
     * 右边第一个条目的文字(字符串或字符串资源)，没有文字条目时创建(原来是图标条目时换成文字条目)
     */
    public NavBarViewInfo setRight1Text(Object text) {
        right1Info = item(right1Info, text, NavBarItemViewInfo.Text, NavBarItemViewInfo.Right1);
        return this;
    }

    /**
     * 同类型的条目只换内容，保留其余样式；没有条目或类型不同时按类型新建
     */
    private static NavBarItemViewInfo item(NavBarItemViewInfo info, Object content, int type, String address) {
        // When the type matches, only the content changes, and padding, colors and other styles
        // set earlier are kept. Example: if right1 holds a text item and setRight1Icon is called,
        // the types differ, so a new icon item replaces it and the text item's styling is lost.
        if (info != null && info.type == type) {
            info.contentRes = content;
            return info;
        }
        return type == NavBarItemViewInfo.Icon
                ? NavBarItemViewInfo.buildIcon(content, NavWidgetManager.getIconLayoutRes(), address)
                : NavBarItemViewInfo.buildText(content, NavWidgetManager.getTextLayoutRes(), address);
    }
}
