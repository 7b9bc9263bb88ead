/*
 * Selectable card option with a level, price, select flag and last flag, all read-write, so the
 * chosen and last options can be marked in place. The booleans start false and level starts at 0.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalYsCardInfo {
    private int level;
    private boolean select;
    private String price;
    private boolean last;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
