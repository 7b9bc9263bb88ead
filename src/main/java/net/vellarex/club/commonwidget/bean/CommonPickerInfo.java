/*
 * A write-only pair of a picker level and its selected value. Only setters are declared.
 */
package net.vellarex.club.commonwidget.bean;

/**
 * 滚轮选择器某一级选中的值
 */
public class CommonPickerInfo {
    private int level;
    private String val;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
