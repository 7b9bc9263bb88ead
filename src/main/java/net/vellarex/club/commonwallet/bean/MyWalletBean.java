/*
 * Groups a wallet's balances and owner identifiers with an embedded JointVentureInfoVOBean, using
 * plain getters and setters with no computation.
 */
package net.vellarex.club.commonwallet.bean;

public class MyWalletBean {

    /**
     * Both balances are strings, and this class never relates balance to cannotWithdrawBalance.
     * Any withdrawable amount must be parsed and computed by the caller.
     */
    private String balance;
    private String cannotWithdrawBalance;
    private String id;
    private String userId;
    private String ventureId;
    /**
     * The setter stores the reference it is given, so later changes made through that same object
     * are seen here too.
     */
    private JointVentureInfoVOBean yshJointVentureInfoVO;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCannotWithdrawBalance() {
        return cannotWithdrawBalance;
    }

    public void setCannotWithdrawBalance(String cannotWithdrawBalance) {
        this.cannotWithdrawBalance = cannotWithdrawBalance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVentureId() {
        return ventureId;
    }

    public void setVentureId(String ventureId) {
        this.ventureId = ventureId;
    }

    public JointVentureInfoVOBean getYshJointVentureInfoVO() {
        return yshJointVentureInfoVO;
    }

    public void setYshJointVentureInfoVO(JointVentureInfoVOBean yshJointVentureInfoVO) {
        this.yshJointVentureInfoVO = yshJointVentureInfoVO;
    }

}
