/*
 * Identifies an unpaid ticket order by a batch id and a buy type held as a long, which defaults to
 * 0 until set.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityTicketUnPaidOrderInfo {

    private String batchId;
    private long buyType;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public long getBuyType() {
        return buyType;
    }

    public void setBuyType(long buyType) {
        this.buyType = buyType;
    }
}
