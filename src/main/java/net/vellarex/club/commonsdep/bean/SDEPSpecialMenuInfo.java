/*
 * Holds one menu entry's menuName, dataSource and projectIntroduction, all read-only Strings that
 * are null when unset.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPSpecialMenuInfo {
    private String dataSource;
    private String menuName;
    private String projectIntroduction;

    public String getDataSource() {
        return dataSource;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }
}
