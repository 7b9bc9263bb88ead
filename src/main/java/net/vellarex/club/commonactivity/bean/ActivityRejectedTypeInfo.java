/*
 * Selectable option with public id, name and flag; setSelect writes the same public isSelect field
 * that callers can also assign directly.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityRejectedTypeInfo {
    public String sortName;
    public boolean isSelect;
    public int id;

    /**
     * The parameter order is id, sortName, isSelect, which differs from the field declaration
     * order.
     */
    public ActivityRejectedTypeInfo(int id, String sortName, boolean isSelect) {
        this.id = id;
        this.sortName = sortName;
        this.isSelect = isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
