/*
 * Holds three int totals, noSignTotal, signTotal and applyUserTotal, each 0 until set.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchSignCountInfo{
    /**
     * The three totals are stored separately, and no relation among them is computed or checked
     * here. For example, signTotal + noSignTotal is not forced to equal applyUserTotal.
     */
    private int noSignTotal;
    private int signTotal;
    private int applyUserTotal;

    public int getApplyUserTotal() {
        return applyUserTotal;
    }

    public void setApplyUserTotal(int applyUserTotal) {
        this.applyUserTotal = applyUserTotal;
    }

    public int getNoSignTotal() {
        return noSignTotal;
    }

    public void setNoSignTotal(int noSignTotal) {
        this.noSignTotal = noSignTotal;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }
}
