/*
 * Describes a contacts subtitle row: its text, flags for a show-all button and a divider line, and
 * a background color.
 */
package net.vellarex.club.commonorganization.bean;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonorganization.R;

/**
 * 联系人中的子标题
 */
public class ContactsSubTitleInfo {
    public String title;
    public boolean isShowAllBt = true;
    public boolean showLine = true;
    public int bgColor = ResUtils.getColor(R.color.white_FFFFFF);
}
