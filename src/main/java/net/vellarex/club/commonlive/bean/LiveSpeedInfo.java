/*
 * Speed option whose type, name and select flag are set by the constructor; only select can change
 * later, through setSelect.
 */
package net.vellarex.club.commonlive.bean;

public class LiveSpeedInfo {
    private boolean select;
    private int name;
    private int type;

    /**
     * Arguments come in the order type, name, select, and the first two are both ints, so swapping
     * them still compiles.
     */
    public LiveSpeedInfo(int type, int name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
