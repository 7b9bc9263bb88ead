/*
 * Holds retouching and storage quota figures as returned by the server: the remaining free and
 * paid retouch counts, the remaining free and paid storage, running history totals, and whether a
 * reward has been claimed. Every value is kept as a String, so callers parse any numbers
 * themselves.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveCapacityByCkeyInfo {
    /**
     * 属性	是否必填	类型		说明
     *
     * actionStatus            YE      String	    激励领取状态 0，未领取 1，已领取
     * freeRemainingRetouching           YE        String	        免费剩余修图
     * freeRemainingStorageCapacity      YE        String	        免费剩余容容量(MB)
     * payRemainingRetouching                 YE       String	        付费剩余修图
     * payRemainingStorageCapacity               YE   String	            付费剩余容容量(MB)
     * revisionQuantityHistoryTotal      YE    String	            修图累计
     * storageCapacityHistoryTotal       YE    String	        历史累计容量(MB)
     */

    public final static String Action_Status_0 = "0";

    /**
     * Together with Action_Status_0 above, these are the two values actionStatus takes: "0" means
     * the reward is not yet claimed and "1" means claimed. Compare them with equals, since both
     * sides are Strings.
     */
    public final static String Action_Status_1 = "1";

    private String actionStatus;

    private String freeRemainingRetouching;

    /**
     * Storage figures here and in payRemainingStorageCapacity are in MB per the field table, so
     * "512" means 512 MB left, held as text.
     */
    private String freeRemainingStorageCapacity;

    private String payRemainingRetouching;

    private String payRemainingStorageCapacity;

    /**
     * revisionQuantityHistoryTotal and storageCapacityHistoryTotal are cumulative totals of
     * retouches and of MB over time, not remaining amounts.
     */
    private String revisionQuantityHistoryTotal;

    private String storageCapacityHistoryTotal;

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getFreeRemainingRetouching() {
        return freeRemainingRetouching;
    }

    public void setFreeRemainingRetouching(String freeRemainingRetouching) {
        this.freeRemainingRetouching = freeRemainingRetouching;
    }

    public String getFreeRemainingStorageCapacity() {
        return freeRemainingStorageCapacity;
    }

    public void setFreeRemainingStorageCapacity(String freeRemainingStorageCapacity) {
        this.freeRemainingStorageCapacity = freeRemainingStorageCapacity;
    }

    public String getPayRemainingRetouching() {
        return payRemainingRetouching;
    }

    public void setPayRemainingRetouching(String payRemainingRetouching) {
        this.payRemainingRetouching = payRemainingRetouching;
    }

    public String getPayRemainingStorageCapacity() {
        return payRemainingStorageCapacity;
    }

    public void setPayRemainingStorageCapacity(String payRemainingStorageCapacity) {
        this.payRemainingStorageCapacity = payRemainingStorageCapacity;
    }

    public String getRevisionQuantityHistoryTotal() {
        return revisionQuantityHistoryTotal;
    }

    public void setRevisionQuantityHistoryTotal(String revisionQuantityHistoryTotal) {
        this.revisionQuantityHistoryTotal = revisionQuantityHistoryTotal;
    }

    public String getStorageCapacityHistoryTotal() {
        return storageCapacityHistoryTotal;
    }

    public void setStorageCapacityHistoryTotal(String storageCapacityHistoryTotal) {
        this.storageCapacityHistoryTotal = storageCapacityHistoryTotal;
    }
}
