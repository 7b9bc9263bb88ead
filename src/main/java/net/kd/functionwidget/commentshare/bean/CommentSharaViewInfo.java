/*
 * Plain data holder for a comment/share bar: hint text and icon styling, comment and praise icons
 * and counts, and the identifiers sent with a praise.
 */
package net.kd.functionwidget.commentshare.bean;

import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.bean.ViewInfo;

/**
 * 评论分享栏的配置与数据
 */
public class CommentSharaViewInfo extends ViewInfo {
    public String inputTipText;
    /**
     * Opaque grey ARGB colour used for the hint text by default.
     */
    public int inputTipTextColor = 0xFF999999;
    /**
     * The default hint text size is 12dp, converted to pixels when the object is created.
     */
    public int inputTipTextFont = (int) ResUtils.dpToPx(12);
    public int inputTipBackground;
    public int inputTipIcon;
    public int inputTipIconWidth;
    public int inputTipIconHeight;
    public int inputTipTextMarginLeft;
    public int inputTipMarginRight;
    public int iconWidth;
    public int iconHeight;
    public int commentIconRes;
    public int praiseIconRes;
    public int commentShareTextColor;
    public int commentShareTextFont;
    public int commentCount;
    public int praiseCount;
    //点赞的参数
    public String type;
    public String id;
    public String memberId;
    public String typeId;
}
