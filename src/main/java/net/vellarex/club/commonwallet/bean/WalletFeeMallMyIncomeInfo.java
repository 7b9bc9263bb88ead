/*
 * Holds three income totals as strings and implements Serializable. Since every field is a String,
 * default Java serialization writes all three.
 */
package net.vellarex.club.commonwallet.bean;

import java.io.Serializable;

public class  WalletFeeMallMyIncomeInfo implements Serializable {

    /**
     * The three totals are independent strings, and nothing here adds them or keeps them
     * consistent with one another.
     */
    private String totalEarningMoney;

    private String totalEnterEarnMoney;

    private String totalEarnMoney;

    public String getTotalEarnMoney() {
        return totalEarnMoney;
    }

    public void setTotalEarnMoney(String totalEarnMoney) {
        this.totalEarnMoney = totalEarnMoney;
    }

    public String getTotalEarningMoney() {
        return totalEarningMoney;
    }

    public void setTotalEarningMoney(String totalEarningMoney) {
        this.totalEarningMoney = totalEarningMoney;
    }

    public String getTotalEnterEarnMoney() {
        return totalEnterEarnMoney;
    }

    public void setTotalEnterEarnMoney(String totalEnterEarnMoney) {
        this.totalEnterEarnMoney = totalEnterEarnMoney;
    }
}
