package net.vellarex.club.commonyscard.bean;

public class YSCardOrderListInfo {
    private String info;
    private String name;
    private boolean canCopy;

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
