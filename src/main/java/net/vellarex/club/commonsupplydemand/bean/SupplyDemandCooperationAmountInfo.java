/*
 * Option item holding an id, display text and a mutable selected flag.
 */
package net.vellarex.club.commonsupplydemand.bean;

/**
 * 此类用于供需编辑合作金额选择
 */
public class SupplyDemandCooperationAmountInfo {
    private String Content;
    private String id;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    /**
     * Leaves select at its default false.
     */
    public SupplyDemandCooperationAmountInfo(String id, String content) {
        this.id = id;
        Content = content;
    }

    /**
     * Builds an option that starts out already selected.
     */
    public SupplyDemandCooperationAmountInfo(String id, String content, boolean select) {
        this.id = id;
        Content = content;
        this.select = select;
    }
}
