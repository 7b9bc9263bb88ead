/*
 * Holds a code and its parent pcode, a name, a selection flag and an int verticalBarType, and
 * implements Serializable. Every field but code has a setter, so code cannot be changed through
 * this class once the object is filled.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;

public class SupplyDemandCity implements Serializable {
    /**
     * Plain int; unset, it reads 0, and this class gives no meaning to its values.
     */
    private int verticalBarType;
    private String pcode;
    private String code;
    private boolean select;
    private String name;

    public int getVerticalBarType() {
        return verticalBarType;
    }

    public void setVerticalBarType(int verticalBarType) {
        this.verticalBarType = verticalBarType;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
