/*
 * Describes one navigation bar item as plain public fields: what to show (contentRes), which
 * layout hosts it (layoutRes), text styling, an address string and a type code. The static build
 * methods fill these fields for the common cases. NavBarItemView reads type together with
 * layoutRes through isText, isIcon, isSearch and isOther to choose how to update its child. A
 * nested ViewInfo can be attached with setViewInfo for a search item, whose child needs its own
 * configuration.
 */
package net.kd.functionwidget.nav.bean;

import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;

public class NavBarItemViewInfo extends ViewInfo implements IBaseViewInfoData<ViewInfo> {

    // 内容
    public Object contentRes;

    // 布局
    public Object layoutRes = -666;

    // 文本颜色
    // 只针对于TextView有效
    public Object textColor = -666;

    // 只针对于TextView有效
    public int textSize = -666;

    // 字体样式
    public int textStyle = 0;

    // 跳转地址
    public String address;

    // 类型
    public int type = 0;

    /**
     * Type codes stored in type; a new instance starts at None (0).
     */
    public static final int None        = 0;
    public static final int Text        = 1;
    public static final int Icon        = 2;
    public static final int Search      = 3;
    public static final int TabLayout   = 4;
    public static final int UserInfo    = 5;
    public static final int OtherLayout = 6;
    public static final int Not_Set_Type = 7;

    /**
     * Maps a type that notSetAttribute reports as unset to OtherLayout and returns any other value
     * unchanged.
     */
    public static int setTypeDefaultOtherLayout(int type) {
        if (notSetAttribute(type)) {
            return OtherLayout;
        }
        return type;
    }

    // 跳转地址相关
    public static final String Left1 = "left1";
    public static final String Left2 = "left2";
    public static final String Left3 = "left3";
    public static final String Right1 = "right1";
    public static final String Right2 = "right2";
    public static final String Right3 = "right3";
    public static final String Center = "center";

    /**
     * Values for textStyle; NavBarItemView checks only for Blod, giving it a bold typeface, and
     * renders every other value with the default one.
     */
    public static final int Normal = 0;
    public static final int Blod = 1;
    public static final int Italic = 2;
    public static final int Blod_Italic = 3;

    /**
     * Sets only layout, type and address; contentRes stays null and the text fields keep their
     * field defaults (-666 for color and size, 0 for style).
     */
    public static NavBarItemViewInfo build(Object layoutRes, int type, String address) {
        NavBarItemViewInfo viewInfo = new NavBarItemViewInfo();
        viewInfo.layoutRes = layoutRes;
        viewInfo.address = address;
        viewInfo.type = type;
        return viewInfo;
    }

    /**
     * Text item without styling: textColor and textSize remain -666 and textStyle remains Normal.
     */
    public static NavBarItemViewInfo buildText(Object content, Object layoutRes, String address) {
        NavBarItemViewInfo viewInfo = new NavBarItemViewInfo();
        viewInfo.contentRes = content;
        viewInfo.layoutRes = layoutRes;
        viewInfo.address = address;
        viewInfo.type = Text;
        return viewInfo;
    }

    // 带文本样式的 - 文本
    public static NavBarItemViewInfo buildText(Object content, Object layoutRes, Object textColor,
                                               int textSize, String address, int textStyle) {
        NavBarItemViewInfo viewInfo = new NavBarItemViewInfo();
        viewInfo.contentRes = content;
        viewInfo.layoutRes = layoutRes;
        viewInfo.textColor = textColor;
        viewInfo.textSize = textSize;
        viewInfo.address = address;
        viewInfo.type = Text;
        viewInfo.textStyle = textStyle;
        return viewInfo;
    }

    /**
     * The icon goes into contentRes, which NavBarItemView later hands to its child as an image.
     */
    public static NavBarItemViewInfo buildIcon(Object icon, Object layoutRes, String address) {
        NavBarItemViewInfo viewInfo = new NavBarItemViewInfo();
        viewInfo.contentRes = icon;
        viewInfo.layoutRes = layoutRes;
        viewInfo.address = address;
        viewInfo.type = Icon;
        return viewInfo;
    }

    /**
     * None, Text and Icon also require a non-null layoutRes, so an item with a null layout reports
     * false for all three even when type matches; isSearch and isOther check type alone.
     */
    public boolean isNone() {
        return type == None && layoutRes != null;
    }

    public boolean isText() {
        return type == Text && layoutRes != null;
    }

    public boolean isIcon() {
        return type == Icon && layoutRes != null;
    }

    public boolean isSearch() {
        return type == Search;
    }

    /**
     * TabLayout, UserInfo and OtherLayout share one branch in NavBarItemView, which hands the
     * whole item to its child view.
     */
    public boolean isOther() {
        return type == TabLayout || type == UserInfo || type == OtherLayout;
    }

    // 已设置类型时保留，否则使用传入的默认类型
    public void setTypeDefaultSelf(int defaultType) {
        int type = hasSetAttribute(this.type) ? this.type : defaultType;
        this.type = type;
    }

    /**
     * Nested configuration that NavBarItemView passes to a NavBarItemSearchView child when type is
     * Search; kept by reference and null until setViewInfo is called.
     */
    private ViewInfo viewInfo;
    @Override
    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    @Override
    public NavBarItemViewInfo setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        return this;
    }

    @Override
    public String toString() {
        return "NavBarItemViewInfo{" +
                "contentRes=" + contentRes +
                ", layoutRes=" + layoutRes +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", address='" + address + '\'' +
                ", type=" + type +
                ", viewInfo=" + viewInfo +
                '}';
    }
}
