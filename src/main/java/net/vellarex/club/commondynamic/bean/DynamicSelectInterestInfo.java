package net.vellarex.club.commondynamic.bean;

public class DynamicSelectInterestInfo {
    private boolean select;
    private String identifier;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getIdentifier() {
        return identifier;
    }
}
