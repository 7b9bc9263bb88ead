/*
 * Plain public fields for a user's profile and location. Latitude and longitude are Strings, so
 * parse them before computing distances.
 */
package net.vellarex.club.commonmy.bean;

/**
 * <pre>
 *     desc   : 微信用户信息
 * </pre>
 */
public class WxUserVOInfo {
    public String address;
    public String area;
    public String avatar;
    public String city;
    public String email;
    public String latitude;
    public String longitude;
    public String phone;
    public String province;
    /**
     * 等效于community,社区街道地址，具体区域或街道地址，不包含省市区
     */
    public String street;
    public String userId;
    public String userName;
}
