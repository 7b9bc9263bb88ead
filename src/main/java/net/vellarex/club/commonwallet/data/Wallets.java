/*
 * Groups the string codes used by the wallet: bank-card default flags, withdrawal-record statuses
 * and income categories. Every code is a decimal digit held in a string, so it must be compared as
 * a string, not as a number.
 */
package net.vellarex.club.commonwallet.data;

public interface Wallets {
    /**
     * 银行卡是否默认
     */
    interface BankCardDefault {
        /**
         * Only "1" and "0" are defined, so any other value matches neither.
         */
        String Yes = "1";
        String No = "0";
    }

    /**
     * 提现记录的状态
     */
    interface WithdrawalStatus {
        // wait audit
        String Wait_Audit = "1";
        String Audit_Passed = "2";
        String Audit_Reject = "3";
        String Wait_Remit = "4";
        String Remitting = "5";
        String Remit_Success = "6";
        String Remit_Failed = "7";
    }


    interface IncomeCategoryType {
        String Share = "1"; // 分享商品
        String Fission = "2"; // 裂变商品
        String Self_Purchase = "3"; // 自购商品
        String Activity_Invitation = "4"; // 下载注册邀请
        String Activity_Self_Purchase = "5"; // 自购活动商品
        String Activity_Like = "6"; // 活动点赞商品
        String Activity_Like_Friend = "7"; // 好友点赞卡片自购任务
        String Invite_Buy_YSCard = "8"; // 邀请购买养生卡
    }
}
