/*
 * Plain public-field holder for one settings title row; type is meant to hold one of the three int
 * constants.
 */
package net.vellarex.club.commonuser.bean;

public class UserSettingTitleViewInfo {
    public static final int Chamber_Type = 1;
    public static final int Identity_Type = 2;
    public static final int SupplyDemand_Type = 3;
    public int type;
    public String title;
    public String settingTitle;
    public boolean isSelf;
    public String userId;
}
