/*
 * Immutable name and value pair for one line, with a flag saying whether the value can be copied.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardOrderListInfo {
    private String info;
    private String name;
    private boolean canCopy;

    /**
     * Arguments come in the order name, info, canCopy, even though the info field is declared
     * first.
     */
    public YSCardOrderListInfo(String name, String info, boolean canCopy) {
        this.name = name;
        this.info = info;
        this.canCopy = canCopy;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public boolean isCanCopy() {
        return canCopy;
    }
}
