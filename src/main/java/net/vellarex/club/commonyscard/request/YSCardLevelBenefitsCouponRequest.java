/*
 * Write-only request holding a detail id, an id and a status, all strings stored by their setters
 * with no checks.
 */
package net.vellarex.club.commonyscard.request;

public class YSCardLevelBenefitsCouponRequest {
    private String detailId;
    private String id;
    private String status;

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
