/*
 * Carries the card id and withdrawal amount, both as strings, for withdrawalRecordApply. The
 * constructor is the only way to set them.
 */
package net.vellarex.club.commonwallet.reqeust;

public class WalletWithdrawalRecordApplyRequest {

    public WalletWithdrawalRecordApplyRequest( String bankcardId, String withdrawalAmount) {
        this.bankcardId = bankcardId;
        this.withdrawalAmount = withdrawalAmount;
    }

    /**
     * 提现申请信息
     */
    private String bankcardId;
    private String withdrawalAmount;
}
