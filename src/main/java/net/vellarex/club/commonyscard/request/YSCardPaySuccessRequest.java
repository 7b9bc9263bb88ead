/*
 * Request body for the V1 add-order calls. The constructor fills only five fields, so kdOpenId,
 * openId, shareCkey and shareKdOpenId stay null unless assigned directly, and the private
 * renewStatus can be set only here.
 */
package net.vellarex.club.commonyscard.request;

public class YSCardPaySuccessRequest {

    public int activateType;
    public String code;
    public String kdOpenId;
    public String openId;
    public String phone;
    public String shareCkey;
    public String shareKdOpenId;
    public String userId;
    private int renewStatus;

    public YSCardPaySuccessRequest(int activateType, String code, String phone, String userId, int renewStatus) {
        this.activateType = activateType;
        this.code = code;
        this.phone = phone;
        this.userId = userId;
        this.renewStatus = renewStatus;
    }

}
