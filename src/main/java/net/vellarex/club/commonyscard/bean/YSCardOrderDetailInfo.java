/*
 * Order detail with public writable fields; amounts and times are strings, while pay type and time
 * type are ints.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardOrderDetailInfo {
    public String rankName;
    public String actualPaymentAmount;
    public String cardRuleName;
    public String payTime;
    public int payType;
    public int timeType;
    public String platformOrderId;
}
