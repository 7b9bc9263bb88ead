/*
 * Lists one route path string for each wallet screen. Each value ends with its constant's own
 * name, so a constant and its path are easy to match. A screen can be reached only by the exact
 * string given here, so changing a value also changes the path that callers use to open that
 * screen.
 */
package net.vellarex.club.commonwallet.route;

public interface WalletPath {

    /**
     * All paths share the "/net_vellarex_wallet/activity/" prefix so they sit in one route group.
     */
    String WalletAddBankCardActivity = "/net_vellarex_wallet/activity/WalletAddBankCardActivity";
    String WalletBankCardListActivity = "/net_vellarex_wallet/activity/WalletBankCardListActivity";
    String WalletMyRewardActivity = "/net_vellarex_wallet/activity/WalletMyRewardActivity";
    String WalletMyWalletActivity = "/net_vellarex_wallet/activity/WalletMyWalletActivity";
    /**
     * This value and the next are written with no space after the equals sign; this does not
     * change the strings.
     */
    String WalletMyIncomeActivity ="/net_vellarex_wallet/activity/WalletMyIncomeActivity";
    String WalletTotalIncomeActivity ="/net_vellarex_wallet/activity/WalletTotalIncomeActivity";
    String WalletRewardDetailsActivity = "/net_vellarex_wallet/activity/WalletRewardDetailsActivity";
    String WalletUkeAuthWebViewActivity = "/net_vellarex_wallet/activity/WalletUkeAuthWebViewActivity";
    String WalletWithdrawCashActivity = "/net_vellarex_wallet/activity/WalletWithdrawCashActivity";
    String WalletWithdrawalRecordActivity = "/net_vellarex_wallet/activity/WalletWithdrawalRecordActivity";
    String WalletMyIncomeFeeRulesActivity = "/net_vellarex_wallet/activity/WalletMyIncomeFeeRulesActivity";
}
