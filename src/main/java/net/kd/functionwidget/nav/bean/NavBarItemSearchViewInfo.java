/*
 * Holds the public style fields for the bar's search item: the outer box, an optional left and
 * right icon, the input field, and an optional commit text. Each part has its own size, color and
 * padding.
 */
package net.kd.functionwidget.nav.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 标题栏搜索条目的配置，未设置的属性为-666
 */
public class NavBarItemSearchViewInfo extends ViewInfo {
    public int width = -666;
    public int height = -666;
    public int bg = -666;
    public int leftMargin = -666;
    public int rightMargin = -666;

    /**
     * The left icon is shown by default, while the right icon and the commit text start hidden.
     */
    public boolean showLeftIcon = true;
    public int leftIcon = -666;
    public int leftIconLeftPadding = -666;

    public boolean showRightIcon;
    public int rightIcon = -666;
    public int rightIconRightPadding = -666;

    public int inputBg = -666;
    public int inputLeftPadding = -666;
    public int inputRightPadding = -666;
    public int inputTextSize = -666;
    public int inputTextColor = -666;
    public int inputHintText = -666;
    public int inputHintTextColor = -666;

    public boolean showRightCommitText;
    public int rightCommitText = -666;
    public int rightCommitTextSize = -666;
    public int rightCommitTextColor = -666;
    public int rightCommitTextBg = -666;
    public int rightCommitTextLeftPadding = -666;
}
