/*
 * Holds the user's bank card total and total balance as Strings, with plain getters and setters
 * and no formatting or parsing.
 */
package net.vellarex.club.commonmy.bean;

public class MyWalletInfo {

    private String bankCardTotal;

    private String userTotalBalance;

    public String getBankCardTotal() {
        return bankCardTotal;
    }

    public void setBankCardTotal(String bankCardTotal) {
        this.bankCardTotal = bankCardTotal;
    }

    public String getUserTotalBalance() {
        return userTotalBalance;
    }

    public void setUserTotalBalance(String userTotalBalance) {
        this.userTotalBalance = userTotalBalance;
    }
}
