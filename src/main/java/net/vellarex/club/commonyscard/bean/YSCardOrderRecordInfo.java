/*
 * One order record with public writable fields; only payType is numeric, and the rest are strings.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardOrderRecordInfo {
    public String platformOrderId;
    public String rankName;
    public String cardRuleName;
    public int payType;
    public String effectiveStartTime;
    public String actualPaymentAmount;
}
