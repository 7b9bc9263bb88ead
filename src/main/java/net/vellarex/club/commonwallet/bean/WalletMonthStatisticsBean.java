/*
 * Holds a month's income and expenditure as strings, with getters only and no arithmetic.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletMonthStatisticsBean {
    private String income;
    private String expenditure;

    public String getIncome() {
        return income;
    }

    public String getExpenditure() {
        return expenditure;
    }
}
