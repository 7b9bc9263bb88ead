/*
 * Write-only request carrying one card code, set through its setter.
 */
package net.vellarex.club.commonyscard.request;

public class YSCardUpgradeRequest {
    private String cardCode;

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
