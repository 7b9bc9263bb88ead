package net.vellarex.club.commonactivity.bean;

public class ActivityRejectedTypeInfo {
    public String sortName;
    public boolean isSelect;
    private boolean select;
    public int id;

    public void setSelect(boolean select) {
        this.select = select;
    }
}
