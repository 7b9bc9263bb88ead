package net.vellarex.club.commoninvestment.bean;

/**
 *
 * @description 发送商机页面 获取扫描到的业务名片信息实体类
 */
public class BusinessCardInfo {
    public String cardId;
    public String cardName;
    public String cardIdentityUnit;//单位
    public String cardIdentityPost;//职位
    public String cardPhone;//电话
    public String userId;//用户id
    public String userName;//用户姓名

    public String avatar;

    /**
     * Kept as a String rather than a boolean, so selection state arrives in whatever text form is
     * stored here.
     */
    public String selected;
}
