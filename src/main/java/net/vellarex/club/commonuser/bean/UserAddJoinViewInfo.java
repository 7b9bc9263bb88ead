/*
 * Describes one display row by type, title and description; the constants 1 to 3 name the defined
 * types, though the constructor accepts any int.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 用户添加入会界面 显示实体
 */

public class UserAddJoinViewInfo {
    //简介类型
    public static final int Introduce_Type = 1;
    //商会职务类型
    public static final int Chamber_Type = 2;
    //身份类型
    public static final int Identity_Type = 3;

    public UserAddJoinViewInfo(int type, String title, String des) {
        this.type = type;
        this.title = title;
        this.des = des;
    }

    public String title;
    public String des;
    public int type;
}
