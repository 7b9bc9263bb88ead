package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchBusinessOverviewChamberInfo {
    private boolean select;
    private List<String> rate;
    private String title;
    private String count;
    public boolean isSelect;
    private String date;

    public void setSelect(boolean select) {
        this.select = select;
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
