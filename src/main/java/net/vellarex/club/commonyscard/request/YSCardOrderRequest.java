/*
 * Plain request body for placing a card order: the constructor copies all seven arguments into
 * public fields in parameter order, and because the fields are public and mutable, callers can
 * still change them after construction.
 */
package net.vellarex.club.commonyscard.request;

public class YSCardOrderRequest {
    public int activateType;
    public String code;
    public String kdOpenId;
    public String phone;
    public String shareCkey;
    public String shareKdOpenId;
    public int source;

    public YSCardOrderRequest(int activateType, String code, String kdOpenId, String phone, String shareCkey, String shareKdOpenId, int source) {
        this.activateType = activateType;
        this.code = code;
        this.kdOpenId = kdOpenId;
        this.phone = phone;
        this.shareCkey = shareCkey;
        this.shareKdOpenId = shareKdOpenId;
        this.source = source;
    }
}
