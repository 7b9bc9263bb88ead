/*
 * Plain public fields for one label; isSelect, false by default, is the only field that is not a
 * string.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 用户标签信息
 */

public class UserLabelInfo {
    public String relLabelId;
    public String createdTs;
    public String updatedTs;
    public String labelVal;
    public String id;
    public String labelName;
    public boolean isSelect;
}
