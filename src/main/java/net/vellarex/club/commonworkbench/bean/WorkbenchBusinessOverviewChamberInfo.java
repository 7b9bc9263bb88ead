/*
 * One overview entry with a title and a count, plus either a date or a rate list depending on
 * which constructor built it.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchBusinessOverviewChamberInfo {
    private List<String> rate;
    private String title;
    private String count;
    public boolean isSelect;
    private String date;

    /**
     * Leaves rate null and isSelect false.
     */
    public WorkbenchBusinessOverviewChamberInfo(String title, String count, String date) {
        this.title = title;
        this.count = count;
        this.date = date;
    }

    /**
     * Leaves date null; isSelect is also a public field, written by setSelect and read directly.
     */
    public WorkbenchBusinessOverviewChamberInfo(String title, String count, List<String> rate, boolean isSelect) {
        this.title = title;
        this.count = count;
        this.rate = rate;
        this.isSelect = isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public List<String> getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }
}
