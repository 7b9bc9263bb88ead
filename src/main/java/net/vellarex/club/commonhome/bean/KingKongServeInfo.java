/*
 * Pairs a service type constant (1 to 3) with an int icon, a display name and an int background,
 * all set once through the constructor.
 */
package net.vellarex.club.commonhome.bean;

public class KingKongServeInfo {
    ///招商
    public static final int Investment_Promotion = 1;
    ///我的商会
    public static final int My_Chamber = 2;
    public static final int Yunhui_Store = 3;

    public int type;
    public int icon;
    public String name;
    public int bg;

    public KingKongServeInfo(int type, int icon, String name, int bg) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.bg = bg;
    }
}
