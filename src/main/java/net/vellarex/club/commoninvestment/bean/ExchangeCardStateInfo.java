/*
 * Public-field status record for a card exchange. State codes arrive as strings, so comparisons
 * must use equals, not ==.
 */
package net.vellarex.club.commoninvestment.bean;

public class ExchangeCardStateInfo {
    public String cardId;//卡片id
    public String outPhone;//充值卡绑定外拨手机号
    //        1：待申请2：待确认3：充值中4：成功5：失败/退款
    public String exchangeCardState;
    public boolean autoReturnStatus;//领卡自动返回
    public String autoRecovery;//自动回收售后状态
    public boolean phoneServiceStatus;//是否存在绑定在外手机号服务
}
