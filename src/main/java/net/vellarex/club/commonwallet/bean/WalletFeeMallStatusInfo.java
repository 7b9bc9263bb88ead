/*
 * Holds a commission price and a status string as text, with getters only.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletFeeMallStatusInfo {
    private String commissionPrice;
    private String statue;

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public String getStatue() {
        return statue;
    }
}
