/*
 * Pairs a tab id with its column name, both read-only strings.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页标签页
 */
public class HomeLabelTabInfo {
    private String id;
    private String columnName;

    public String getId() {
        return id;
    }

    public String getColumnName() {
        return columnName;
    }
}
