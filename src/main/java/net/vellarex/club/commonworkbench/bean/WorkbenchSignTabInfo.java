/*
 * Immutable tab data set once through its constructor: a title, a count, whether to show that
 * count, and an int sign type.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchSignTabInfo {
    private int signType;
    private String title;
    private int count;
    private boolean showCount;

    /**
     * Arguments come in the order title, count, showCount, signType, so signType is passed last.
     */
    public WorkbenchSignTabInfo(String title, int count, boolean showCount, int signType) {
        this.title = title;
        this.count = count;
        this.showCount = showCount;
        this.signType = signType;
    }

    public int getSignType() {
        return signType;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isShowCount() {
        return showCount;
    }
}
