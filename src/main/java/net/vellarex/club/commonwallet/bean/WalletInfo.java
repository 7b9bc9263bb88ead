/*
 * Carries a wallet balance, an accumulated amount and a minimum-month value, all as unparsed
 * strings with no checks or logic. Callers must parse them before any arithmetic.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletInfo {

    private String minMonth;
    private String balance;
    private String accumulateAmount;

    public String getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(String minMonth) {
        this.minMonth = minMonth;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAccumulateAmount() {
        return accumulateAmount;
    }

    public void setAccumulateAmount(String accumulateAmount) {
        this.accumulateAmount = accumulateAmount;
    }

}
