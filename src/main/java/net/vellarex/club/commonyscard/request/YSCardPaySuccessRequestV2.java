/*
 * Serializable request body for the newer card order call, getBuyYSCardOrderV2. Its fields are
 * private and this class has no accessors, so the constructor is the only place that sets them,
 * and the four promoter fields stay null.
 */
package net.vellarex.club.commonyscard.request;

import java.io.Serializable;

public class YSCardPaySuccessRequestV2 implements Serializable {

    private String kdOpenId;
    private String openId;
    private int buyWay;
    private int payWay;
    private long userId;
    private long cardId;
    private int orderType;
    private String promoterId;
    private String promoterPhone;
    private String promoterName;
    private String promoterRegion;

    /**
     * The arguments run alphabetically, not in field order: cardId comes second and userId last,
     * and since int and long slots sit side by side, swapped values still compile.
     */
    public YSCardPaySuccessRequestV2(int buyWay, long cardId, String kdOpenId, String openId, int orderType, int payWay, long userId) {
        this.buyWay = buyWay;
        this.cardId = cardId;
        this.kdOpenId = kdOpenId;
        this.openId = openId;
        this.orderType = orderType;
        this.payWay = payWay;
        this.userId = userId;
    }

}
