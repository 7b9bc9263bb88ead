/*
 * Holds a total amount and a single money value as strings with plain accessors, and nothing here
 * relates the two or parses either.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletRewardRecordInfo {

    private String totalAmount;
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
