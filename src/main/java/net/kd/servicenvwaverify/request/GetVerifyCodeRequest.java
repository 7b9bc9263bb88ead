/*
 * Holds the body for requesting a verify code: an area code, a phone number or email account, and
 * the numeric code type.
 */
package net.kd.servicenvwaverify.request;

/**
 * 获取验证码：类型取自 GetVerifyCodeTypes
 */
public class GetVerifyCodeRequest {
    public String areaCode;
    public String account;
    public int type;

    public GetVerifyCodeRequest(String areaCode, String account, int type) {
        this.areaCode = areaCode;
        this.account = account;
        this.type = type;
    }
}
